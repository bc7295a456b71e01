/*
 * Builds one menu entry whose MenuButton lambda forwards to the held callback; its label reads the
 * "browser.resourceBrowser" key instead of a "menu." key like the sibling buttons.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.public_30
import io.github.zendelor.widget.MenuButton
import org.jetbrains.compose.resources.painterResource

internal class ResourceBrowserButton(
    private val resourceBrowser: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuButton(
            readI18n("browser.resourceBrowser"),
            painterResource(Res.drawable.public_30)
        ) {
            // Reached only through MenuButton's lambda, never from invoke directly.
            resourceBrowser()
        }
    }
}
