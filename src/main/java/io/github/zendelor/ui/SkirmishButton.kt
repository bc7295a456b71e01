/*
 * Builds one menu entry whose MenuButton lambda forwards to the held callback, with the swords_30
 * drawable as its icon.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import io.github.zendelor.i18n.I18nType
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.swords_30
import io.github.zendelor.widget.MenuButton
import org.jetbrains.compose.resources.painterResource

internal class SkirmishButton(
    private val skirmish: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The only button here that passes I18nType.RW to readI18n; the others call it with the
        // key alone.
        MenuButton(
            readI18n("menus.singlePlayer.skirmish", I18nType.RW),
            painterResource(Res.drawable.swords_30)
        ) {
            // The skirmish callback runs only when MenuButton calls this lambda.
            skirmish()
        }
    }
}
