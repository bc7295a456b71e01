/*
 * Removes one specific listener from its channel when Compose disposes the effect that registered
 * it.
 */
package io.github.zendelor

import androidx.compose.runtime.DisposableEffectResult

import io.github.zendelor.event.EventChannel
import io.github.zendelor.event.Listener

/**
 * 辅助类，用于移除 EventChannel 中的特定监听器
 */
class ReloadingModViewListenerDisposable(
    private val channel: EventChannel,
    private val listener: Listener
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves composition or when its keys change.
     */
    override fun dispose() {
        channel.unregisterListener(listener)
    }
}
