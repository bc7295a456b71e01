/*
 * Two suspend handlers change one shared Boolean state: the first sets it on ReloadModEvent and
 * the second clears it on ReloadModFinishedEvent. ModManagerImpl.modReload broadcasts these two
 * events around each reload, and App's reloadingMod state drives its overlay.
 */
package io.github.zendelor

import androidx.compose.runtime.MutableState
import io.github.zendelor.event.events.ReloadModEvent
import io.github.zendelor.event.events.ReloadModFinishedEvent

/** Shows the reloading overlay when a mod reload starts. */
class ReloadingModViewHandler(private val state: MutableState<Boolean>) : suspend (ReloadModEvent) -> Unit {
    override suspend fun invoke(event: ReloadModEvent) {
        state.value = true
    }
}

/** Hides the reloading overlay when the mod reload ends. */
class ReloadingModViewFinishedHandler(private val state: MutableState<Boolean>) : suspend (ReloadModFinishedEvent) -> Unit {
    override suspend fun invoke(event: ReloadModFinishedEvent) {
        state.value = false
    }
}
