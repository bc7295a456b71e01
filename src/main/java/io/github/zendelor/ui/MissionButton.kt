/*
 * Builds one menu entry: invoke composes MenuButton with the localized "menu.mission" label and
 * the destruction_30 drawable, and hands it a lambda that forwards to the held callback.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.destruction_30
import io.github.zendelor.widget.MenuButton
import org.jetbrains.compose.resources.painterResource

internal class MissionButton(
    private val mission: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MenuButton(
            readI18n("menu.mission"),
            painterResource(Res.drawable.destruction_30)
        ) {
            // The mission callback runs only when MenuButton calls this lambda.
            mission()
        }
    }
}
