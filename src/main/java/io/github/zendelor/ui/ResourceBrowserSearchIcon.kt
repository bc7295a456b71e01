/*
 * Draws the Material Search icon with no content description and no explicit tint, so Icon falls
 * back to its default content color.
 */
package io.github.zendelor.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun ResourceBrowserSearchIcon() {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = null
    )
}
