/*
 * Tests services that all screens share, each one after launchApp so that Koin and the UI are up.
 * It covers configs saved when the app stops and loaded again on start, and a broken config file
 * falling back to defaults. It also covers key presses offered to KeyboardEvent listeners, events
 * sent with broadcastIn, strings from the app's and the game's tables, and the question, dialog
 * and warning popups held by UI. The koin helper fetches from whatever Koin is running, so after a
 * restart it returns the new instances.
 */
package io.github.zendelor

import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.pressKey
import androidx.compose.material3.Text
import androidx.test.core.app.ApplicationProvider
import io.github.zendelor.config.Blacklist
import io.github.zendelor.config.Blacklists
import io.github.zendelor.config.MultiplayerPreferences
import io.github.zendelor.config.ServerConfig
import io.github.zendelor.config.Settings
import io.github.zendelor.event.GlobalEventChannel
import io.github.zendelor.event.broadcastIn
import io.github.zendelor.event.events.CloseUIPanelEvent
import io.github.zendelor.event.events.KeyboardEvent
import io.github.zendelor.i18n.I18nType
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.ui.UI
import io.github.zendelor.ui.composeWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import java.io.File

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    @get:Rule
    val rule = AppTestRule()

    private inline fun <reified T : Any> koin(): T = KoinPlatform.getKoin().get()

    @Test
    fun configsAreKeptAcrossARestart() {
        val app = launchApp()
        // Each change is made only on the instance Koin holds and nothing is saved by hand, so the
        // values survive only if stopping the app saves them.
        koin<Settings>().enableAnimations = false
        koin<Blacklists>().blacklists.add(Blacklist("B", "r2"))
        koin<MultiplayerPreferences>().allServerConfig.add(ServerConfig("localhost:1", "home"))
        // restart closes the activity, stops Koin and launches again, so the values read below
        // come from the saved files.
        app.restart()
        assertFalse(koin<Settings>().enableAnimations)
        assertEquals(listOf(Blacklist("B", "r2")), koin<Blacklists>().blacklists)
        assertEquals("home", koin<MultiplayerPreferences>().allServerConfig.single().name)
    }

    @Test
    fun anUnreadableConfigFileLeavesTheDefaults() {
        val folder = File(ApplicationProvider.getApplicationContext<android.content.Context>().filesDir, "config").apply { mkdirs() }
        // Settings.json can't be parsed, so Settings keeps its defaults. The valid
        // MultiplayerPreferences.json beside it is still read, so one bad file doesn't stop the
        // others from loading.
        File(folder, "Settings.json").writeText("{not json")
        File(folder, "MultiplayerPreferences.json").writeText("""{"defaultRoomList":"rooms"}""")
        launchApp()
        assertTrue(koin<Settings>().enableAnimations)
        assertEquals("rooms", koin<MultiplayerPreferences>().defaultRoomList)
    }

    @Test
    fun anInterceptedKeyPressIsConsumed() {
        launchApp().onActivity { activity ->
            val codes = mutableListOf<Int>()
            // Marking the event as intercepted is what should make dispatchKeyEvent return true.
            val listener = GlobalEventChannel.subscribeAlways<KeyboardEvent> { codes += it.keyCode; it.isIntercepted = true }
            // The key down is consumed. The key up returns false and never reaches the listener,
            // since codes ends up holding F only once, so listeners see key downs only.
            assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F)))
            assertFalse(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_F)))
            // After the listener is unregistered, G is neither recorded nor consumed.
            GlobalEventChannel.unregisterListener(listener)
            assertFalse(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_G)))
            assertEquals(listOf(KeyEvent.KEYCODE_F), codes)
        }
    }

    @Test
    fun broadcastInReachesTheListeners() {
        launchApp()
        val names = mutableListOf<String>()
        val listener = GlobalEventChannel.subscribeAlways<CloseUIPanelEvent> { names += it.name }
        CloseUIPanelEvent("multiplayer").broadcastIn()
        // waitForIdle gives the delivery time to run before the listener is removed and the list
        // is checked.
        rule.waitForIdle()
        GlobalEventChannel.unregisterListener(listener)
        assertEquals(listOf("multiplayer"), names)
    }

    @Test
    fun stringsOfTheAppAndOfTheGame() {
        launchApp()
        // With an argument given, the string comes back with that argument filled in.
        assertEquals("Author: Ann", readI18n("extension.author", I18nType.RWPP, "Ann"))
        assertEquals("Save multiplayer replays", readI18n("settings.saveReplays", I18nType.RW))
        // A key that doesn't exist comes back unchanged as the key itself, both from the default
        // table and from the RW table.
        assertEquals("no.such.key", readI18n("no.such.key"))
        assertEquals("no.such.key", readI18n("no.such.key", I18nType.RW))
    }

    @Test
    fun theQuestionDialogHandsOnTheAnswer() {
        launchApp()
        val answers = mutableListOf<String>()
        UI.showQuestion("Password", "This server wants a password") { answers += it }
        rule.onNodeWithText("This server wants a password").assertIsDisplayed()
        val field = rule.onNode(hasSetTextAction())
        // Enter on an empty field leaves the question open, so an empty answer is not accepted.
        field.performKeyInput { pressKey(Key.Enter) }
        rule.onNodeWithText("This server wants a password").assertIsDisplayed()
        field.performTextInput("letmein")
        field.performKeyInput { pressKey(Key.Enter) }
        rule.onNodeWithText("This server wants a password").assertDoesNotExist()
        // The callback receives the typed text exactly once, and UI.question is cleared after the
        // answer.
        assertEquals(listOf("letmein"), answers)
        assertEquals(null, UI.question)
    }

    @Test
    fun dialogAndWarningShowUntilDismissed() {
        launchApp()
        // composeWidget wraps a composable so the dialog can show it; the dialog closes with
        // Close, and the warning below closes with OK.
        UI.showDialog(composeWidget { Text("panel content") })
        rule.onNodeWithText("panel content").assertIsDisplayed()
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("panel content").assertDoesNotExist()
        UI.showWarning("The server is full")
        rule.onNodeWithText("The server is full").assertIsDisplayed()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("The server is full").assertDoesNotExist()
    }
}
