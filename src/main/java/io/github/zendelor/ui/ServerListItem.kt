/*
 * Draws one server entry of a reorderable lazy list as a clickable card. It is a composable
 * function object, so an instance can be used wherever a composable taking the reorderable item
 * scope and a dragging flag is expected. Each call styles the card, then hands the shared state
 * holders to two further objects: ServerListCardClick gets the connection states and the refresh
 * channel for the click action, and ServerListCardContent gets the preference, reordering and
 * dialog states for the card body. selectedServerConfigState goes to both of them.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.github.zendelor.config.ConfigIO
import io.github.zendelor.config.MultiplayerPreferences
import io.github.zendelor.config.ServerConfig
import io.github.zendelor.config.ServerData
import io.github.zendelor.config.Settings
import io.github.zendelor.net.RoomDescription

import kotlinx.coroutines.channels.Channel

import org.koin.compose.koinInject

import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * Has no state of its own; every field except itemScope goes unchanged to the click handler or the
 * content.
 */
class ServerListItem(
    val itemScope: LazyItemScope,
    val serverData: ServerData,
    val configIO: ConfigIO,
    val refresh: Channel<Unit>,
    val serverAddressState: MutableState<String>,
    val isConnectingState: MutableState<Boolean>,
    val selectedServerConfigState: MutableState<ServerConfig?>,
    val isShowingRoomListState: MutableState<Boolean>,
    val currentViewListState: MutableState<List<RoomDescription>>,
    val preferences: MultiplayerPreferences,
    val allServerData: SnapshotStateList<ServerData>,
    val showServerInfoConfigState: MutableState<Boolean>,
    val updateServerConfigState: MutableState<Boolean>,
    val selectedDefaultRoomListState: MutableState<ServerData?>
) : @Composable (ReorderableCollectionItemScope, Boolean) -> Unit {
    /**
     * Runs during composition of each list item and passes the reorderable scope on, so the card
     * body has what it needs for reordering.
     */
    @Composable
    override fun invoke(
        reorderableCollectionItemScope: ReorderableCollectionItemScope,
        isDragging: Boolean
    ) {
        // Remembered so the same instance survives recomposition; the Card and
        // ServerListCardContent both get this one object.
        val interactionSource = remember { MutableInteractionSource() }
        // Resolved from Koin on each composition; its enableAnimations flag decides whether the
        // item animates.
        val settings: Settings = koinInject()
        // fillMaxWidth is measured before the 5 dp padding, so the card sits 5 dp in from each
        // edge of the row.
        Card(
            modifier = Modifier
                .then(
                    if (settings.enableAnimations) {
                        // animateItem is a member of LazyItemScope, so it can only be reached
                        // inside with(itemScope); it animates the item's placement, appearance and
                        // disappearance.
                        with(itemScope) { Modifier.animateItem() }
                    } else {
                        // A plain Modifier adds nothing to the chain, so then() has no effect when
                        // animations are off.
                        Modifier
                    }
                ).fillMaxWidth().wrapContentHeight().padding(5.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 10.dp
            ),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.9f)
            ),
            border = BorderStroke(2.dp, MaterialTheme.colorScheme.surfaceContainer),
            shape = RoundedCornerShape(20.dp),
            interactionSource = interactionSource,
            onClick = ServerListCardClick(
                serverData = serverData,
                configIO = configIO,
                refresh = refresh,
                serverAddressState = serverAddressState,
                isConnectingState = isConnectingState,
                selectedServerConfigState = selectedServerConfigState,
                isShowingRoomListState = isShowingRoomListState,
                currentViewListState = currentViewListState
            ),
            content = ServerListCardContent(
                serverData = serverData,
                preferences = preferences,
                reorderableCollectionItemScope = reorderableCollectionItemScope,
                interactionSource = interactionSource,
                allServerData = allServerData,
                selectedServerConfigState = selectedServerConfigState,
                showServerInfoConfigState = showServerInfoConfigState,
                updateServerConfigState = updateServerConfigState,
                selectedDefaultRoomListState = selectedDefaultRoomListState
            ),
        )
    }
}
