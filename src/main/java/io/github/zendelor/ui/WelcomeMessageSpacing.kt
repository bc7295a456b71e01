/*
 * Supplies the welcome-message spacing as a composable value, which is always zero dp.
 */
package io.github.zendelor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object WelcomeMessageSpacing : @Composable () -> Dp {
    @Composable
    override fun invoke(): Dp {
        return 0.dp
    }
}
