/*
 * Provides the shared building blocks the views use: menu entries, the exit mark, a bordered card,
 * a thick divider, thin wrappers of checkbox, text field and text button, and a modifier that
 * drops focus on tap. Both public MenuButton overloads wrap their image in a 30 dp Icon and pass
 * it as a slot to the private one. This gives every menu entry the same card, padding and type
 * size.
 */
package io.github.zendelor.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** An entry of the main menu: its icon, then its label. */
@Composable
fun MenuButton(text: String, painter: Painter, onClick: () -> Unit) =
    MenuButton(text, { Icon(painter, null, Modifier.size(30.dp)) }, onClick)

/**
 * The vector counterpart of the Painter overload. Neither icon has a content description, so the
 * label text is what names the entry.
 */
@Composable
fun MenuButton(text: String, imageVector: ImageVector, onClick: () -> Unit) =
    MenuButton(text, { Icon(imageVector, null, Modifier.size(30.dp)) }, onClick)

@Composable
private fun MenuButton(text: String, icon: @Composable () -> Unit, onClick: () -> Unit) {
    Card(onClick, Modifier.fillMaxWidth().padding(5.dp), shape = RoundedCornerShape(10.dp)) {
        Row(Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            icon()
            Spacer(Modifier.size(10.dp))
            Text(text, style = MaterialTheme.typography.headlineSmall)
        }
    }
}

/** The close mark in the top right corner of a view. */
@Composable
fun ExitButton(onExit: () -> Unit) = Box(Modifier.fillMaxWidth()) {
    // Tests find this mark by its content description "exit". Padding comes before size, so the 30
    // dp icon sits 5 dp in from the top right corner, and only the icon itself takes clicks.
    Icon(Icons.Default.Close, "exit", Modifier.align(Alignment.TopEnd).padding(5.dp).size(30.dp).clickable(onClick = onExit))
}

/**
 * A card outlined 2 dp wide in the theme's primary colour, with its content laid out as a column.
 */
@Composable
fun BorderCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) = Card(
    modifier,
    border = BorderStroke(2.dp, MaterialTheme.colorScheme.primary),
) { Column(content = content) }

/**
 * padding is a lambda, read during composition, that gives the space above and below the 3 dp
 * line.
 */
@Composable
fun LargeDividingLine(padding: () -> Dp) =
    HorizontalDivider(Modifier.padding(vertical = padding()), thickness = 3.dp, color = MaterialTheme.colorScheme.primary)

@Composable
fun RWCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) =
    Checkbox(checked, onCheckedChange, modifier)

/**
 * onValueChange comes last so callers can pass it as a trailing lambda. singleLine keeps the field
 * to one line.
 */
@Composable
fun RWSingleOutlinedTextField(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit,
) = OutlinedTextField(
    value, onValueChange, modifier,
    label = { Text(label) },
    leadingIcon = leadingIcon,
    trailingIcon = trailingIcon,
    visualTransformation = visualTransformation,
    singleLine = true,
)

@Composable
fun RWTextButton(
    label: String,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
) = TextButton(onClick, modifier) {
    // The icon, when given, comes before the label inside the button.
    leadingIcon?.invoke()
    Text(label, style = MaterialTheme.typography.bodyLarge)
}

/** A tap outside a text field takes the focus from it. */
fun Modifier.autoClearFocus(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } }
}

data class ScaleAndAlphaArgs(
    val fromScale: Float,
    val toScale: Float,
    val fromAlpha: Float,
    val toAlpha: Float,
)

enum class State { PLACING, PLACED }
