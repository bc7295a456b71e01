/*
 * Draws the filled Material plus icon at a fixed 30 dp size.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AddIcon() {
    // The size modifier overrides Icon's default size, and the null description leaves the icon
    // unlabeled, so it is treated as decorative.
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = null,
        modifier = Modifier.size(30.dp)
    )
}
