/*
 * Declares functions that each platform must supply: handling the back action, a context-menu area
 * around content for one player, and a painter decoded from raw image bytes.
 */
package io.github.zendelor.platform

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import io.github.zendelor.game.Player

@Composable
expect fun BackHandler(enabled: Boolean, onBack: () -> Unit)

@Composable
expect fun KickPlayerContextMenuAreaMultiplatform(player: Player, content: @Composable () -> Unit)

expect fun readPainterByBytes(bytes: ByteArray): Painter
