/*
 * Turns a tap on a server entry into state changes, and builds the body of a server card.
 * ServerListCardClick is a function object that holds the states it writes. Calling it first
 * records the selected config, then either switches to the room list view and asks for a refresh,
 * or stores the address and raises the connecting flag that starts a join. ServerListCardContent
 * only returns a lambda that passes its arguments on to MultiplayerServerItem.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import io.github.zendelor.config.ConfigIO
import io.github.zendelor.config.MultiplayerPreferences
import io.github.zendelor.config.ServerConfig
import io.github.zendelor.config.ServerData
import io.github.zendelor.config.ServerType
import io.github.zendelor.net.RoomDescription
import kotlinx.coroutines.channels.Channel
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * A tap on a server card: a room list opens and loads its rooms; a game server is joined.
 */
class ServerListCardClick(
    private val serverData: ServerData,
    private val configIO: ConfigIO,
    private val refresh: Channel<Unit>,
    private val serverAddressState: MutableState<String>,
    private val isConnectingState: MutableState<Boolean>,
    private val selectedServerConfigState: MutableState<ServerConfig?>,
    private val isShowingRoomListState: MutableState<Boolean>,
    private val currentViewListState: MutableState<List<RoomDescription>>,
) : () -> Unit {
    override fun invoke() {
        // This is set first, in both branches, so the refresh loop and the room list header can
        // read which entry is open.
        selectedServerConfigState.value = serverData.config
        if (serverData.config.type == ServerType.RoomList) {
            // Clearing the old rooms first keeps a previously opened list's rooms from showing
            // while the new ones load.
            currentViewListState.value = listOf()
            isShowingRoomListState.value = true
            // trySend never suspends, and on the conflated channel a pending signal is replaced
            // rather than queued.
            refresh.trySend(Unit)
        } else {
            // The address is set before the flag, because the connect effect reads it when the
            // flag becomes true.
            serverAddressState.value = serverData.config.ip
            isConnectingState.value = true
        }
    }
}

/** The body of a server card: [MultiplayerServerItem]. */
fun ServerListCardContent(
    serverData: ServerData,
    preferences: MultiplayerPreferences,
    reorderableCollectionItemScope: ReorderableCollectionItemScope,
    interactionSource: MutableInteractionSource,
    allServerData: SnapshotStateList<ServerData>,
    selectedServerConfigState: MutableState<ServerConfig?>,
    showServerInfoConfigState: MutableState<Boolean>,
    updateServerConfigState: MutableState<Boolean>,
    selectedDefaultRoomListState: MutableState<ServerData?>,
): @Composable ColumnScope.() -> Unit = {
    MultiplayerServerItem(
        serverData, preferences, reorderableCollectionItemScope, interactionSource, allServerData,
        selectedServerConfigState, showServerInfoConfigState, updateServerConfigState, selectedDefaultRoomListState,
    )
}
