/*
 * Builds one menu entry: invoke composes MenuButton with the localized "menu.sandbox" label and
 * the edit_square_30 drawable, and passes a lambda wrapping the held callback.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.edit_square_30
import io.github.zendelor.widget.MenuButton
import org.jetbrains.compose.resources.painterResource

internal class SandboxButton(
    private val sandbox: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuButton(
            readI18n("menu.sandbox"),
            painterResource(Res.drawable.edit_square_30)
        ) {
            // The sandbox callback runs only when MenuButton calls this lambda.
            sandbox()
        }
    }
}
