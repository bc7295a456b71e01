/*
 * Holds the replays screen's search icon as one shared composable lambda.
 */
package io.github.zendelor.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Being internal, it is visible only inside this module.
 */
internal object ReplaysLambdas {
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    internal val searchIcon: @Composable (() -> Unit) = { Icon(Icons.Default.Search, null) }
}
