/*
 * Draws a back arrow at the default size in the theme's surfaceTint color. The auto-mirrored
 * vector flips horizontally in right-to-left layouts, so it keeps pointing backward.
 */
package io.github.zendelor.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun ArrowBackIcon() {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.surfaceTint
    )
}
