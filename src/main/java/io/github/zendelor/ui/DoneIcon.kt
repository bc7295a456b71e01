/*
 * Draws the filled check-mark done icon at 30 dp using the inherited content color. It has no
 * content description, so accessibility services treat it as decorative.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DoneIcon() {
    Icon(
        imageVector = Icons.Default.Done,
        contentDescription = null,
        modifier = Modifier.size(30.dp)
    )
}
