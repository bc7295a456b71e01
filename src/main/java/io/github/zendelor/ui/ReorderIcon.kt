/*
 * Draws the drag_30 drawable from the generated Compose resources at the default icon size.
 */
package io.github.zendelor.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.painterResource
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.drag_30

@Composable
fun ReorderIcon() {
    // This is the only icon here with a description, so screen readers announce it as "Reorder"
    // instead of skipping it.
    Icon(
        painter = painterResource(Res.drawable.drag_30),
        contentDescription = "Reorder"
    )
}
