/*
 * Draws one entry of a reorderable multiplayer server list as two overlaid rows: action icons on
 * the right, and the server's picture and details on the left. Details come from the entry's info
 * packet when there is one, otherwise from its saved config. The entry shares state with its
 * caller through the MutableState arguments: the info icon fills the selected config and raises
 * the info flag, a finished drag flips the update flag, and the room-list checkbox sets the shared
 * default list. Deleting removes the entry from both the on-screen list and the saved preferences.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import io.github.zendelor.config.MultiplayerPreferences
import io.github.zendelor.config.ServerConfig
import io.github.zendelor.config.ServerData
import io.github.zendelor.config.ServerType
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.platform.readPainterByBytes
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.error_missingmap
import io.github.zendelor.widget.RWCheckbox
import org.jetbrains.compose.resources.painterResource
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * Writes only to the MutableState arguments, the snapshot list and the preferences, so everything
 * this item does reaches its caller through them.
 */
@Composable
fun ColumnScope.MultiplayerServerItem(serverData: ServerData, preferences: MultiplayerPreferences, scope: ReorderableCollectionItemScope, interactionSource: MutableInteractionSource, allServerData: SnapshotStateList<ServerData>, selectedServerConfig: MutableState<ServerConfig?>, showServerInfoConfig: MutableState<Boolean>, updateServerConfig: MutableState<Boolean>, selectedDefaultRoomList: MutableState<ServerData?>) {
    // Both Rows are children of this Box, so they are drawn on top of each other. The first Row
    // fills the width and pushes its icons to the right, above the details.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.TopEnd),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Only editable configs get the delete and info icons; every entry gets the drag
            // handle.
            if (serverData.config.editable) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    modifier = Modifier.padding(5.dp)
                        .clickable(
                            onClick = remember(preferences, serverData) {
                                {
                                    // Removing from both lists keeps the on-screen list and the
                                    // saved preferences in step; dropping only one would leave the
                                    // entry in the other.
                                    allServerData.remove(serverData)
                                    preferences.allServerConfig.remove(serverData.config)
                                }
                            },
                        ),
                    contentDescription = null,
                )

                Icon(
                    imageVector = Icons.Default.Info,
                    modifier = Modifier.padding(5.dp)
                        .clickable(
                            onClick = remember(serverData) {
                                {
                                    // The config is stored before the flag is raised, so whatever
                                    // reacts to the flag finds this entry's config already
                                    // selected.
                                    selectedServerConfig.value = serverData.config
                                    showServerInfoConfig.value = true
                                }
                            },
                        ),
                    contentDescription = null,
                )
            }

            // The click does nothing; the button only hosts the drag-handle modifier and gives it
            // a touch target.
            IconButton(
                onClick = {},
                modifier = with(scope) {
                    Modifier
                        .padding(
                            start = 5.dp,
                            top = 5.dp,
                            end = 20.dp,
                            bottom = 5.dp,
                        ).size(30.dp)
                        .draggableHandle(
                            interactionSource = interactionSource,
                            onDragStopped = remember {
                                {
                                    // Flipping the value instead of setting it makes every
                                    // finished drag a real change, for example false to true and
                                    // then back to false. Anything keyed on it, such as the
                                    // remembered name below, is recomputed each time.
                                    updateServerConfig.value = !updateServerConfig.value
                                }
                            },
                        )
                },
            ) {
                Icon(
                    imageVector = Icons.Default.DragHandle,
                    contentDescription = null,
                    tint = Color.DarkGray,
                )
            }
        }

        Row(
            modifier = Modifier.align(Alignment.TopStart),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Keyed on the info packet, so the icon is decoded again when a packet arrives.
            // runCatching turns bytes that fail to decode into null, and null shows the
            // missing-map placeholder.
            val icon = remember(serverData.infoPacket) {
                runCatching {
                    serverData.infoPacket?.iconBytes?.let {
                        readPainterByBytes(it)
                    }
                }.getOrNull()
            }
            // True only when this entry equals the shared default room-list selection. It is
            // recomputed whenever that selection changes.
            val enabled = remember(selectedDefaultRoomList.value) {
                selectedDefaultRoomList.value == serverData
            }
            // Only entries of type Server show a picture; room lists go straight to the text
            // column.
            if (serverData.config.type == ServerType.Server) {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.Center,
                ) {
                    // When the packet has no icon, or its bytes fail to decode, the missing-map
                    // drawable takes its place.
                    Image(
                        painter = icon ?: painterResource(Res.drawable.error_missingmap),
                        modifier = Modifier.size(120.dp).padding(5.dp),
                        contentDescription = null,
                    )

                    // While the entry is loading, the spinner is drawn centred over the picture.
                    if (serverData.isLoading) {
                        CircularProgressIndicator(
                            color = MaterialTheme.colorScheme.secondary,
                        )
                    }
                }
            }

            val packet = remember(serverData.infoPacket) {
                serverData.infoPacket
            }

            val currentPlayerCount = remember(packet) {
                // A packet with 3 players out of 10 gives "3 / 10". With no packet the text is
                // empty.
                packet?.run { "$currentPlayer / $maxPlayerSize" }.orEmpty()
            }

            // Each of these packet fields falls back to an empty string when no packet has arrived
            // yet.
            val version = remember(packet) {
                packet?.version.orEmpty()
            }
            val desc = remember(packet) {
                packet?.description.orEmpty()
            }
            val map = remember(packet) {
                packet?.mapName.orEmpty()
            }
            val mod = remember(packet) {
                packet?.mods.orEmpty()
            }
            // weight(1f) lets the text column take the width left between the picture and the
            // trailing spacer.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Re-read the configured name whenever the server config is updated
                val name = remember(updateServerConfig.value) {
                    serverData.config.name
                }
                Text(
                    text = buildAnnotatedString {
                        // A name reported by the server wins over the configured name.
                        append(packet?.name ?: name)
                        withStyle(
                            SpanStyle(
                                color = Color.DarkGray,
                                fontStyle = FontStyle.Italic,
                            ),
                        ) {
                            // The version is added only when it is known, for example "  Version:
                            // 1.2" in dark grey italics after the name. An empty version adds
                            // nothing.
                            if (version.isNotEmpty()) {
                                append("  Version: $version")
                            }
                        }
                    },
                    modifier = Modifier.padding(3.dp),
                    style = MaterialTheme.typography.headlineMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The first three lines are always added, even with no packet, so a new server
                // shows "player: ", "playing map: " and an empty description line.
                if (serverData.config.type == ServerType.Server) {
                    Text(
                        text = buildString {
                            append("player: $currentPlayerCount").append('\n')
                            append("playing map: $map").append('\n')
                            append("$desc").append('\n')
                            // The mods line is left out when the mod text is blank.
                            if (mod.isNotBlank()) {
                                append("enabled mods: $mod").append('\n')
                            }
                        },
                        modifier = Modifier.padding(3.dp),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                } else if (serverData.config.type == ServerType.RoomList) {
                    // Room-list entries replace the server details with a checkbox that picks the
                    // default list.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        RWCheckbox(
                            checked = enabled,
                            onCheckedChange = remember(preferences, serverData) {
                                {
                                    // The new checked value is ignored, so every click selects
                                    // this entry; it cannot be cleared from here. The name goes to
                                    // the saved preferences, and the shared state updates the
                                    // checkboxes of all entries.
                                    preferences.defaultRoomList = serverData.config.name
                                    selectedDefaultRoomList.value = serverData
                                }
                            },
                        )
                        Text(
                            text = readI18n("multiplayer.useAsDefaultList"),
                        )
                    }
                }
            }
            // Keeps a 10dp gap after the text column at the end of the row.
            Spacer(
                modifier = Modifier.size(10.dp),
            )
        }
    }
}
