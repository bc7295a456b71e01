package io.github.zendelor.config

import kotlinx.serialization.Serializable
import org.koin.core.annotation.Single

/**
 * The app's own settings; [resourceSiteAddress] is where the resource browser logs in.
 */
@Single
@Serializable
data class Settings(
    var enableAnimations: Boolean = true,
    var resourceSiteAddress: String = "http://localhost:8090",
) : Config
