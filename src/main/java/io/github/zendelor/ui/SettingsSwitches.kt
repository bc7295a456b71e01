/*
 * Emits a fixed list of settings switches in this order, one SettingsSwitchComp per key, and as a
 * ColumnScope extension it can only be called inside a Column.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import io.github.zendelor.widget.v2.SettingsSwitchComp

@Composable
fun ColumnScope.SettingsSwitches() {
    SettingsSwitchComp(
        "udpInMultiplayer"
    )
    // This is the only entry that passes a second string, saveReplays.
    SettingsSwitchComp(
        "saveMultiplayerReplays",
        "saveReplays"
    )
    SettingsSwitchComp(
        "showChatAndPingShortcuts"
    )
    SettingsSwitchComp(
        "showMapPingsOnBattlefield"
    )
    SettingsSwitchComp(
        "showMapPingsOnMinimap"
    )
    SettingsSwitchComp(
        "showPlayerChatInGame"
    )
}
