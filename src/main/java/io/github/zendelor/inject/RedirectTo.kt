/*
 * Declares a repeatable file-level annotation that holds one from/to string pair per use.
 */
package io.github.zendelor.inject

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Repeatable
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Source retention drops it from compiled output, so only source-level processors can read it.
 */
@Target(AnnotationTarget.FILE)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class RedirectTo(val from: String, val to: String)
