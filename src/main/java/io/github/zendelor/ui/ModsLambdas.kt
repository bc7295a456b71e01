/*
 * Holds the icons, one image and one spacer used by the mods screen as composable lambda values,
 * each a single shared instance. Every one passes a null content description, so none is announced
 * by accessibility services. The painter-based ones load drawables from the generated Res accessor
 * through painterResource, while the vector ones use Material icons. Receiver types limit where
 * two of them can run: missingMapImage only inside a Column and itemSpacer only as lazy-list item
 * content. Five of them are fixed at 30dp, and searchIcon and deleteIcon keep the default icon
 * size.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.cancel
import io.github.zendelor.rwpp_core.generated.resources.error_missingmap
import io.github.zendelor.rwpp_core.generated.resources.file_open
import io.github.zendelor.rwpp_core.generated.resources.replay_30
import org.jetbrains.compose.resources.painterResource

/**
 * Shared composable lambda instances used in Mods.kt.
 */
object ModsLambdas {

    /**
     * The ColumnScope receiver means this can only run inside a Column's content; the image is
     * fixed at 100dp square.
     */
    internal val missingMapImage: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(Res.drawable.error_missingmap),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
        )
    }

    /**
     * Fixed at 30dp, the same size as the file_open, cancel and replay_30 icons below.
     */
    internal val doneIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Done,
            contentDescription = null,
            modifier = Modifier.size(30.dp),
        )
    }

    /**
     * Loads the file_open drawable through painterResource when composed, at the same fixed 30dp
     * as doneIcon.
     */
    internal val fileOpenIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.file_open),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
        )
    }

    /**
     * No size modifier, so the Icon keeps its default size rather than the 30dp used by its
     * siblings.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
        )
    }

    /**
     * The tint is read from MaterialTheme at composition, so it follows the active color scheme.
     */
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.surfaceTint,
        )
    }

    /**
     * The LazyItemScope receiver means this is emitted as an item inside a lazy list, taking a
     * 50dp square.
     */
    internal val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(50.dp),
        )
    }

    /**
     * Follows the same painter-based, 30dp pattern as fileOpenIcon, drawing the cancel drawable.
     */
    internal val cancelIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.cancel),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
        )
    }

    /**
     * Uses the same 30dp painter pattern as fileOpenIcon. ResourceBrowserReplayIcon draws this
     * same drawable at the same size.
     */
    internal val replayIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.replay_30),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
        )
    }
}
