/*
 * Checks the mods screen and the reload overlay by driving the whole app under Robolectric. Each
 * test prepares the engine folder under filesDir before launchApp, so the app finds the mod
 * folders and the settings file when it starts. It then clicks through the compose rule and
 * listens on GlobalEventChannel for ReloadModEvent and ReloadModFinishedEvent. Where work is
 * posted to the main looper, the tests idle that looper by hand so the posted work runs.
 */
package io.github.zendelor

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import gameengine.GameEngine
import io.github.zendelor.event.GlobalEventChannel
import io.github.zendelor.event.broadcast
import io.github.zendelor.event.events.ReloadModEvent
import io.github.zendelor.event.events.ReloadModFinishedEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ModsTest {
    @get:Rule
    val rule = AppTestRule()

    /**
     * This is the folder the app reads mods and settings from, so it must be filled before
     * launchApp is called.
     */
    private val engine = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "engine")

    @Test
    fun aDisabledModIsReloadedOut() {
        // Two mod folders, both listed as enabled, so the screen is expected to show both switches
        // on.
        listOf("alpha", "beta").forEach { File(engine, "mods/$it").mkdirs() }
        File(engine, "settings.properties").writeText("enabledMods=alpha,beta\n")
        launchApp()
        val events = mutableListOf<String>()
        // The listeners are added after launch and record the order they fire in, so the test can
        // tell that start came before end and that each fired only once.
        GlobalEventChannel.subscribeAlways<ReloadModEvent> { events += "start" }
        GlobalEventChannel.subscribeAlways<ReloadModFinishedEvent> { events += "end" }
        rule.onNodeWithText("Mods").performClick()
        rule.onNodeWithText("alpha").assertIsOn()
        // Turning beta off leaves alpha as the only mod that stays on.
        rule.onNodeWithText("beta").assertIsOn().performClick().assertIsOff()
        rule.onNodeWithText("Apply").performClick()
        // Reload work may be posted to the main looper, so idling it inside the wait lets that
        // work run; the wait ends once both events have arrived or 5000 ms pass.
        rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); events.size == 2 }
        assertEquals(listOf("start", "end"), events)
        // The applied choice must reach the engine's enabledMods setting, with the switched-off
        // mod removed.
        assertEquals(listOf("alpha"), GameEngine.enabledMods)
        rule.onNodeWithTag("reloading").assertDoesNotExist()
    }

    @Test
    fun theOverlayShowsFromStartToEnd() {
        launchApp()
        // With auto advance off, frames move only when the test asks, so one frame after each
        // broadcast shows exactly what that event changed.
        rule.mainClock.autoAdvance = false
        // broadcast suspends, so runBlocking waits for it to return before the looper is idled.
        runBlocking { broadcast(ReloadModEvent()) }
        shadowOf(Looper.getMainLooper()).idle()
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithTag("reloading").assertExists()
        runBlocking { broadcast(ReloadModFinishedEvent()) }
        shadowOf(Looper.getMainLooper()).idle()
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithTag("reloading").assertDoesNotExist()
    }

    @Test
    fun anEmptyModFolderListsNothing() {
        launchApp()
        rule.onNodeWithText("Mods").performClick()
        // No mod folders were created, so the list must hold no toggleable rows at all.
        rule.onAllNodes(isToggleable()).assertCountEquals(0)
    }
}
