/*
 * Composable that renders nothing, so calling it adds no UI.
 */
package io.github.zendelor.ui

import androidx.compose.runtime.Composable

@Composable
fun SettingsEmptyGroup() {

}
