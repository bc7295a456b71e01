/*
 * Connects Compose key input to the app's event system and gives the key callback a synchronous
 * answer about whether the key was consumed.
 */
package io.github.zendelor

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.type

import io.github.zendelor.event.broadcast
import io.github.zendelor.event.events.KeyboardEvent

import kotlinx.coroutines.runBlocking

// Broadcasts key-down events and reports whether a listener intercepted them.
object AppKeyHandler : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // runBlocking holds the calling thread until broadcast returns, so the callback can return
        // its Boolean directly.
        return runBlocking {
            if(keyEvent.type != KeyEventType.KeyDown){
                return@runBlocking false
            }
            // Listeners get the platform-native key code rather than the Compose Key.
            val event = broadcast(KeyboardEvent(keyEvent.key.nativeKeyCode))
            event.isIntercepted
        }
    }
}
