/*
 * Renders a scrollable credits screen: a sponsor heading whose red suffix is a link that opens a
 * donation page in the browser, followed by three bordered sections filled from fixed strings. The
 * Net service comes from Koin and is used only inside the link listener. The exit button and the
 * back handler both receive the caller's onExit. creditLine supplies the closing line and is
 * invoked with the Column's scope so that its alignment modifier applies.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import io.github.zendelor.net.Net
import io.github.zendelor.platform.BackHandler
import io.github.zendelor.widget.BorderCard
import io.github.zendelor.widget.ExitButton
import io.github.zendelor.widget.LargeDividingLine
import io.github.zendelor.widget.v2.ExpandedCard
import org.koin.compose.koinInject

/**
 * The lambda has a ColumnScope receiver so that Modifier.align is available; it must be invoked
 * inside a Column, as ContributorList does with this.
 */
@Composable
internal fun creditLine(): @androidx.compose.runtime.Composable ColumnScope.() -> Unit = {
    Text(
        "@Example Studio @sample_dev Rusted Warfare",
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = MaterialTheme.typography.bodyLarge,
    )
}

/**
 * onExit is passed both to the exit button and to the back handler, so the caller must leave or
 * hide this screen when it runs.
 */
@Composable
fun ContributorList(
    onExit: () -> Unit
) {
    // The vertical scroll modifier is handed to the card, and rememberScrollState keeps the scroll
    // position across recompositions.
    ExpandedCard(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        // Box stacks its children, so the exit button sits over the column rather than taking a
        // slot in the column's layout.
        Box {
            ExitButton(onExit)
            Column {
                BackHandler(true, onExit)
                // koinInject resolves Net from the Koin container during composition; only the
                // link listener below uses it.
                val net: Net = koinInject()
                // Keyed on net, the listener is rebuilt only when a different Net instance is
                // injected, so recompositions reuse the same object.
                val interactionListener = remember(net) {
                    LinkInteractionListener {
                        net.openUriInBrowser("https://donate.example/a/developer")
                    }
                }
                // The heading is plain text followed by a linked suffix; only the text appended
                // inside withLink is clickable and red.
                val annotatedString = buildAnnotatedString {
                    append("赞助者列表")
                    // A Clickable annotation tagged "contributor" calls the listener on tap
                    // instead of opening a URL itself, so the destination is set in the listener.
                    withLink(
                        LinkAnnotation.Clickable(
                            "contributor",
                            styles = TextLinkStyles(
                                SpanStyle(
                                   color = Color.Red,
                                )
                            ),
                            linkInteractionListener = interactionListener
                        )
                    ) {
                        append(" (为RWRPP赞助一下？)")
                    }
                }
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(10.dp),
                    text = annotatedString,
                    style = MaterialTheme.typography.headlineLarge,
                )
                LargeDividingLine { 5.dp }
                // Sponsor entries live in one semicolon-separated string, and split produces one
                // centered Text per entry. Adding a sponsor therefore means inserting another
                // ";"-delimited name, and only this section sets the onSurface color explicitly.
                BorderCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp)
                ) {
                    "铁锈盒子 (ww.rtsbox.cn);Alice;Bob;Carol;Dave;Erin;Frank;Grace".split(";").forEach { text ->
                        Text(
                            text = text,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(10.dp),
                    text = "贡献者列表",
                    style = MaterialTheme.typography.headlineLarge,
                )
                LargeDividingLine { 5.dp }
                // This uses the same split-and-render pattern as the sponsor card but has no
                // explicit color, so these names use Text's default color.
                BorderCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp)
                ) {
                    "Heidi;Ivan;Judy;Mallory".split(";").forEach { text ->
                        Text(
                            text = text,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(10.dp),
                    text = "特别鸣谢",
                    style = MaterialTheme.typography.headlineLarge,
                )
                LargeDividingLine { 5.dp }
                BorderCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(5.dp)
                ) {
                    // The special-thanks entries are a single comma-separated string shown as one
                    // unsplit Text, so they wrap together as one paragraph.
                    Text(
                        text = "OS,AppImage,RWRPOfficialClient,RMS,persons of china,egypt,QQ,kotlin",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                // creditLine() returns the lambda and (this) invokes it with the Column's
                // ColumnScope, which its align modifier needs.
                creditLine()(this)
            }
        }
    }
}
