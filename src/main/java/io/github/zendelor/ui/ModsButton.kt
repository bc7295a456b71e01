/*
 * Builds one menu entry: invoke composes MenuButton with the localized "menu.mods" label and the
 * dns_30 drawable, and passes a lambda wrapping the held callback.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.dns_30
import io.github.zendelor.widget.MenuButton
import org.jetbrains.compose.resources.painterResource

internal class ModsButton(
    private val mods: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuButton(
            readI18n("menu.mods"),
            painterResource(Res.drawable.dns_30)
        ) {
            // The mods callback runs only when MenuButton calls this lambda.
            mods()
        }
    }
}
