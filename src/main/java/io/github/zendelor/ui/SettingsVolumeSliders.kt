/*
 * Emits four volume sliders inside a Column, one SettingsSliderRW per key: master, game,
 * interface, then music.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.SettingsVolumeSliders() {
    SettingsSliderRW(
        "masterVolume"
    )
    SettingsSliderRW(
        "gameVolume"
    )
    SettingsSliderRW(
        "interfaceVolume"
    )
    SettingsSliderRW(
        "musicVolume"
    )
}
