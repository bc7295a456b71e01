/*
 * Returns a fixed zero Dp for callers needing no size or spacing.
 */
package io.github.zendelor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun PlayerOverrideZeroDp(): Dp = 0.dp
