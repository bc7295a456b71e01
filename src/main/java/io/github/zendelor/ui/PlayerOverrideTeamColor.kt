/*
 * Colors a team: positive team numbers go to Player.getTeamColor, and zero or below uses the
 * theme's onSurface.
 */
package io.github.zendelor.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import io.github.zendelor.game.Player
import io.github.zendelor.ui.color.getTeamColor

@Composable
fun PlayerOverrideTeamColor(player: String, team: Int): Color = if (team > 0) {
    // Shifts to zero-based, so team 1 reads index 0.
    Player.getTeamColor(team - 1)
} else {
    MaterialTheme.colorScheme.onSurface
}
