/*
 * Declares the network contract and the JSON shapes servers send back: room entries from a
 * room-list server and a game server's info packet. getSorted orders rooms by sorting false before
 * true on "ingame" and then by player count descending; for example, open with 2, ingame with 5
 * and open with 4 give open 4, open 2, ingame 5, and a null count counts as 0.
 */
package io.github.zendelor.net

import kotlinx.serialization.Serializable

interface Net {
    fun openUriInBrowser(uri: String)

    /** Logs in to the resource site; the callback gets the site's message, or its refusal. */
    fun loginInBBS(user: String, password: String, callback: (Result<String>) -> Unit)

    /** The rooms that a room-list server at [address] lists. */
    suspend fun getRoomList(address: String): List<RoomDescription>

    /** What the game server at [address] says of itself. */
    suspend fun getInfoPacket(address: String): InfoPacket
}

/**
 * A room of a room-list server; [uuid] is its creator's, [status] is "battleroom" while it is open,
 * "ingame" once it plays.
 */
@Serializable
data class RoomDescription(
    val uuid: String,
    val creator: String,
    val mapName: String,
    val status: String,
    val version: String,
    val mods: String = "",
    val playerCurrentCount: Int? = null,
    val playerMaxCount: Int? = null,
    val address: String,
)

/**
 * Only name and version are required; every other field falls back to its default when missing.
 */
@Serializable
data class InfoPacket(
    val name: String,
    val version: String,
    val description: String = "",
    val mapName: String = "",
    val mods: String = "",
    val currentPlayer: Int = 0,
    val maxPlayerSize: Int = 0,
    val iconBytes: ByteArray? = null,
)

/** Open rooms first, then the fuller rooms first. */
fun List<RoomDescription>.getSorted(): List<RoomDescription> =
    sortedWith(compareBy<RoomDescription> { it.status == "ingame" }.thenByDescending { it.playerCurrentCount ?: 0 })
