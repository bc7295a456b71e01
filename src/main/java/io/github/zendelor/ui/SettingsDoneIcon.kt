/*
 * Draws the Material Done icon tinted with the theme's surfaceTint color, and the positional null
 * argument is its content description.
 */
package io.github.zendelor.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun SettingsDoneIcon() {
    Icon(
        imageVector = Icons.Default.Done,
        null,
        tint = MaterialTheme.colorScheme.surfaceTint
    )
}
