/*
 * Two composables for an extension card: an icon decoded from the extension's icon.png, with a
 * bundled fallback image, and a description in which web addresses become clickable links that
 * open through Net.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import io.github.zendelor.external.Extension
import io.github.zendelor.net.Net
import io.github.zendelor.platform.readPainterByBytes
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.error_missingmap
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject

/** The extension's icon, or the placeholder when it has none. */
@Composable
fun ExtensionCardBorderContent(extension: Extension) {
    // Keyed on the extension, so the file is read and decoded once rather than on every
    // recomposition; any failure, such as no icon.png or undecodable bytes, gives null.
    val icon = remember(extension) {
        runCatching { readPainterByBytes(extension.openImageInputStream().use { it.readBytes() }) }.getOrNull()
    }
    // The fallback is resolved here because painterResource is composable and cannot be called
    // inside remember's block.
    Image(icon ?: painterResource(Res.drawable.error_missingmap), extension.config.displayName, Modifier.size(100.dp))
}

/**
 * Matches from http or https up to the next whitespace, so punctuation right after an address is
 * included in the link.
 */
private val linkPattern = Regex("""https?://\S+""")

/** The extension's description; each address in it is a link that opens in the browser. */
@Composable
fun ExtensionCardDescription(extension: Extension, style: SpanStyle) {
    val net = koinInject<Net>()
    val description = extension.config.description
    val text = buildAnnotatedString {
        // start marks where the text after the last match begins, so the text between links is
        // appended plain.
        var start = 0
        linkPattern.findAll(description).forEach { match ->
            append(description.substring(start, match.range.first))
            // A click passes the matched text to Net.openUriInBrowser; the link takes the given
            // style.
            withLink(LinkAnnotation.Clickable(match.value, TextLinkStyles(style)) { net.openUriInBrowser(match.value) }) {
                append(match.value)
            }
            // range.last is inclusive, hence the +1: for a match at 4..13 the plain text resumes
            // at 14.
            start = match.range.last + 1
        }
        // Appends the tail after the last link, or the whole description when it has no links.
        append(description.substring(start))
    }
    Text(text, Modifier.padding(5.dp), style = MaterialTheme.typography.bodyLarge)
}
