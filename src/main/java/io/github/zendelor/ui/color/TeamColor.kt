/*
 * Maps a team index onto eight fixed colours, wrapping around: index 9 gives the colour of index
 * 1. The index must not be negative, because -1 % 8 is -1.
 */
package io.github.zendelor.ui.color

import androidx.compose.ui.graphics.Color
import io.github.zendelor.game.Player

private val teamColors = listOf(
    Color(0xFF2E7D32), Color(0xFFC62828), Color(0xFF1565C0), Color(0xFFF9A825),
    Color(0xFF6A1B9A), Color(0xFF00838F), Color(0xFFEF6C00), Color(0xFF4E342E),
)

/** The fixed colour of team [index], counted from 0. */
fun Player.Companion.getTeamColor(index: Int): Color = teamColors[index % teamColors.size]
