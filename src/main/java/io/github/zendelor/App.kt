/*
 * Builds the app's root screen in Compose. A local view state picks between the scrolling main
 * menu and one full-screen view, and every view gets a close lambda that returns to the menu;
 * UI.showMissionView overrides both. Shared UI state then draws overlays on top: the question
 * card, a dimmed loading layer while mods reload, and dialogs for UI.dialog and UI.warning. The
 * reload layer is driven by effects subscribed to the global event channel, and the root surface
 * takes focus at launch so AppKeyHandler sees key events.
 */
package io.github.zendelor

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import io.github.zendelor.event.GlobalEventChannel
import io.github.zendelor.game.Game
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.ui.ComposeWidget
import io.github.zendelor.ui.ContributorList
import io.github.zendelor.ui.ExtensionButton
import io.github.zendelor.ui.ExtensionsView
import io.github.zendelor.ui.MissionButton
import io.github.zendelor.ui.MissionView
import io.github.zendelor.ui.ModsButton
import io.github.zendelor.ui.ModsView
import io.github.zendelor.ui.MultiplayerButton
import io.github.zendelor.ui.MultiplayerView
import io.github.zendelor.ui.ReplayButton
import io.github.zendelor.ui.ReplaysView
import io.github.zendelor.ui.ResourceBrowserButton
import io.github.zendelor.ui.ResourceBrowserView
import io.github.zendelor.ui.SandboxButton
import io.github.zendelor.ui.SettingsButton
import io.github.zendelor.ui.SettingsView
import io.github.zendelor.ui.SkirmishButton
import io.github.zendelor.ui.UI
import io.github.zendelor.widget.MenuButton
import io.github.zendelor.widget.v2.LineSpinFadeLoaderIndicator
import org.koin.compose.koinInject

/** The views that the main menu opens. */
enum class AppView { Menu, Multiplayer, Mods, Replays, ResourceBrowser, Settings, Extensions, Contributors }

/**
 * Everything runs inside MaterialTheme, so every view reads its colours and typography. The
 * remembered state below lasts across recompositions but starts fresh each time App enters the
 * composition.
 */
@Composable
fun App() = MaterialTheme {
    // The single Game from Koin; menu buttons start play through it, and the continue button is
    // given it.
    val game = koinInject<Game>()
    // Which screen shows; setting it re-runs the when below, and it starts on the menu.
    var view by remember { mutableStateOf(AppView.Menu) }
    // One lambda shared by every view to go back to the menu.
    val close = { view = AppView.Menu }
    // This same state object is handed to QuestionDialogUpdater, the text field's key handler and
    // the submit icon, so each of them can read or change visibility.
    val questionDialogVisible = remember { mutableStateOf(false) }
    // The answer typed into the question field; App itself never resets it between questions.
    val message = remember { mutableStateOf("") }
    // True while mods reload; it decides whether the dimmed overlay is drawn.
    val reloadingMod = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so each subscription is made once while App is composed rather than on every
    // recomposition.
    DisposableEffect(Unit, effect = ReloadingModViewEffect(GlobalEventChannel, reloadingMod))
    // Registers ReloadingModViewFinishedHandler on the global channel, which sets reloadingMod
    // back to false, and removes that listener when App leaves.
    DisposableEffect(Unit, effect = ReloadingModViewFinishedEffect(GlobalEventChannel, reloadingMod))
    QuestionDialogUpdater(questionDialogVisible)
    // Runs on first composition, when the flag is false, and again on every visibility change;
    // each time the flag is false it drops UI.question, so a hidden card cannot come back showing
    // a stale question.
    LaunchedEffect(questionDialogVisible.value) {
        if (!questionDialogVisible.value) UI.question = null
    }
    // Key presses reach the App's key handler while nothing else has the focus.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // onPreviewKeyEvent lets AppKeyHandler see each key before focused children do. The requester
    // sits before focusable so that it attaches to this surface's focus target.
    Surface(Modifier.fillMaxSize().onPreviewKeyEvent(AppKeyHandler).focusRequester(focusRequester).focusable()) {
        Box(Modifier.fillMaxSize()) {
            // Branches are tried in order: the mission view wins over any chosen view. After that,
            // every AppView value has its own branch, so exactly one screen draws.
            when {
                UI.showMissionView -> MissionView()
                view == AppView.Menu -> LazyColumn(Modifier.fillMaxSize()) {
                    // Each button factory returns something callable with the item's
                    // LazyItemScope, and it is invoked here with this.
                    item { SkirmishButton { game.startNewSkirmish() }(this) }
                    item { MissionButton { UI.showMissionView = true }(this) }
                    item { MultiplayerButton { view = AppView.Multiplayer }(this) }
                    item { ModsButton { view = AppView.Mods }(this) }
                    item { ReplayButton { view = AppView.Replays }(this) }
                    item { ResourceBrowserButton { view = AppView.ResourceBrowser }(this) }
                    item { SettingsButton { view = AppView.Settings }(this) }
                    item { SandboxButton { game.startSandbox() }(this) }
                    item { ExtensionButton { view = AppView.Extensions }(this) }
                    // Unlike the other entries, this one builds its MenuButton directly, with a
                    // label translated by readI18n.
                    item { MenuButton(readI18n("menu.contributors"), Icons.Default.Favorite) { view = AppView.Contributors } }
                }
                // Each full-screen view gets the same close lambda back to the menu.
                view == AppView.Multiplayer -> MultiplayerView(close)
                view == AppView.Mods -> ModsView(close)
                view == AppView.Replays -> ReplaysView(close)
                view == AppView.ResourceBrowser -> ResourceBrowserView(close)
                view == AppView.Settings -> SettingsView(close)
                view == AppView.Extensions -> ExtensionsView(close)
                view == AppView.Contributors -> ContributorList(close)
            }
            // Drawn after the when, so it lies above any view in the bottom-right corner; the flag
            // tells it whether the menu is showing. The tag lets UI tests find it.
            Box(Modifier.align(Alignment.BottomEnd).testTag("continue")) {
                AppContinueButton(game, view == AppView.Menu).invoke()
            }
            // The question of UI.showQuestion, over the views.
            val question = UI.question
            // UI.question is copied to a local first so the null check smart-casts it. Both
            // conditions must hold: a visible flag with no question draws nothing, and a question
            // stays hidden until the flag turns true.
            if (questionDialogVisible.value && question != null) {
                Card(Modifier.align(Alignment.Center).padding(20.dp)) {
                    Column(Modifier.padding(10.dp)) {
                        Text(question.title, style = MaterialTheme.typography.headlineSmall)
                        Text(question.message)
                        // Submission goes through AppMessageKeyHandler and the trailing icon, and
                        // both get the typed message and the visibility flag.
                        TextField(
                            message.value,
                            { message.value = it },
                            Modifier.onKeyEvent(AppMessageKeyHandler(message, questionDialogVisible)),
                            singleLine = true,
                            trailingIcon = { AppQuestionSubmitIcon(message, questionDialogVisible).invoke() },
                        )
                    }
                }
            }
            // Drawn last in the Box, so the dimmed layer lies over the menu, any view and the
            // question card; the tag lets tests find it.
            if (reloadingMod.value) {
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).testTag("reloading"), Alignment.Center) {
                    LineSpinFadeLoaderIndicator()
                }
            }
        }
    }

    // Placed outside the Surface and shown whenever UI.dialog is set. A widget that is not a
    // ComposeWidget gives an empty body, and both dismissing and the close button set UI.dialog to
    // null.
    UI.dialog?.let { widget ->
        AlertDialog(
            onDismissRequest = { UI.dialog = null },
            text = { (widget as? ComposeWidget)?.Content() },
            confirmButton = { TextButton({ UI.dialog = null }) { Text(readI18n("dialog.close")) } },
        )
    }
    // A warning text set on UI shows in its own dialog; dismissing and OK both set UI.warning to
    // null.
    UI.warning?.let { reason ->
        AlertDialog(
            onDismissRequest = { UI.warning = null },
            title = { Text(readI18n("dialog.warning")) },
            text = { Text(reason) },
            confirmButton = { TextButton({ UI.warning = null }) { Text(readI18n("dialog.ok")) } },
        )
    }
}
