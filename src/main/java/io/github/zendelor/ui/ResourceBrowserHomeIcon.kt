/*
 * Draws the Material Home icon tinted with the theme's surfaceTint color, with a null content
 * description so it carries no accessibility label.
 */
package io.github.zendelor.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun ResourceBrowserHomeIcon() {
    Icon(
        imageVector = Icons.Default.Home,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.surfaceTint
    )
}
