/*
 * Renders the multiplayer screen's content inside a lazy column with a scrollbar by passing a
 * fixed set of state handles on to MultiplayerContent. The constructor captures every handle once.
 * The composable invoke hands the same LazyListState to LazyColumnScrollbar and to
 * MultiplayerContent, and passes every other value through unchanged. Most arguments are
 * MutableState or SnapshotStateList, so any writes to them reach objects owned by whoever built
 * this class.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

import io.github.zendelor.config.ConfigIO
import io.github.zendelor.config.MultiplayerPreferences
import io.github.zendelor.config.ServerConfig
import io.github.zendelor.config.ServerData
import io.github.zendelor.net.RoomDescription
import io.github.zendelor.widget.v2.LazyColumnScrollbar

import kotlinx.coroutines.channels.Channel

import sh.calvin.reorderable.ReorderableLazyListState

/**
 * The class only holds references and adds no logic beyond forwarding, so the meaning of each
 * parameter is set by MultiplayerContent.
 */
class MultiplayerScrollbarContent(
    private val lazyListState: LazyListState,
    private val joinServerAddress: MutableState<String>,
    private val configIO: ConfigIO,
    private val displayedRooms: List<RoomDescription>,
    private val reorderableLazyListState: ReorderableLazyListState,
    private val refresh: Channel<Unit>,
    private val preferences: MultiplayerPreferences,
    private val allServerData: SnapshotStateList<ServerData>,
    private val userName: MutableState<String>,
    private val serverAddress: MutableState<String>,
    private val isConnecting: MutableState<Boolean>,
    private val filterSurfaceDialogVisible: MutableState<Boolean>,
    private val throwable: MutableState<Throwable?>,
    private val isShowingRoomList: MutableState<Boolean>,
    private val selectedRoomDescription: MutableState<RoomDescription?>,
    private val showJoinRequestDialog: MutableState<Boolean>,
    private val selectedServerConfig: MutableState<ServerConfig?>,
    private val currentViewList: MutableState<List<RoomDescription>>,
    private val showServerInfoConfig: MutableState<Boolean>,
    private val updateServerConfig: MutableState<Boolean>,
    private val selectedDefaultRoomList: MutableState<ServerData?>,
) {
    /**
     * Declared as an operator so a caller can compose it as instance(); it must be called from a
     * composable context.
     */
    @Composable
    operator fun invoke() {
        // Also receives lazyListState, so the scrollbar and the list inside it share one scroll
        // state object.
        LazyColumnScrollbar(
            lazyListState,
            Modifier.fillMaxSize(),
        ) {
            // Arguments are positional and follow the constructor order. Three are
            // MutableState<String> and six are MutableState<Boolean>, so reordering either side
            // would still compile but would swap their meanings.
            MultiplayerContent(
                lazyListState,
                joinServerAddress,
                configIO,
                displayedRooms,
                reorderableLazyListState,
                refresh,
                preferences,
                allServerData,
                userName,
                serverAddress,
                isConnecting,
                filterSurfaceDialogVisible,
                throwable,
                isShowingRoomList,
                selectedRoomDescription,
                showJoinRequestDialog,
                selectedServerConfig,
                currentViewList,
                showServerInfoConfig,
                updateServerConfig,
                selectedDefaultRoomList,
            )
        }
    }
}
