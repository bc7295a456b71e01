/*
 * Draws the filled plus icon at the default size, colored with the theme's surfaceTint instead of
 * the inherited content color.
 */
package io.github.zendelor.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun AddTintedIcon() {
    // The tint is read from the enclosing MaterialTheme's color scheme.
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.surfaceTint,
    )
}
