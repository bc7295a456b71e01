/*
 * Undoes one subscription when a Compose DisposableEffect is disposed, keeping both the channel
 * and the listener it returned.
 */
package io.github.zendelor

import androidx.compose.runtime.DisposableEffectResult

import io.github.zendelor.event.EventChannel
import io.github.zendelor.event.Listener

class ReloadingModViewFinishedListenerDisposable(
    private val channel: EventChannel,
    private val listener: Listener
) : DisposableEffectResult {
    /**
     * Removes just the listener passed in, leaving other subscribers on the channel untouched.
     */
    override fun dispose() {
        channel.unregisterListener(listener)
    }
}
