package io.github.zendelor.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$ReplaysKt` {
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    internal val `lambda$-1731551583`: @Composable (() -> Unit) = { Icon(Icons.Default.Search, null) }
}
