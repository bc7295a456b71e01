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
internal object `ComposableSingletons$MultiplayerKt` {
    /**
     * The RowScope receiver lets this content sit directly inside a row-based slot such as button
     * content.
     */
    internal val `lambda$630789269`: @Composable (RowScope.() -> Unit) = { Text("Apply", style = MaterialTheme.typography.bodyLarge) }

    internal val `lambda$1965474509`: @Composable (() -> Unit) = { Text("允许 AI") }

    internal val `lambda$-1315751227`: @Composable (() -> Unit) = { Text("允许观察者") }

    internal val `lambda$1500066343`: @Composable (() -> Unit) = { Text("复制大厅链接到剪贴板") }

    internal val `lambda$-34065712`: @Composable (() -> Unit) = { Text("设置") }

    internal val `lambda$184810246`: @Composable (() -> Unit) = { Text("开始") }

    internal val `lambda$-790115235`: @Composable (() -> Unit) = { Text("游戏设置") }

    /**
     * The ColumnScope receiver means this is placed inside a Column. singleLine keeps the field
     * one row high.
     */
    internal val `lambda$117552016`: @Composable (ColumnScope.() -> Unit) = { TextField(value = "", onValueChange = {}, label = { Text("玩家名称", style = MaterialTheme.typography.labelLarge) }, modifier = Modifier.padding(horizontal = 50.dp, vertical = 12.dp), singleLine = true, shape = MaterialTheme.shapes.extraLarge) }

    internal val `lambda$625798725`: @Composable (() -> Unit) = { Text("建造") }

    internal val `lambda$-1215819389`: @Composable (() -> Unit) = { Text("地图") }

    internal val `lambda$-1525892301`: @Composable (() -> Unit) = { Text("允许中途加入") }

    internal val `lambda$716306625`: @Composable (RowScope.() -> Unit) = { Text("Apply", style = MaterialTheme.typography.bodyLarge) }

    internal val `lambda$1992295539`: @Composable (() -> Unit) = { Text("取消") }

    /**
     * The "Settings" content description lets accessibility services announce the icon.
     */
    internal val `lambda$-1787859108`: @Composable (() -> Unit) = { Icon(Icons.Default.Settings, "Settings") }
}
