/*
 * Builds one menu entry: invoke composes MenuButton with the localized "menu.extension" label and
 * the extension_30 drawable, and passes it a lambda that forwards to the held callback.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.extension_30
import io.github.zendelor.widget.MenuButton
import org.jetbrains.compose.resources.painterResource

internal class ExtensionButton(
    private val extension: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuButton(
            readI18n("menu.extension"),
            painterResource(Res.drawable.extension_30)
        ) {
            // Runs only when MenuButton calls this lambda; invoke never calls the callback
            // directly.
            extension()
        }
    }
}
