/*
 * Lets a Widget hold Compose UI: subclasses implement the composable Content.
 */
package io.github.zendelor.ui

import androidx.compose.runtime.Composable

/**
 * 一个允许在ui中渲染compose的子类
 */
abstract class ComposeWidget : Widget() {
    @Composable
    abstract fun Content()
}
