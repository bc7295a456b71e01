/*
 * Checks that EventChannel dispatches by event type and removes listeners. broadcast returns the
 * very event given, each listener sees only its own type, and after unregisterListener the key 30
 * event is missed, leaving exactly two entries in order.
 */
package io.github.zendelor

import io.github.zendelor.event.EventChannel
import io.github.zendelor.event.events.CloseUIPanelEvent
import io.github.zendelor.event.events.KeyboardEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class EventChannelTest {
    @Test
    fun onlyListenersOfTheTypeRunUntilRemoved() = runBlocking {
        val channel = EventChannel()
        val seen = mutableListOf<String>()
        val keys = channel.subscribeAlways<KeyboardEvent> { seen += "key ${it.keyCode}" }
        channel.subscribeAlways<CloseUIPanelEvent> { seen += "close ${it.name}" }
        val event = KeyboardEvent(29)
        assertSame(event, channel.broadcast(event))
        channel.broadcast(CloseUIPanelEvent("mods"))
        channel.unregisterListener(keys)
        channel.broadcast(KeyboardEvent(30))
        assertEquals(listOf("key 29", "close mods"), seen)
    }
}
