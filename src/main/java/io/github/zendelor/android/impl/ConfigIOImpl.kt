/*
 * Implements ConfigIO with kotlinx.serialization. A read decodes a fresh instance and then copies
 * its fields by reflection into the existing Koin singleton, so everything holding that object
 * sees the new values. A save encodes each object back to its file.
 */
package io.github.zendelor.android.impl

import android.content.Context
import io.github.zendelor.config.Config
import io.github.zendelor.config.ConfigIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.koin.core.annotation.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File
import java.lang.reflect.Modifier

/**
 * Keeps each config as a JSON file in the app's files folder. A read copies the values into the
 * config that Koin holds; a missing or unreadable file leaves it as it is.
 */
@Single
class ConfigIOImpl : ConfigIO, KoinComponent {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Named after the class's simple name; for example, Settings gives config/Settings.json inside
     * filesDir.
     */
    private fun file(config: Config) = File(get<Context>().filesDir, "config/${config::class.java.simpleName}.json")

    override fun readAllConfig() = getKoin().getAll<Config>().forEach { config ->
        runCatching {
            val read = json.decodeFromString(serializer(config::class.java), file(config).readText())
            // Static fields such as the Companion reference are skipped. Every instance field is
            // overwritten, so a key missing from the JSON takes the decoded constructor default,
            // not the value held before.
            config::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.forEach {
                it.isAccessible = true
                it.set(config, it.get(read))
            }
        }
    }

    override fun saveAllConfig() = getKoin().getAll<Config>().forEach(::saveConfig)

    override fun saveConfig(config: Config) {
        // Creates the config folder first, since a fresh install has none; writeText replaces the
        // whole file.
        file(config).apply { parentFile!!.mkdirs() }.writeText(json.encodeToString(serializer(config::class.java), config))
    }
}
