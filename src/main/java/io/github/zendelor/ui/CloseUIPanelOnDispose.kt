/*
 * When the Compose effect that returns this object is disposed, it broadcasts a CloseUIPanelEvent
 * for the multiplayer panel.
 */
package io.github.zendelor.ui

import androidx.compose.runtime.DisposableEffectResult

import io.github.zendelor.event.broadcastIn
import io.github.zendelor.event.events.CloseUIPanelEvent

class CloseUIPanelOnDispose : DisposableEffectResult {
    override fun dispose() {
        CloseUIPanelEvent("multiplayer").broadcastIn()
    }
}
