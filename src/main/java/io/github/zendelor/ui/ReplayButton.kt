/*
 * Builds one menu entry labelled by the "menu.replay" translation, using the Material PlayArrow
 * vector instead of a generated drawable resource.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.widget.MenuButton

internal class ReplayButton(
    private val replay: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuButton(
            readI18n("menu.replay"),
            Icons.Default.PlayArrow
        ) {
            // Forwards to the replay callback whenever MenuButton runs this lambda.
            replay()
        }
    }
}
