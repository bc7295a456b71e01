/*
 * Binds one float engine setting to a slider. The value is read from Game once and kept in Compose
 * state, and every drag step writes it back to Game.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.github.zendelor.game.Game
import io.github.zendelor.i18n.I18nType
import io.github.zendelor.i18n.readI18n
import org.koin.compose.koinInject

/** A slider from 0 to 1 for the engine's setting [name], labelled by the game's strings. */
@Composable
fun SettingsSliderRW(name: String) {
    val game = koinInject<Game>()
    // remember keeps this first read across recompositions, so a change made to the setting
    // elsewhere does not show until the slider leaves and re-enters the composition.
    var value by remember { mutableFloatStateOf(game.getConfig<Float>(name)) }
    Column(Modifier.padding(5.dp)) {
        Text(readI18n("settings.$name", I18nType.RW))
        Slider(value, { value = it; game.setConfig(name, it) })
    }
}
