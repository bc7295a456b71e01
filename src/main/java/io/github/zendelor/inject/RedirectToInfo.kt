/*
 * Serializable data record holding the same from/to string pair as RedirectTo.
 */
package io.github.zendelor.inject

import kotlinx.serialization.Serializable

@Serializable
data class RedirectToInfo(
    val from: String,
    val to: String
)
