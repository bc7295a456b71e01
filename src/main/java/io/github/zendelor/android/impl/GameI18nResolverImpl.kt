/*
 * Copies the engine's string table into a map once at startup, for readI18n's RW lookups.
 */
package io.github.zendelor.android.impl

import gameengine.GameEngine
import io.github.zendelor.core.Initialization
import io.github.zendelor.i18n.GameI18nResolver
import org.koin.core.annotation.Single

/** The game's strings, as the engine holds them. */
@Single
class GameI18nResolverImpl : GameI18nResolver, Initialization {
    private val strings = mutableMapOf<String, String>()

    override fun init() {
        // Keys and values are both stringified with toString.
        GameEngine.strings.forEach { (key, value) -> strings[key.toString()] = value.toString() }
    }

    /**
     * Before init this always returns null, and readI18n then shows the key itself.
     */
    override fun getI18n(key: String): String? = strings[key]
}
