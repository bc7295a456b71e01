/*
 * Returns a search icon wrapped as a composable lambda for icon slots; its null content
 * description marks it decorative.
 */
package io.github.zendelor.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun searchIcon(): @androidx.compose.runtime.Composable () -> Unit = {
    Icon(Icons.Default.Search, contentDescription = null)
}
