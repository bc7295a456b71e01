/*
 * Holds the multiplayer server list as a serializable Koin singleton config. ConfigIOImpl keeps it
 * as JSON named after the class, so the list and the default room list survive restarts.
 * ServerData wraps one entry with the state of its query for the screen.
 */
package io.github.zendelor.config

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import io.github.zendelor.net.InfoPacket
import kotlinx.serialization.Serializable
import org.koin.core.annotation.Single

enum class ServerType { Server, RoomList }

/** A server the user added: a game server, or a room-list server. */
@Serializable
data class ServerConfig(
    val ip: String = "",
    var name: String = "",
    val type: ServerType = ServerType.Server,
    val editable: Boolean = true,
)

/** The server list, in the user's order, and the room list that opens first. */
@Single
@Serializable
data class MultiplayerPreferences(
    var allServerConfig: MutableList<ServerConfig> = mutableListOf(),
    var defaultRoomList: String? = null,
) : Config

/** A server entry on screen, with what its query brought. */
class ServerData(val config: ServerConfig) {
    /**
     * Backed by mutableStateOf, so composables that read these recompose when a query updates
     * them; each entry starts with no info and not loading.
     */
    var infoPacket by mutableStateOf<InfoPacket?>(null)
    var isLoading by mutableStateOf(false)
}
