/*
 * Models one installed extension: its folder plus its decoded info.json. Whether it is enabled
 * lives not in the extension but in the EnabledExtensions config, which is looked up by id on
 * every call.
 */
package io.github.zendelor.external

import io.github.zendelor.config.EnabledExtensions
import io.github.zendelor.ui.Imageable
import io.github.zendelor.ui.Widget
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File
import java.io.InputStream

/** The info file of an extension folder. */
@Serializable
data class ExtensionConfig(
    val id: String,
    val displayName: String,
    val description: String = "",
    val author: String = "",
    val version: String = "",
    val minGameVersion: String = "",
    val supportedPlatforms: List<String> = emptyList(),
    val dependencies: List<String> = emptyList(),
    val hasResource: Boolean = false,
)

/** An extension folder; its icon is the folder's icon.png. */
class Extension(val folder: File, val config: ExtensionConfig) : Imageable, KoinComponent {
    val settingPanel: MutableList<Widget> = mutableListOf()

    /**
     * Matches by id, so two folders sharing an id enable and disable together.
     */
    fun isEnabled(): Boolean = config.id in get<EnabledExtensions>().values

    fun setEnabled(enabled: Boolean) {
        val enabledExtensions = get<EnabledExtensions>()
        // Removes the id, then adds it back only when enabling, so the id never appears twice.
        enabledExtensions.values = enabledExtensions.values - config.id + listOfNotNull(config.id.takeIf { enabled })
    }

    /** An extension that names no platform runs everywhere. */
    fun isSupportedForCurrentPlatform(): Boolean =
        config.supportedPlatforms.isEmpty() || "android" in config.supportedPlatforms

    /**
     * Throws when the folder has no icon.png; the caller must close the stream, as
     * ExtensionCardBorderContent does with use.
     */
    override fun openImageInputStream(): InputStream = File(folder, "icon.png").inputStream()
}

/**
 * On Android, ExternalHandlerImpl fulfils this, loading the list once at start.
 */
interface ExternalHandler {
    fun getAllExtensions(): List<Extension>
}
