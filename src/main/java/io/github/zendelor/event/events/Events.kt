/*
 * Event types sent over the event channel: a key press, a request to close a panel by name, and
 * the start and end of a mod reload.
 */
package io.github.zendelor.event.events

import io.github.zendelor.event.Event

/** A key pressed; a listener sets [isIntercepted] to consume it. */
class KeyboardEvent(val keyCode: Int) : Event {
    var isIntercepted = false
}

class CloseUIPanelEvent(val name: String) : Event

/** The mods begin to reload. */
class ReloadModEvent : Event

/** The mods have reloaded. */
class ReloadModFinishedEvent : Event
