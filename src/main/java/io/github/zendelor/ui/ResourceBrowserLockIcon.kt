/*
 * Draws a decorative 30dp Material lock icon for the resource browser.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ResourceBrowserLockIcon {
    /**
     * The object holds no state, and each call emits one Icon.
     */
    @Composable
    fun invoke() {
        // A null description keeps this decorative, and the 30 dp size overrides the default icon
        // size.
        Icon(Icons.Default.Lock, null, modifier = Modifier.size(30.dp))
    }
}
