/*
 * Provides fixed labels, a player name field and a settings icon for the multiplayer screens as
 * composable lambda values. Callers pass them into slots or invoke them directly, as
 * MultiplayerContent does with settingsIcon.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each composable lambda is held in a val, so it is built once and every caller receives the same
 * instance across recompositions.
 */
internal object MultiplayerLambdas {
    /**
     * The RowScope receiver lets this content sit directly inside a row-based slot such as button
     * content.
     */
    internal val applyText: @Composable (RowScope.() -> Unit) = { Text("Apply", style = MaterialTheme.typography.bodyLarge) }

    /**
     * The labels here are literal strings, not read through readI18n, so they stay the same
     * whatever language is chosen.
     */
    internal val allowAiText: @Composable (() -> Unit) = { Text("允许 AI") }

    internal val allowSpectatorsText: @Composable (() -> Unit) = { Text("允许观察者") }

    /**
     * This only draws the label, and any copying is done by the control that holds it.
     */
    internal val copyRoomLinkText: @Composable (() -> Unit) = { Text("复制大厅链接到剪贴板") }

    /**
     * This is text only, with no icon, unlike settingsIcon.
     */
    internal val settingsText: @Composable (() -> Unit) = { Text("设置") }

    internal val startText: @Composable (() -> Unit) = { Text("开始") }

    internal val gameSettingsText: @Composable (() -> Unit) = { Text("游戏设置") }

    /**
     * The ColumnScope receiver means this is placed inside a Column. singleLine keeps the field
     * one row high.
     */
    internal val playerNameField: @Composable (ColumnScope.() -> Unit) = { TextField(value = "", onValueChange = {}, label = { Text("玩家名称", style = MaterialTheme.typography.labelLarge) }, modifier = Modifier.padding(horizontal = 50.dp, vertical = 12.dp), singleLine = true, shape = MaterialTheme.shapes.extraLarge) }

    internal val buildText: @Composable (() -> Unit) = { Text("建造") }

    internal val mapText: @Composable (() -> Unit) = { Text("地图") }

    internal val allowJoinInProgressText: @Composable (() -> Unit) = { Text("允许中途加入") }

    /**
     * It has the same content as applyText but is held as a separate lambda instance.
     */
    internal val otherApplyText: @Composable (RowScope.() -> Unit) = { Text("Apply", style = MaterialTheme.typography.bodyLarge) }

    /**
     * It takes no receiver, so it fits any plain composable slot.
     */
    internal val cancelText: @Composable (() -> Unit) = { Text("取消") }

    /**
     * The "Settings" content description lets accessibility services announce the icon.
     */
    internal val settingsIcon: @Composable (() -> Unit) = { Icon(Icons.Default.Settings, "Settings") }
}
