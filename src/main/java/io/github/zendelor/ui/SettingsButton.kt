/*
 * Builds one menu entry labelled by the "menu.settings" translation, using the Material Settings
 * vector instead of a generated drawable resource.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.widget.MenuButton

internal class SettingsButton(
    private val settings: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuButton(
            readI18n("menu.settings"),
            Icons.Default.Settings
        ) {
            // Forwards to the settings callback whenever MenuButton runs this lambda.
            settings()
        }
    }
}
