/*
 * Builds the scrolling body of the multiplayer screen and the form that adds or edits a server
 * entry. MultiplayerContent renders one LazyColumn: a header with the user name, an address field
 * and a join button, then either the reorderable server entries or the room list header and room
 * cards, depending on isShowingRoomList. It only writes the MutableStates it is handed, and the
 * connecting, refresh and join-dialog work happens in MultiplayerView, where effects read those
 * states. AnimatedServerConfigInfo keeps preferences.allServerConfig and allServerData in step by
 * changing both at the same position.
 */
package io.github.zendelor.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.github.zendelor.config.ConfigIO
import io.github.zendelor.config.MultiplayerPreferences
import io.github.zendelor.config.ServerConfig
import io.github.zendelor.config.ServerData
import io.github.zendelor.config.ServerType
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.net.RoomDescription
import io.github.zendelor.widget.RWSingleOutlinedTextField
import io.github.zendelor.widget.RWTextButton
import kotlinx.coroutines.channels.Channel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/** The key of a server entry in the list. */
internal fun serverKey(serverData: ServerData): Int = System.identityHashCode(serverData)

/**
 * The multiplayer list: the user name and a typed address to join, then either the server entries
 * (reorderable) or the rooms of the room list that is open.
 */
@Composable
fun MultiplayerContent(
    lazyListState: LazyListState,
    joinServerAddress: MutableState<String>,
    configIO: ConfigIO,
    displayedRooms: List<RoomDescription>,
    reorderableLazyListState: ReorderableLazyListState,
    refresh: Channel<Unit>,
    preferences: MultiplayerPreferences,
    allServerData: SnapshotStateList<ServerData>,
    userName: MutableState<String>,
    serverAddress: MutableState<String>,
    isConnecting: MutableState<Boolean>,
    filterSurfaceDialogVisible: MutableState<Boolean>,
    throwable: MutableState<Throwable?>,
    isShowingRoomList: MutableState<Boolean>,
    selectedRoomDescription: MutableState<RoomDescription?>,
    showJoinRequestDialog: MutableState<Boolean>,
    selectedServerConfig: MutableState<ServerConfig?>,
    currentViewList: MutableState<List<RoomDescription>>,
    showServerInfoConfig: MutableState<Boolean>,
    updateServerConfig: MutableState<Boolean>,
    selectedDefaultRoomList: MutableState<ServerData?>,
) = LazyColumn(Modifier.fillMaxSize(), state = lazyListState) {
    // The header item is shown above both the server list and the room list.
    item {
        Column(Modifier.padding(5.dp)) {
            RWSingleOutlinedTextField(readI18n("multiplayer.userName"), userName.value, leadingIcon = { PersonIcon() }) {
                userName.value = it
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the field whatever width is left after the join button.
                RWSingleOutlinedTextField(readI18n("multiplayer.address"), joinServerAddress.value, Modifier.weight(1f)) {
                    joinServerAddress.value = it
                }
                RWTextButton(readI18n("multiplayer.join")) {
                    // The address is copied before the flag is raised, because the effect that
                    // starts the join reads serverAddress when isConnecting becomes true.
                    serverAddress.value = joinServerAddress.value
                    isConnecting.value = true
                }
            }
            if (isConnecting.value) CircularProgressIndicator()
            // When the throwable has no message, its toString is shown instead.
            throwable.value?.let { Text(it.message ?: it.toString(), color = MaterialTheme.colorScheme.error) }
        }
    }
    // false shows the saved server entries, and true shows the rooms of the selected room list.
    if (!isShowingRoomList.value) {
        item {
            RWTextButton(readI18n("multiplayer.addServer"), leadingIcon = { AddIcon() }) {
                // A null selection is the add case, the same way AnimatedServerConfigInfo treats a
                // null config.
                selectedServerConfig.value = null
                showServerInfoConfig.value = true
            }
        }
        // Keys are identity hashes of the ServerData objects. ReorderableItem gets the same key,
        // and the reorder callback in MultiplayerView finds the moved entries by it.
        items(allServerData, key = ::serverKey) { serverData ->
            ReorderableItem(reorderableLazyListState, serverKey(serverData)) { isDragging ->
                ServerListItem(
                    this@items, serverData, configIO, refresh, serverAddress, isConnecting, selectedServerConfig,
                    isShowingRoomList, currentViewList, preferences, allServerData, showServerInfoConfig,
                    updateServerConfig, selectedDefaultRoomList,
                )(this, isDragging)
            }
        }
    } else {
        item {
            Row(Modifier.padding(5.dp), verticalAlignment = Alignment.CenterVertically) {
                // Going back only hides the room list, so the selected config and the loaded rooms
                // stay as they are.
                Row(Modifier.clickable { isShowingRoomList.value = false }) { ArrowBackIcon() }
                Text(selectedServerConfig.value?.name.orEmpty(), Modifier.weight(1f).padding(5.dp), style = MaterialTheme.typography.headlineSmall)
                // trySend does not suspend. Because the channel is conflated, several taps before
                // a reload still cause only one reload.
                Row(Modifier.clickable { refresh.trySend(Unit) }) { Icon(Icons.Default.Refresh, "refresh") }
                Row(Modifier.padding(5.dp).clickable { filterSurfaceDialogVisible.value = true }) {
                    MultiplayerLambdas.settingsIcon()
                }
            }
        }
        items(displayedRooms) { room ->
            Card(
                onClick = {
                    selectedRoomDescription.value = room
                    showJoinRequestDialog.value = true
                },
                modifier = Modifier.fillMaxWidth().padding(5.dp),
            ) {
                // A missing count shows as ?. For example, a room with 3 players and no known
                // maximum reads (3 / ?).
                Text("${room.mapName}  (${room.playerCurrentCount ?: "?"} / ${room.playerMaxCount ?: "?"})", Modifier.padding(5.dp), style = MaterialTheme.typography.titleMedium)
                Text("${room.creator} · ${room.status} · ${room.version} ${room.mods}", Modifier.padding(5.dp))
            }
        }
    }
}

/**
 * Adds a server entry ([config] null) or edits one: its name, address and type.
 */
@Composable
fun AnimatedServerConfigInfo(
    preferences: MultiplayerPreferences,
    allServerData: SnapshotStateList<ServerData>,
    updateServerConfig: MutableState<Boolean>,
    visible: Boolean,
    config: ServerConfig?,
    onDismiss: () -> Unit,
) = AnimatedVisibility(visible) {
    // These states are keyed on config, so opening the form for another entry, or for adding,
    // resets the fields. The add case starts with empty fields and ServerType.Server.
    val name = remember(config) { mutableStateOf(config?.name.orEmpty()) }
    val ip = remember(config) { mutableStateOf(config?.ip.orEmpty()) }
    val type = remember(config) { mutableStateOf(config?.type ?: ServerType.Server) }
    Card(Modifier.fillMaxWidth().padding(5.dp)) {
        RWSingleOutlinedTextField(readI18n("multiplayer.serverName"), name.value) { name.value = it }
        RWSingleOutlinedTextField(readI18n("multiplayer.address"), ip.value) { ip.value = it }
        Row {
            // There is one chip per ServerType value, and the selected chip is the one equal to
            // type.
            ServerType.entries.forEach {
                FilterChip(type.value == it, { type.value = it }, { Text(it.name) }, Modifier.padding(5.dp))
            }
        }
        Row {
            RWTextButton(readI18n("multiplayer.apply")) {
                // A new ServerConfig is built on every apply, and the old object is replaced
                // rather than changed.
                val newConfig = ServerConfig(ip.value, name.value, type.value)
                // The entry is matched by identity with the config the form was opened for. A null
                // config matches nothing, so index is -1 and a new entry is appended.
                val index = allServerData.indexOfFirst { it.config === config }
                if (index < 0) {
                    preferences.allServerConfig.add(newConfig)
                    allServerData.add(ServerData(newConfig))
                } else {
                    // Both lists are changed at the same position, so they keep the same order.
                    preferences.allServerConfig[preferences.allServerConfig.indexOf(config)] = newConfig
                    // The entry is rebuilt from the new config instead of keeping the old
                    // ServerData.
                    allServerData[index] = ServerData(newConfig)
                }
                // An edit leaves the list size unchanged, so flipping this flag is what reruns the
                // info-packet effect keyed on it.
                updateServerConfig.value = !updateServerConfig.value
                onDismiss()
            }
            // Cancel closes the form without changing either list.
            RWTextButton(readI18n("multiplayer.cancel"), onClick = onDismiss)
        }
    }
}
