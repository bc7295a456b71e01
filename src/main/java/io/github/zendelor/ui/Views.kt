/*
 * Builds the full-screen views opened from the main menu: missions, replays, mods, the resource
 * site, settings and extensions. Each view is wrapped by ViewCard, whose exit mark and system back
 * both call the onExit it is given; the mission view instead closes itself by clearing
 * UI.showMissionView. Choices are written straight back to Game, ModManager, Settings or
 * EnabledExtensions as they are made. The extension view opens a setting panel by handing a widget
 * to UI.showDialog.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.github.zendelor.config.EnabledExtensions
import io.github.zendelor.config.Settings
import io.github.zendelor.external.Extension
import io.github.zendelor.external.ExternalHandler
import io.github.zendelor.game.Game
import io.github.zendelor.game.mod.ModManager
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.platform.BackHandler
import io.github.zendelor.widget.ExitButton
import io.github.zendelor.widget.RWCheckbox
import io.github.zendelor.widget.RWSingleOutlinedTextField
import io.github.zendelor.widget.RWTextButton
import io.github.zendelor.widget.v2.ExpandedCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/** A view's card: the exit mark, the system back, then the content. */
@Composable
private fun ViewCard(onExit: () -> Unit, content: @Composable () -> Unit) = ExpandedCard {
    // Passing true keeps the handler always enabled, so while a view is composed the system back
    // goes to onExit.
    BackHandler(true, onExit)
    Box {
        ExitButton(onExit)
        Column(Modifier.padding(top = 30.dp)) { content() }
    }
}

@Composable
private fun ListEntry(text: String, onClick: () -> Unit) =
    Card(onClick, Modifier.fillMaxWidth().padding(5.dp)) {
        Text(text, Modifier.padding(10.dp), style = MaterialTheme.typography.titleLarge)
    }

/** The engine's missions; picking one starts it. The App shows the continue button over it. */
@Composable
fun MissionView() {
    val game = koinInject<Game>()
    // Read once when the view enters the composition. Missions added later show only after the
    // view is closed and reopened.
    val missions = remember { game.getAllMissions() }
    ViewCard({ UI.showMissionView = false }) {
        LazyColumn {
            // showMissionView is not cleared here, so the list stays until the exit mark or back
            // clears it.
            items(missions) { mission -> ListEntry(mission.name) { game.playMission(mission) } }
        }
    }
}

/** The replay files, narrowed by the search field; picking one plays it. */
@Composable
fun ReplaysView(onExit: () -> Unit) {
    val game = koinInject<Game>()
    val replays = remember { game.getAllReplays() }
    var search by remember { mutableStateOf("") }
    ViewCard(onExit) {
        RWSingleOutlinedTextField(
            readI18n("replay.search"), search, Modifier.padding(5.dp),
            leadingIcon = ReplaysLambdas.searchIcon,
        ) { search = it }
        LazyColumn {
            // The filter runs again on every keystroke, ignores case and matches anywhere in the
            // name. Typing "b" keeps both "b" and "abc". An empty search matches every replay.
            items(replays.filter { it.name.contains(search, true) }) { replay ->
                ListEntry(replay.name) { game.watchReplay(replay) }
            }
        }
    }
}

/** The engine's mods with their boxes; applying reloads them. */
@Composable
fun ModsView(onExit: () -> Unit) {
    val modManager = koinInject<ModManager>()
    val scope = koinInject<CoroutineScope>()
    // Each mod is paired with a Compose state seeded from isEnabled. The row redraws from that
    // state, and a toggle writes to both the state and the mod.
    val mods = remember { modManager.getAllMods().map { it to mutableStateOf(it.isEnabled) } }
    ViewCard(onExit) {
        RWTextButton(readI18n("mods.apply"), leadingIcon = ModsLambdas.doneIcon) {
            // Toggling only changes isEnabled. The change takes effect when this button launches
            // modReload on the scope from Koin, which is not tied to this composable.
            scope.launch { modManager.modReload() }
        }
        LazyColumn {
            items(mods) { (mod, enabled) ->
                val onToggle = { checked: Boolean -> enabled.value = checked; mod.isEnabled = checked }
                // The whole row is toggleable, and the checkbox calls the same onToggle. A tap on
                // either the name or the box therefore flips both the state and the mod.
                Row(Modifier.toggleable(enabled.value, onValueChange = onToggle), verticalAlignment = Alignment.CenterVertically) {
                    Column { ModsLambdas.missingMapImage(this) }
                    RWCheckbox(enabled.value, onToggle)
                    Text(mod.name, style = MaterialTheme.typography.titleLarge)
                }
            }
            item { ModsLambdas.itemSpacer(this) }
        }
    }
}

/** The resource site: its login card. */
@Composable
fun ResourceBrowserView(onExit: () -> Unit) = ViewCard(onExit) {
    ResourceBrowserLoginCard.invoke(onExit)
}

/** The engine's switches and volumes, and the app's animation switch. */
@Composable
fun SettingsView(onExit: () -> Unit) = ViewCard(onExit) {
    val settings = koinInject<Settings>()
    // Seeded once from Settings. Every toggle of the Row below writes to both this state and
    // Settings.
    var animations by remember { mutableStateOf(settings.enableAnimations) }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        SettingsSwitches()
        SettingsVolumeSliders()
        Row(
            Modifier.toggleable(animations) { animations = it; settings.enableAnimations = it }.padding(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(readI18n("settings.enableAnimations"), Modifier.weight(1f))
            // The switch gets a null handler, so the Row's toggleable takes the tap and the row
            // reads as one on/off control.
            Switch(animations, null)
        }
    }
}

/** The extensions, then the resource extensions, of which one at a time is chosen. */
@Composable
fun ExtensionsView(onExit: () -> Unit) {
    val enabledExtensions = koinInject<EnabledExtensions>()
    // Not wrapped in remember, so getAllExtensions runs on every recomposition of this view.
    val extensions = koinInject<ExternalHandler>().getAllExtensions()
    var selectedResource by remember {
        // The chosen resource extension is the first one whose id equals the stored
        // enabledResourceId, or null when no id matches.
        mutableStateOf(extensions.firstOrNull { it.config.id == enabledExtensions.enabledResourceId })
    }
    @Composable
    fun ExtensionCard(extension: Extension, onCheckedChange: ((Boolean) -> Unit)?) = Card(Modifier.fillMaxWidth().padding(5.dp)) {
        val onClickSettings = {
            UI.showDialog(composeWidget { Column { extension.settingPanel.forEach { (it as? ComposeWidget)?.Content() } } })
        }
        with(ExtensionCardContent(extension, onClickSettings, selectedResource, onCheckedChange)) { Content() }
    }
    ViewCard(onExit) {
        LazyColumn {
            item { extensionHeader()(this) }
            // Extensions without hasResource get a null onCheckedChange. Only resource extensions
            // share the single-choice handler below.
            items(extensions.filter { !it.config.hasResource }) { ExtensionCard(it, null) }
            item { resourceHeader()(this) }
            items(extensions.filter { it.config.hasResource }) { extension ->
                ExtensionCard(extension) { checked ->
                    selectedResource = extension.takeIf { checked }
                    enabledExtensions.enabledResourceId = selectedResource?.config?.id
                }
            }
        }
    }
}
