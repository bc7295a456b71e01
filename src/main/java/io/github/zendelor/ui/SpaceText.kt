/*
 * Shows the literal word "space" in small body text with the onSurface color and 1 dp padding.
 * Because it is a ColumnScope extension, it can only be called inside a Column.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.SpaceText() {
    Text(
        text = "space",
        modifier = Modifier.padding(1.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodySmall
    )
}
