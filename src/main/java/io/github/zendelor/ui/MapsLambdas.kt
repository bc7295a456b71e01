/*
 * Keeps one reusable composable that draws the filled search icon as a decorative image.
 */
package io.github.zendelor.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Shared composable lambda instances used in Maps.kt.
 */
object MapsLambdas {

    /**
     * Held once by the object, so every caller gets the same lambda; a null contentDescription
     * leaves the icon unannounced to accessibility services.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
        )
    }
}
