/*
 * A small in-process event bus. Listeners register a typed suspend handler, and broadcast awaits
 * each matching handler in turn on the caller's coroutine. GlobalEventChannel is the app-wide
 * instance, and broadcastIn sends an event without waiting.
 */
package io.github.zendelor.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.mp.KoinPlatform
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

interface Event

class Listener(val type: KClass<out Event>, val handler: suspend (Event) -> Unit)

/**
 * Hands each broadcast event to the listeners subscribed to its type, in subscription order.
 */
open class EventChannel {
    /**
     * Copy-on-write, so listeners can be added or removed from any thread, even during a
     * broadcast.
     */
    val listeners = CopyOnWriteArrayList<Listener>()

    /**
     * The cast is sound because broadcast calls a handler only after isInstance matched;
     * subclasses of E match too.
     */
    inline fun <reified E : Event> subscribeAlways(noinline handler: suspend (E) -> Unit): Listener =
        Listener(E::class) { handler(it as E) }.also { listeners.add(it) }

    fun unregisterListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Handlers run one after another, so a slow one delays the rest and the return, and an
     * exception stops the remaining handlers and propagates. The same event is returned so callers
     * can read flags such as isIntercepted.
     */
    suspend fun <E : Event> broadcast(event: E): E {
        listeners.filter { it.type.isInstance(event) }.forEach { it.handler(event) }
        return event
    }
}

object GlobalEventChannel : EventChannel()

suspend fun <E : Event> broadcast(event: E): E = GlobalEventChannel.broadcast(event)

/** Broadcasts in the app's CoroutineScope (the game's) without waiting for the listeners. */
fun Event.broadcastIn(): Job = KoinPlatform.getKoin().get<CoroutineScope>().launch { broadcast(this@broadcastIn) }
