/*
 * Draws the replay_30 drawable from the generated resources as a decorative 30 dp icon.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.replay_30

@Composable
fun ReplayIcon() {
    // painterResource loads the drawable through the Compose Multiplatform resource system, and
    // Icon tints the painter with the inherited content color.
    Icon(
        painter = painterResource(Res.drawable.replay_30),
        contentDescription = null,
        modifier = Modifier.size(30.dp)
    )
}
