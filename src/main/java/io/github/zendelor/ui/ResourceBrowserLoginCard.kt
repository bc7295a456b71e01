/*
 * Shows the resource browser's login card: a BorderCard whose content comes from LoginCardLambda.
 */
package io.github.zendelor.ui

import androidx.compose.runtime.Composable
import io.github.zendelor.widget.BorderCard

internal object ResourceBrowserLoginCard {
    @Composable
    fun invoke(onExit: () -> Unit) {
        // The card body reuses a shared singleton lambda rather than a new lambda on each call.
        BorderCard(content = { with(LoginCardLambda) { invoke() } })
    }
}
