/*
 * Fills a lazy grid item with an empty Spacer 50 dp tall, so calling it inside a grid item scope
 * adds fixed vertical blank space.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ItemSpacerLambda {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        Spacer(Modifier.height(50.dp))
    }
}
