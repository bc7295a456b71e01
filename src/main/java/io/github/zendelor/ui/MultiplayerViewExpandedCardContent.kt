/*
 * Builds the expanded multiplayer card as a Box with an exit button and a column that holds the
 * server config panel and the room list. Rooms in currentViewList are narrowed by the blacklist
 * and filter states, sorted with getSorted, and handed as displayedRooms to
 * MultiplayerScrollbarContent. The caller's MutableState holders are forwarded, so this function
 * and its children read and write the same state. Dismissing the config panel clears
 * showServerInfoConfig, and the panel reads that value on the next recomposition.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.github.zendelor.config.Blacklist
import io.github.zendelor.config.ConfigIO
import io.github.zendelor.config.MultiplayerPreferences
import io.github.zendelor.config.ServerConfig
import io.github.zendelor.config.ServerData
import io.github.zendelor.net.RoomDescription
import io.github.zendelor.net.getSorted
import io.github.zendelor.widget.ExitButton

import kotlinx.coroutines.channels.Channel

import sh.calvin.reorderable.ReorderableLazyListState

/**
 * Every parameter is a state holder or handle owned by the caller. This function itself writes
 * only showServerInfoConfig, in onDismiss, and passes the others on to its children.
 */
@Composable
internal fun ColumnScope.MultiplayerViewExpandedCardContent(
    onExit: () -> Unit,
    blacklists: SnapshotStateList<Blacklist>,
    currentViewList: MutableState<List<RoomDescription>>,
    enableModFilter: MutableState<Boolean>,
    playerLimitRange: MutableState<IntRange>,
    mapNameFilter: MutableState<String>,
    creatorNameFilter: MutableState<String>,
    battleroom: MutableState<Boolean>,
    showServerInfoConfig: MutableState<Boolean>,
    selectedServerConfig: MutableState<ServerConfig?>,
    preferences: MultiplayerPreferences,
    allServerData: SnapshotStateList<ServerData>,
    updateServerConfig: MutableState<Boolean>,
    lazyListState: LazyListState,
    joinServerAddress: MutableState<String>,
    configIO: ConfigIO,
    reorderableLazyListState: ReorderableLazyListState,
    refresh: Channel<Unit>,
    userName: MutableState<String>,
    serverAddress: MutableState<String>,
    isConnecting: MutableState<Boolean>,
    filterSurfaceDialogVisible: MutableState<Boolean>,
    throwable: MutableState<Throwable?>,
    isShowingRoomList: MutableState<Boolean>,
    selectedRoomDescription: MutableState<RoomDescription?>,
    showJoinRequestDialog: MutableState<Boolean>,
    selectedDefaultRoomList: MutableState<ServerData?>
) = Box(Modifier) {
    // A Box draws its children in order, so where the two overlap, the Column below is drawn over
    // the exit button.
    ExitButton(onExit)
    Column(Modifier) {
        // Starts the column's content 30dp below the top of the box.
        Spacer(Modifier.height(30.dp))

        // Rooms left after applying the blacklist and the filters, sorted.
        val displayedRooms =
            remember(
                currentViewList.value,
                enableModFilter.value,
                playerLimitRange.value,
                mapNameFilter.value,
                creatorNameFilter.value,
                blacklists.size,
                battleroom.value
            ) {
                // Runs again only when one of the keys above changes. The blacklist is keyed by
                // its size, so additions and removals trigger a new pass. A room that passes the
                // blacklist is then dropped if battleroom is on and its status is "ingame". When
                // the mod filter is on, a room is also dropped unless its version contains "mod"
                // in any case or its mods string is not blank.
                currentViewList.value
                    .filter { room ->
                        // Drop rooms whose uuid is blacklisted.
                        blacklists.all { it.uuid != room.uuid }
                    }
                    .filter { room ->
                        if (battleroom.value && room.status == "ingame") false
                        else if ((!enableModFilter.value) || (room.version.contains("mod", true) || room.mods.isNotBlank())) {
                            // when takes the first branch that matches, so each room gets only one
                            // of the map, creator and player-count tests. With a map filter set,
                            // the creator and player limits are not checked.
                            when {
                                mapNameFilter.value.isNotBlank() -> room.mapName.contains(
                                    mapNameFilter.value,
                                    true
                                )
                                // This branch is reached only when the map filter is blank.
                                creatorNameFilter.value.isNotBlank() -> room.creator.contains(
                                    creatorNameFilter.value,
                                    true
                                )
                                // With a range of 2..8, a room with a maximum of 6 is kept, one
                                // with 10 is dropped, and one with 200 is kept because of the
                                // over-100 rule. A room with a null maximum falls to the else
                                // branch and is kept.
                                room.playerMaxCount != null -> {
                                    (room.playerMaxCount in playerLimitRange.value) || room.playerMaxCount > 100
                                }
                                else -> true
                            }
                        } else false
                    }
                    .getSorted()
            }

        /***********************
         * Server Config Page
         **********************************/
        AnimatedServerConfigInfo(
            preferences,
            allServerData,
            updateServerConfig,
            showServerInfoConfig.value,
            selectedServerConfig.value,
            onDismiss = { showServerInfoConfig.value = false }
        )
        /****************************************
         * End to Server Config Page
         ***************************************/

        val contentColor = MaterialTheme.colorScheme.onSurface
        // Inside this block, content that reads LocalContentColor gets the theme's onSurface
        // colour unless it sets its own.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            // The call's result is invoked right away by the trailing (), which renders the list
            // from the filtered displayedRooms rather than the raw currentViewList.
            MultiplayerScrollbarContent(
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
            )()
        }
    }
}
