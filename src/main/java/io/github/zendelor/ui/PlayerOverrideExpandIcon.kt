/*
 * Draws an arrow icon tied to a shared expanded flag: it points up while expanded and down while
 * collapsed, and a tap while collapsed flips the flag.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun PlayerOverrideExpandIcon(expanded: MutableState<Boolean>) {
    Icon(
        imageVector = if (expanded.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
        contentDescription = "",
        modifier = Modifier.clickable(enabled = !expanded.value, onClick = remember { { expanded.value = !expanded.value } })
    )
}
