/*
 * Serializable record pairing a name with a uuid string, both required.
 */
package io.github.zendelor.config

import kotlinx.serialization.Serializable

@Serializable
data class Blacklist(
    val name: String,
    val uuid: String
)
