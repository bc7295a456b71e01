/*
 * Hosts the multiplayer screen and owns all of its state: server entries built from the saved
 * preferences, a copy of the blacklist, the room filter values, and the flags that drive
 * connecting and dialogs. Child composables only write these states, and the effects here react to
 * them. Setting serverAddress and then isConnecting to true starts a join. A send on the conflated
 * refresh channel reloads the rooms of the selected room list. A change in the server count, or a
 * flip of updateServerConfig, fetches any missing info packets. Preferences are saved when the
 * screen leaves composition.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.github.zendelor.config.Blacklist
import io.github.zendelor.config.Blacklists
import io.github.zendelor.config.ConfigIO
import io.github.zendelor.config.MultiplayerPreferences
import io.github.zendelor.config.ServerConfig
import io.github.zendelor.config.ServerData
import io.github.zendelor.config.ServerType
import io.github.zendelor.game.Game
import io.github.zendelor.game.PasswordRequiredException
import io.github.zendelor.i18n.I18nType
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.net.Net
import io.github.zendelor.net.RoomDescription
import io.github.zendelor.platform.BackHandler
import io.github.zendelor.widget.RWCheckbox
import io.github.zendelor.widget.RWSingleOutlinedTextField
import io.github.zendelor.widget.RWTextButton
import io.github.zendelor.widget.v2.ExpandedCard
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import sh.calvin.reorderable.rememberReorderableLazyListState
import java.io.IOException

/**
 * The multiplayer screen: the server list (or the rooms of a room list), joining, the room filter
 * with the blacklist, and the join request of a room.
 */
@Composable
fun MultiplayerView(onExit: () -> Unit) {
    val game = koinInject<Game>()
    val net = koinInject<Net>()
    val configIO = koinInject<ConfigIO>()
    val preferences = koinInject<MultiplayerPreferences>()
    val blacklistsConfig = koinInject<Blacklists>()
    // The scope is bound to this composition, so a join launched from it is cancelled once the
    // screen leaves.
    val scope = rememberCoroutineScope()

    // This is a snapshot copy of the stored blacklist. Every change is written back to
    // blacklistsConfig as a new list, both by the blacklist button and by RoomFilterCard.
    val blacklists = remember { blacklistsConfig.blacklists.toMutableStateList() }
    // Holds one ServerData per saved config, in the saved order. Reordering and editing keep this
    // list and preferences.allServerConfig in the same order.
    val allServerData = remember { preferences.allServerConfig.map { ServerData(it) }.toMutableStateList() }
    val currentViewList = remember { mutableStateOf(listOf<RoomDescription>()) }
    val enableModFilter = remember { mutableStateOf(false) }
    // 0..100 matches the RangeSlider's valueRange of 0f..100f in RoomFilterCard.
    val playerLimitRange = remember { mutableStateOf(0..100) }
    val mapNameFilter = remember { mutableStateOf("") }
    val creatorNameFilter = remember { mutableStateOf("") }
    val battleroom = remember { mutableStateOf(false) }
    val showServerInfoConfig = remember { mutableStateOf(false) }
    val selectedServerConfig = remember { mutableStateOf<ServerConfig?>(null) }
    val updateServerConfig = remember { mutableStateOf(false) }
    val lazyListState = rememberLazyListState()
    val joinServerAddress = remember { mutableStateOf("") }
    // CONFLATED keeps at most one pending signal, so several refresh requests sent before the loop
    // reads them cause a single reload.
    val refresh = remember { Channel<Unit>(Channel.CONFLATED) }
    // The name starts from the game's stored value and is copied back to game.userName before each
    // join.
    val userName = remember { mutableStateOf(game.userName) }
    val serverAddress = remember { mutableStateOf("") }
    val isConnecting = remember { mutableStateOf(false) }
    val filterSurfaceDialogVisible = remember { mutableStateOf(false) }
    val throwable = remember { mutableStateOf<Throwable?>(null) }
    val isShowingRoomList = remember { mutableStateOf(false) }
    val selectedRoomDescription = remember { mutableStateOf<RoomDescription?>(null) }
    val showJoinRequestDialog = remember { mutableStateOf(false) }
    // Picks the first room-list entry whose name equals preferences.defaultRoomList. It is null
    // when nothing matches, and then no room list opens at start.
    val selectedDefaultRoomList = remember {
        mutableStateOf(allServerData.firstOrNull { it.config.type == ServerType.RoomList && it.config.name == preferences.defaultRoomList })
    }
    // from.key and to.key are the serverKey values given to the lazy items, so positions are found
    // by identity hash in allServerData.
    val reorderableLazyListState = rememberReorderableLazyListState(lazyListState) { from, to ->
        val fromIndex = allServerData.indexOfFirst { serverKey(it) == from.key }
        val toIndex = allServerData.indexOfFirst { serverKey(it) == to.key }
        if (fromIndex >= 0 && toIndex >= 0) {
            // Both indices are taken before the removal. For example, [A, B, C] moving A to C
            // gives fromIndex 0 and toIndex 2, removing A leaves [B, C], and adding at 2 gives [B,
            // C, A].
            allServerData.add(toIndex, allServerData.removeAt(fromIndex))
            // The new order goes into the preferences at once and is written out by the save on
            // dispose.
            preferences.allServerConfig = allServerData.map { it.config }.toMutableList()
        }
    }

    // The handler is always enabled, so pressing back on this screen runs onExit.
    BackHandler(true, onExit)
    DisposableEffect(Unit) { SaveUserNameOnDispose(game, userName) }
    DisposableEffect(Unit) { CloseUIPanelOnDispose() }
    // Saves the multiplayer preferences, including server edits and order, when the screen leaves
    // composition.
    DisposableEffect(Unit) { onDispose { configIO.saveConfig(preferences) } }

    // The default room list opens with the screen.
    LaunchedEffect(Unit) {
        // Builds the click handler and calls it at once, as a tap on that entry would. It selects
        // the list, clears the rooms and sends a refresh, and the signal waits in the channel if
        // the loop below has not started yet.
        selectedDefaultRoomList.value?.let { ServerListCardClick(it, configIO, refresh, serverAddress, isConnecting, selectedServerConfig, isShowingRoomList, currentViewList)() }
    }
    LaunchedEffect(Unit) {
        // The loop runs for as long as the screen is shown and does one reload per received
        // signal.
        for (unit in refresh) {
            // With no selected entry, the signal is dropped.
            val config = selectedServerConfig.value ?: continue
            // On failure the previous rooms stay and only the error is shown.
            net.runCatching { getRoomList(config.ip) }
                .onSuccess { currentViewList.value = it; throwable.value = null }
                .onFailure { throwable.value = it }
        }
    }
    // Each game server entry is asked for its info packet.
    LaunchedEffect(allServerData.size, updateServerConfig.value) {
        // Entries that already have a packet, or are loading, are skipped. An edited entry is a
        // new ServerData, so flipping updateServerConfig, with the size unchanged, is what makes
        // it fetch again.
        allServerData.filter { it.config.type == ServerType.Server && it.infoPacket == null && !it.isLoading }.forEach { serverData ->
            launch {
                serverData.isLoading = true
                // Any failure becomes null, so the entry is fetched again the next time this
                // effect runs.
                serverData.infoPacket = net.runCatching { getInfoPacket(serverData.config.ip) }.getOrNull()
                serverData.isLoading = false
            }
        }
    }
    // password is null on the first attempt. If the server asks for one, the answer to the
    // question dialog calls join again with the same address.
    fun join(address: String, password: String?) {
        scope.launch {
            game.userName = userName.value
            // An IOException is shown inline through throwable, and other errors go to a warning
            // dialog.
            game.directJoinServer(address, password).onFailure { error ->
                when (error) {
                    is PasswordRequiredException -> UI.showQuestion(readI18n("multiplayer.password"), error.message.orEmpty()) { join(address, it) }
                    is IOException -> throwable.value = error
                    else -> UI.showWarning(error.message.orEmpty())
                }
            }
            // This is reached after directJoinServer returns, whatever the outcome, so the next
            // isConnecting = true starts a new attempt.
            isConnecting.value = false
        }
    }
    // Keyed on the flag, this runs when the flag changes. It joins only on a change to true,
    // reading the address set just before, and setting true while already true starts nothing.
    LaunchedEffect(isConnecting.value) {
        if (isConnecting.value) {
            // Clears any earlier error before the new attempt.
            throwable.value = null
            join(serverAddress.value, null)
        }
    }

    Box {
        ExpandedCard {
            Column {
                MultiplayerViewExpandedCardContent(
                    onExit, blacklists, currentViewList, enableModFilter, playerLimitRange, mapNameFilter,
                    creatorNameFilter, battleroom, showServerInfoConfig, selectedServerConfig, preferences, allServerData,
                    updateServerConfig, lazyListState, joinServerAddress, configIO, reorderableLazyListState, refresh,
                    userName, serverAddress, isConnecting, filterSurfaceDialogVisible, throwable, isShowingRoomList,
                    selectedRoomDescription, showJoinRequestDialog, selectedDefaultRoomList,
                )
            }
        }
        // The filter card comes after the ExpandedCard in the Box, so it draws over it.
        if (filterSurfaceDialogVisible.value) {
            RoomFilterCard(filterSurfaceDialogVisible, enableModFilter, playerLimitRange, mapNameFilter, creatorNameFilter, battleroom, blacklists, blacklistsConfig)
        }
    }
    // The room is read into a local so the null check below still holds inside the dialog lambdas.
    val room = selectedRoomDescription.value
    if (showJoinRequestDialog.value && room != null) {
        AlertDialog(
            onDismissRequest = { showJoinRequestDialog.value = false },
            title = { Text(room.mapName) },
            text = { Text("${room.creator} · ${room.address}") },
            confirmButton = {
                RWTextButton(readI18n("multiplayer.joinRoom")) {
                    showJoinRequestDialog.value = false
                    // The address is set first, because the effect keyed on isConnecting reads it
                    // when the flag turns true.
                    serverAddress.value = room.address
                    isConnecting.value = true
                }
            },
            dismissButton = {
                RWTextButton(readI18n("multiplayer.blacklist")) {
                    showJoinRequestDialog.value = false
                    // Records the room's creator and uuid, then writes a copy of the whole list
                    // back to the config.
                    blacklists.add(Blacklist(room.creator, room.uuid))
                    blacklistsConfig.blacklists = blacklists.toMutableList()
                }
            },
        )
    }
}

/** The room filter and the blacklist, over the room list. */
@Composable
private fun BoxScope.RoomFilterCard(
    visible: MutableState<Boolean>,
    enableModFilter: MutableState<Boolean>,
    playerLimitRange: MutableState<IntRange>,
    mapNameFilter: MutableState<String>,
    creatorNameFilter: MutableState<String>,
    battleroom: MutableState<Boolean>,
    blacklists: SnapshotStateList<Blacklist>,
    blacklistsConfig: Blacklists,
) = Card(Modifier.align(Alignment.Center).padding(20.dp)) {
    Column(Modifier.padding(10.dp)) {
        // toggleable makes the whole row the click target. The Switch gets a null handler, so it
        // only shows the state.
        Row(Modifier.toggleable(enableModFilter.value) { enableModFilter.value = it }, verticalAlignment = Alignment.CenterVertically) {
            Text(readI18n("multiplayer.modFilter"), Modifier.weight(1f))
            Switch(enableModFilter.value, null)
        }
        Row(Modifier.toggleable(battleroom.value) { battleroom.value = it }, verticalAlignment = Alignment.CenterVertically) {
            // The checkbox also writes battleroom itself, so tapping the checkbox or the row both
            // toggle the value.
            RWCheckbox(battleroom.value, { battleroom.value = it })
            Text(readI18n("multiplayer.hideInGame"))
        }
        Text(readI18n("multiplayer.playerRange", I18nType.RWPP, "${playerLimitRange.value.first}", "${playerLimitRange.value.last}"))
        // The slider works in floats, and toInt truncates, so 37.8 becomes 37. Both ends stay
        // within 0..100.
        RangeSlider(
            playerLimitRange.value.first.toFloat()..playerLimitRange.value.last.toFloat(),
            { playerLimitRange.value = it.start.toInt()..it.endInclusive.toInt() },
            valueRange = 0f..100f,
        )
        RWSingleOutlinedTextField(readI18n("multiplayer.mapName"), mapNameFilter.value) { mapNameFilter.value = it }
        RWSingleOutlinedTextField(readI18n("multiplayer.creatorName"), creatorNameFilter.value) { creatorNameFilter.value = it }
        Text(readI18n("multiplayer.blacklists"))
        // The 200dp cap keeps the blacklist scrolling inside the card instead of making the card
        // grow.
        LazyColumn(Modifier.heightIn(max = 200.dp)) {
            // Items are given by index. BlacklistItem returns content that is called with this
            // item scope and the index, and its callbacks receive the entry's index.
            items(blacklists.size) { index ->
                BlacklistItem(
                    blacklists,
                    onDeleteSource = {
                        blacklists.removeAt(it)
                        blacklistsConfig.blacklists = blacklists.toMutableList()
                    },
                    onTapInfoButton = { UI.showWarning(blacklists[it].uuid) },
                )(this, index)
            }
        }
        // Clearing the flag removes the card, since MultiplayerView draws it only while the flag
        // is true.
        RWTextButton(readI18n("dialog.ok")) { visible.value = false }
    }
}
