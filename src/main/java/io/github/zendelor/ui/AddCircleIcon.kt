/*
 * Draws the filled Material add-circle icon using Icon's default tint and size.
 */
package io.github.zendelor.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun AddCircleIcon() {
    // A null content description marks the icon as decorative for accessibility services.
    Icon(
        imageVector = Icons.Default.AddCircle,
        contentDescription = null,
    )
}
