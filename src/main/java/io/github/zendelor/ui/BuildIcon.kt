/*
 * Draws the filled Material build icon at a fixed 30 dp size with the inherited content color. It
 * has no content description, so accessibility services treat it as decorative.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BuildIcon() {
    Icon(
        imageVector = Icons.Default.Build,
        contentDescription = null,
        modifier = Modifier.size(30.dp)
    )
}
