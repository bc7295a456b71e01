/*
 * Shows the localized text for the key multiplayer.userName. It takes only the font family from
 * headlineMedium, and the rest of its style comes from the ambient text style.
 */
package io.github.zendelor.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import io.github.zendelor.i18n.readI18n

@Composable
fun UserNameText() {
    Text(
        text = readI18n("multiplayer.userName"),
        fontFamily = MaterialTheme.typography.headlineMedium.fontFamily
    )
}
