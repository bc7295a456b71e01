/*
 * Serializable config holding a debug flag, two timestamps, a user id and login cookie strings,
 * each with a default.
 */
package io.github.zendelor.config

import kotlinx.serialization.Serializable
import org.koin.core.annotation.Single

@Serializable
@Single
data class CoreData(
    var debug: Boolean = false,
    var lastPlayTime: Long = 0,
    var lastAutoCheckUpdateTime: Long = 0,
    var userId: Int = 0,
    var loginCookie: List<String> = emptyList()
) : Config
