/*
 * Holds the newer layout pieces: a full-screen view card, a scroll bar drawn over a lazy list's
 * content, and a switch bound to a boolean engine setting. The switch reads the setting once and
 * writes it on every toggle.
 */
package io.github.zendelor.widget.v2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import io.github.zendelor.game.Game
import io.github.zendelor.i18n.I18nType
import io.github.zendelor.i18n.readI18n
import org.koin.compose.koinInject

/** A view's card, filling the screen. */
@Composable
fun ExpandedCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    Card(Modifier.fillMaxSize().padding(10.dp).then(modifier)) { content() }

/** The content, with a bar at its right edge that shows where the list is scrolled to. */
@Composable
fun LazyColumnScrollbar(state: LazyListState, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val color = MaterialTheme.colorScheme.secondary
    Box(modifier.drawWithContent {
        // The content is drawn first, so the bar lies on top of it.
        drawContent()
        val total = state.layoutInfo.totalItemsCount
        val visible = state.layoutInfo.visibleItemsInfo.size
        // No bar is drawn when every item is visible or the list is empty.
        if (total > visible && total > 0) {
            // The bar's height is the visible share of the box: 10 of 40 items in a 400 px box
            // gives 100 px.
            val height = size.height * visible / total
            // The free track, 300 px in that example, is divided by the 30 steps the first index
            // can move. First index 15 puts the top at 150 px. coerceAtLeast keeps the divisor at
            // least 1.
            val top = (size.height - height) * state.firstVisibleItemIndex / (total - visible).coerceAtLeast(1)
            // The bar is 4 dp wide and starts 6 dp from the right, leaving a 2 dp gap at the edge.
            drawRect(color, Offset(size.width - 6.dp.toPx(), top), Size(4.dp.toPx(), height))
        }
    }) { content() }
}

/** A switch for the engine's setting [name], labelled by the game's string of [i18nName]. */
@Composable
fun SettingsSwitchComp(name: String, i18nName: String = name) {
    val game = koinInject<Game>()
    // Read once on entering the composition. Each toggle updates this state and Game together.
    var checked by remember { mutableStateOf(game.getConfig<Boolean>(name)) }
    Row(
        Modifier.toggleable(checked) { checked = it; game.setConfig(name, it) }.padding(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(readI18n("settings.$i18nName", I18nType.RW), Modifier.weight(1f))
        Switch(checked, null)
    }
}

enum class LinearAnimationType(val circleDelay: Long, val animDuration: Int) {
    CIRCULAR(100L, 800),
}
