/*
 * Shows a circular play button that resumes the game through its continue logic. The button is
 * drawn only when the game reports that it can continue, and only while either the main menu is
 * shown or the global mission view is visible.
 */
package io.github.zendelor

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.github.zendelor.game.Game
import io.github.zendelor.ui.UI

class AppContinueButton(
    private val game: Game,
    private val showMainMenu: Boolean
) {
    @Composable
    fun invoke() {
        // The game check controls the whole button: if it is false, nothing is drawn, even when
        // the main menu is shown.
        if (game.isGameCouldContinue() && (showMainMenu || UI.showMissionView)) {
            FloatingActionButton(
                onClick = {
                    game.continueGame()
                },
                modifier = Modifier.padding(5.dp),
                shape = CircleShape,
                containerColor = MaterialTheme.colorScheme.secondaryContainer
            ) {
                Icon(Icons.Default.PlayArrow, contentDescription = null)
            }
        }
    }
}
