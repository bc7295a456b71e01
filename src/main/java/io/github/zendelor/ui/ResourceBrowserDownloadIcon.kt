/*
 * Draws the resource browser's download icon from the generated download drawable.
 */
package io.github.zendelor.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.download
import org.jetbrains.compose.resources.painterResource

internal object ResourceBrowserDownloadIcon {
    /**
     * It is called as a plain composable with no parameters, and the object holds no state.
     */
    @Composable
    fun invoke() {
        // The tint follows the theme's surfaceTint, so it changes with the color scheme. With no
        // size modifier, Material3's default icon size applies.
        Icon(painter = painterResource(Res.drawable.download), null, tint = MaterialTheme.colorScheme.surfaceTint)
    }
}
