/*
 * Delegates back-press handling unchanged to the AndroidX Activity Compose BackHandler.
 */
package io.github.zendelor.platform

import androidx.compose.runtime.Composable

@Composable
actual fun BackHandler(enabled: Boolean, onBack: () -> Unit) {
    androidx.activity.compose.BackHandler(enabled, onBack)
}
