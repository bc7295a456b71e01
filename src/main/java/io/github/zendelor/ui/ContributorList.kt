package io.github.zendelor.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The ColumnScope receiver is what makes Modifier.align available here, so this content can only
 * be placed inside a Column.
 */
@Composable
internal fun lambda1046690749(): @androidx.compose.runtime.Composable ColumnScope.() -> Unit = {
    Text(
        "@Example Studio @sample_dev Rusted Warfare",
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.bodyLarge,
    )
}
