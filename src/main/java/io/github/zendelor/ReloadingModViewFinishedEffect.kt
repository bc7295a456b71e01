/*
 * Builds the DisposableEffect body that clears the mod-reload flag. On entering the composition it
 * subscribes a finished-event handler to the given channel; on leaving, the returned disposable
 * unregisters that same listener. The Listener object returned by subscribeAlways is what ties the
 * two steps together.
 */
package io.github.zendelor

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import io.github.zendelor.event.EventChannel

class ReloadingModViewFinishedEffect(
    private val channel: EventChannel,
    private val state: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Subscribes a listener with ReloadingModViewFinishedHandler for this state. The matching
     * disposable removes that exact listener when the effect is disposed.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // subscribeAlways infers ReloadModFinishedEvent from the handler's type, so only that
        // event type reaches it.
        val listener = channel.subscribeAlways(
            handler = ReloadingModViewFinishedHandler(state)
        )

        return ReloadingModViewFinishedListenerDisposable(channel, listener)
    }
}
