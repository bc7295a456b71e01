/*
 * Draws a decorative 30dp Material person icon for the resource browser.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ResourceBrowserPersonIcon {
    /**
     * The object holds no state, so this can be called from any composable.
     */
    @Composable
    fun invoke() {
        // The 30 dp size keeps this icon aligned with the lock and replay icons. A null
        // description makes it decorative.
        Icon(Icons.Default.Person, null, modifier = Modifier.size(30.dp))
    }
}
