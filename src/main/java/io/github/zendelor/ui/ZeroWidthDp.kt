/*
 * Supplies a zero-width Dp through a composable function object.
 */
package io.github.zendelor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class ZeroWidthDp : @Composable () -> Dp {
    @Composable
    override fun invoke(): Dp = 0.dp
}
