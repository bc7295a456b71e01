/*
 * Draws one row of a lazy list for a blacklist entry, as a composable function object that the
 * list calls with its item scope and index. It reads the entry from the shared snapshot list by
 * that index, shows its name and uuid on single ellipsized lines, and passes taps on the delete
 * and info icons to the caller's callbacks with the same index. Whether the row animates its
 * placement depends on the injected Settings flag.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.github.zendelor.config.Blacklist
import io.github.zendelor.config.Settings
import org.koin.compose.koinInject

class BlacklistItem(
    private val blacklists: SnapshotStateList<Blacklist>,
    private val onDeleteSource: (Int) -> Unit,
    private val onTapInfoButton: (Int) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must be within blacklists; reading through the snapshot list makes this row
        // recompose when that entry changes.
        val blacklist = blacklists[index]

        Row(
            modifier = Modifier
                .then(
                    if (koinInject<Settings>().enableAnimations) {
                        with(itemScope) { Modifier.animateItem() }
                    } else {
                        Modifier
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1F) gives the text column the width the icon row leaves, so long names
            // ellipsize instead of pushing the icons off the row.
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = blacklist.name,
                    modifier = Modifier.padding(3.dp),
                    style = MaterialTheme.typography.headlineMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = blacklist.uuid,
                    modifier = Modifier.padding(3.dp),
                    style = MaterialTheme.typography.bodySmall,
                    textDecoration = TextDecoration.Underline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    Icons.Default.Delete,
                    null,
                    modifier = Modifier.padding(5.dp).clickable {
                        // Only the position is passed, so the caller must resolve it against the
                        // same list.
                        onDeleteSource(index)
                    }
                )
                Icon(
                    Icons.Default.Info,
                    null,
                    modifier = Modifier.padding(start = 5.dp, top = 5.dp, end = 20.dp, bottom = 5.dp).clickable {
                        onTapInfoButton(index)
                    }
                )
            }
        }
    }
}
