/*
 * Wraps a composable lambda in an anonymous ComposeWidget whose Content just invokes it.
 */
package io.github.zendelor.ui

import androidx.compose.runtime.Composable

fun composeWidget(content: @Composable () -> Unit): ComposeWidget = object : ComposeWidget() {
    @Composable
    override fun Content() {
        content()
    }
}
