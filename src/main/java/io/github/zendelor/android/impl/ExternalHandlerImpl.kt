/*
 * Loads extension descriptors once, during Initialization, and serves that cached list afterwards.
 * Folders added later are not seen until init runs again.
 */
package io.github.zendelor.android.impl

import android.content.Context
import io.github.zendelor.core.Initialization
import io.github.zendelor.external.Extension
import io.github.zendelor.external.ExtensionConfig
import io.github.zendelor.external.ExternalHandler
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File

/** Reads each folder of the app's extensions folder; one without a readable info.json is skipped. */
@Single
class ExternalHandlerImpl : ExternalHandler, Initialization, KoinComponent {
    private val json = Json { ignoreUnknownKeys = true }
    private var extensions = listOf<Extension>()

    override fun init() {
        // listFiles gives null when the folder is missing, and orEmpty turns that into no
        // extensions; sorting by folder name keeps the order stable.
        extensions = File(get<Context>().filesDir, "extensions").listFiles { file -> file.isDirectory }.orEmpty()
            .sortedBy { it.name }
            .mapNotNull { folder ->
                runCatching { Extension(folder, json.decodeFromString<ExtensionConfig>(File(folder, "info.json").readText())) }.getOrNull()
            }
    }

    /**
     * Empty until init has run.
     */
    override fun getAllExtensions(): List<Extension> = extensions
}
