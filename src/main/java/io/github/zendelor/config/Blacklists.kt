/*
 * Serializable Config holding a mutable list of Blacklist entries, empty by default, provided by
 * Koin as one shared instance.
 */
package io.github.zendelor.config

import kotlinx.serialization.Serializable
import org.koin.core.annotation.Single

@Single
@Serializable
data class Blacklists(
    var blacklists: MutableList<Blacklist> = mutableListOf()
) : Config
