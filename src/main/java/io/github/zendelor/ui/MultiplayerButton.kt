/*
 * Builds one menu entry: invoke composes MenuButton with the localized "menu.multiplayer" label
 * and the group_30 drawable, and passes a lambda wrapping the held callback.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.group_30
import io.github.zendelor.widget.MenuButton
import org.jetbrains.compose.resources.painterResource

internal class MultiplayerButton(
    private val multiplayer: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuButton(
            readI18n("menu.multiplayer"),
            painterResource(Res.drawable.group_30)
        ) {
            // The multiplayer callback runs only when MenuButton calls this lambda.
            multiplayer()
        }
    }
}
