/*
 * Serializable record pairing an interface name and target class name with string-pair lists of
 * fields and accessors.
 */
package io.github.zendelor.inject

import kotlinx.serialization.Serializable

/**
 * hasSelfField has a default, so decoding accepts input that leaves it out.
 */
@Serializable
data class SetInterfaceOnInfo(
    val interfaceName: String,
    val targetClassName: String,
    val newFields: List<Pair<String, String>>,
    val accessors: List<Pair<String, String>>,
    val hasSelfField: Boolean = false
)
