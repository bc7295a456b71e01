/*
 * Serializable config pairing an optional enabled resource id with a list of strings.
 */
package io.github.zendelor.config

import kotlinx.serialization.Serializable
import org.koin.core.annotation.Single

@Serializable
@Single
data class EnabledExtensions(
    var enabledResourceId: String? = null,
    var values: List<String> = emptyList()
) : Config
