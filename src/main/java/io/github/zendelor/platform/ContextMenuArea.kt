/*
 * Android variant that just renders the content, adding no context menu around it.
 */
package io.github.zendelor.platform

import androidx.compose.runtime.Composable
import io.github.zendelor.game.Player

@Composable
actual fun KickPlayerContextMenuAreaMultiplatform(player: Player, content: @Composable () -> Unit) {
    content()
}
