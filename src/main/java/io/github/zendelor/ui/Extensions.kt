/*
 * Provides composable lambdas for extension screens: a 30 dp file-open icon taken from generated
 * resources, plus two section headers for lazy lists. Each header resolves its title through
 * readI18n at composition and draws a primary-colored headline above a 3 dp primary divider. The
 * headers take LazyItemScope receivers, so they are meant to be passed as lazy list item content.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import io.github.zendelor.i18n.readI18n
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.file_open

import org.jetbrains.compose.resources.painterResource

/**
 * painterResource loads the generated drawable. The fixed 30 dp size sets the icon's dimensions,
 * and the null description marks it decorative.
 */
@Composable
internal fun fileOpenIcon(): @androidx.compose.runtime.Composable () -> Unit = {
    Icon(
        painterResource(Res.drawable.file_open),
        contentDescription = null,
        modifier = Modifier.size(30.dp)
    )
}

/**
 * This is a section header for a lazy list item. resourceHeader uses the same layout with a
 * different key, so style changes belong in both.
 */
@Composable
internal fun extensionHeader(): @androidx.compose.runtime.Composable LazyItemScope.() -> Unit = {
    Column {
        // The title is looked up by key on each composition, so the header shows whatever readI18n
        // returns for "extension.extension".
        Text(
            readI18n("extension.extension"),
            modifier = Modifier.padding(start = 5.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineLarge
        )
        // The padding of 2 dp above and 5 dp below separates the divider from the title and from
        // the first list item.
        HorizontalDivider(
            modifier = Modifier.padding(top = 2.dp, bottom = 5.dp),
            thickness = 3.dp,
            color = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * This mirrors extensionHeader except for the "extension.resource" key.
 */
@Composable
internal fun resourceHeader(): @androidx.compose.runtime.Composable LazyItemScope.(
) -> Unit =
    {
        Column {
            Text(
                readI18n("extension.resource"),
                modifier = Modifier.padding(start = 5.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.headlineLarge
            )
            HorizontalDivider(
                modifier = Modifier.padding(top = 2.dp, bottom = 5.dp),
                thickness = 3.dp,
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
