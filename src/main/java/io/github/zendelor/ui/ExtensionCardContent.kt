/*
 * Renders the body of one extension card inside a caller's Column: an optional settings button, a
 * bordered preview, a checkbox with name, author and version, warnings, and a selectable
 * description. ExtensionCardContent holds the extension and its callbacks, and its Content
 * function can only be called from a ColumnScope. For extensions that have a resource, the
 * checkbox follows the shared selectedResource; for the rest it follows the extension's own
 * enabled flag. Each toggle is reported back through onCheckedChange.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import io.github.zendelor.external.Extension
import io.github.zendelor.i18n.I18nType
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.utils.compareVersions
import io.github.zendelor.widget.RWCheckbox

/**
 * selectedResource is the caller's current resource choice, compared against this extension. When
 * onCheckedChange is null, a toggle only changes local state, plus the enabled flag for extensions
 * without a resource.
 */
internal class ExtensionCardContent(
    private val extension: Extension,
    private val onClickSettings: () -> Unit,
    private val selectedResource: Extension?,
    private val onCheckedChange: ((Boolean) -> Unit)?
) {
    @Composable
    fun ColumnScope.Content() {
        // The gear icon appears only when the extension has a non-empty settingPanel. Tapping it
        // just runs onClickSettings.
        if (extension.settingPanel.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    Icons.Default.Settings,
                    null,
                    modifier = Modifier.padding(5.dp, 5.dp, 20.dp, 5.dp)
                        .clickable(onClick = onClickSettings)
                    ,
                    tint = MaterialTheme.colorScheme.surfaceTint
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Keyed on selectedResource, so the checked value is rebuilt whenever the caller picks
            // a different resource. Otherwise a toggled value survives recomposition. Example: for
            // a resource extension A, selectedResource = A gives true; after the caller switches
            // to B, it is rebuilt as false.
            val state = remember(selectedResource) {
                mutableStateOf(
                    if (extension.config.hasResource) {
                        selectedResource == extension
                    } else {
                        extension.isEnabled()
                    }
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The bordered card holds ExtensionCardBorderContent, using a square shape with a
                // 3dp border in the secondary colour.
                Card(
                    modifier = Modifier.padding(5.dp),
                    shape = RectangleShape,
                    border = BorderStroke(3.dp, MaterialTheme.colorScheme.secondary),
                ) {
                    ExtensionCardBorderContent(extension)
                }
            }

            Column(
                modifier = Modifier.padding(5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The callback flips state.value itself instead of using the value the
                    // checkbox passes in. The state is updated first, so setEnabled and
                    // onCheckedChange both receive the new value.
                    RWCheckbox(
                        checked = state.value,
                        onCheckedChange = {
                            state.value = !state.value
                            if (!extension.config.hasResource) {
                                // Only extensions without a resource store the change on the
                                // extension. For resource extensions, the selection sticks only if
                                // the caller updates selectedResource through onCheckedChange.
                                extension.setEnabled(state.value)
                            }
                            onCheckedChange?.invoke(state.value)
                        },
                        modifier = Modifier.padding(5.dp)
                    )

                    Text(
                        text = extension.config.displayName,
                        modifier = Modifier.padding(5.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.headlineLarge,
                    )
                }
                // Author and version are filled into localized templates by readI18n, taking the
                // extension.author and extension.version keys from the RWPP set.
                Text(
                    text = readI18n("extension.author", I18nType.RWPP, extension.config.author),
                    modifier = Modifier.padding(2.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Text(
                    text = readI18n("extension.version", I18nType.RWPP, extension.config.version),
                    modifier = Modifier.padding(2.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }

            // The red minimum-version warning appears only when compareVersions returns 1 for the
            // extension's minGameVersion against the literal "v1.6.2".
            if (compareVersions(extension.config.minGameVersion, "v1.6.2") == 1) {
                Text(
                    text = readI18n("extension.minGameVersion", I18nType.RWPP, extension.config.minGameVersion),
                    modifier = Modifier.padding(start = 5.dp, top = 5.dp),
                    color = Color.Red,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // The red platform warning appears when isSupportedForCurrentPlatform is false. It
            // lists every supported platform, joined with ", ".
            if (!extension.isSupportedForCurrentPlatform()) {
                Text(
                    text = readI18n("extension.supportedPlatform", I18nType.RWPP, extension.config.supportedPlatforms.joinToString(", ")),
                    modifier = Modifier.padding(start = 5.dp, top = 5.dp),
                    color = Color.Red,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // The yellow dependency note appears only when dependencies exist, listing them
            // comma-separated.
            if (extension.config.dependencies.isNotEmpty()) {
                Text(
                    text = readI18n("extension.dependencyInfo", I18nType.RWPP, extension.config.dependencies.joinToString(", ")),
                    modifier = Modifier.padding(start = 5.dp, top = 5.dp),
                    color = Color.Yellow,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            // remember has no key here, so this SpanStyle is built once and reused across
            // recompositions. It is passed to ExtensionCardDescription for styled spans.
            val style = remember {
                SpanStyle(
                    color = Color(0xFFADD8E6),
                    fontWeight = FontWeight.W500,
                    fontStyle = FontStyle.Italic,
                    textDecoration = TextDecoration.Underline
                )
            }
            // Wrapping the description in SelectionContainer lets the user select and copy its
            // text.
            SelectionContainer {
                ExtensionCardDescription(extension, style)
            }

            // The 10dp spacer keeps space below the description before the card ends.
            Spacer(Modifier.size(10.dp))
        }
    }
}
