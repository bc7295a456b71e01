/*
 * Returns a zero Dp for use inside composable code.
 */
package io.github.zendelor

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AppZeroDp {
    @Composable
    fun invoke(): Dp {
        return 0.dp
    }
}
