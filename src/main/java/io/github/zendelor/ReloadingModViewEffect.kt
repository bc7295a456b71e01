/*
 * Acts as the body of a Compose DisposableEffect. Invoking it subscribes a handler that holds the
 * shared state to the channel, and the result it returns unregisters that same listener when the
 * effect is disposed.
 */
package io.github.zendelor

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

import io.github.zendelor.event.EventChannel

/**
 * 辅助类，用于在 DisposableEffect 中注册和移除监听器
 */
class ReloadingModViewEffect(
    private val channel: EventChannel,
    private val state: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = channel.subscribeAlways(
            handler = ReloadingModViewHandler(state)
        )

        // The returned object keeps the listener reference, so dispose removes exactly this
        // subscription and leaves other listeners alone.
        return ReloadingModViewListenerDisposable(channel, listener)
    }
}
