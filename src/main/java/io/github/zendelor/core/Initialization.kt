/*
 * MainActivity calls init on every Koin-bound implementation once, after config has been read.
 */
package io.github.zendelor.core

/**
 * A service that loads its data once, when the app starts.
 */
interface Initialization {
    fun init()
}
