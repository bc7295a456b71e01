/*
 * Looks up display strings from two sources: the app's bundled properties file, loaded once, or
 * the game's strings through GameI18nResolver.
 */
package io.github.zendelor.i18n

import org.koin.mp.KoinPlatform
import java.util.Properties

/** Where a string comes from: the game's own strings, or the app's. */
enum class I18nType { RW, RWPP }

/** The game's strings, from the engine. */
interface GameI18nResolver {
    fun getI18n(key: String): String?
}

/**
 * Because of the !!, a missing bundled file throws when this file's top-level values first
 * initialise.
 */
private val appStrings = Properties().apply {
    I18nType::class.java.getResourceAsStream("/i18n/app.properties")!!.reader(Charsets.UTF_8).use { load(it) }
}

/**
 * Reads the string of [key], with {0}, {1}… replaced by [args]. An unknown key reads as the key itself.
 */
fun readI18n(key: String, type: I18nType = I18nType.RWPP, vararg args: String): String {
    val text = when (type) {
        I18nType.RWPP -> appStrings.getProperty(key)
        I18nType.RW -> KoinPlatform.getKoin().get<GameI18nResolver>().getI18n(key)
    } ?: key
    // Placeholders are replaced by position: with args "x" and "3", "{0} has {1}" gives "x has 3";
    // placeholders without an argument stay as they are.
    return args.foldIndexed(text) { i, acc, arg -> acc.replace("{$i}", arg) }
}
