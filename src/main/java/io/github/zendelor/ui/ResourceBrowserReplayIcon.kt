/*
 * Draws the replay_30 drawable at 30dp for the resource browser, the same image and size as
 * ModsLambdas.replayIcon.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.replay_30
import org.jetbrains.compose.resources.painterResource

internal object ResourceBrowserReplayIcon {
    /**
     * painterResource is itself composable, so this function can only be called during
     * composition.
     */
    @Composable
    fun invoke() {
        // The drawable is loaded through the generated Res accessor. The 30 dp size matches the
        // other icons here, and a null description makes it decorative.
        Icon(painter = painterResource(Res.drawable.replay_30), null, modifier = Modifier.size(30.dp))
    }
}
