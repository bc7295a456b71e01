/*
 * Drives the main menu under Robolectric. It checks that each entry starts GameActivity with the
 * expected GameEngine.running value, that back pauses a game and continue resumes it, that replay
 * search narrows the list, and that settings survive a restart.
 */
package io.github.zendelor

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import gameengine.GameActivity
import gameengine.GameEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GameTest {
    @get:Rule
    val rule = AppTestRule()

    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** The next activity the app started was the engine's game, running [what]. */
    private fun assertGameStarted(what: String) {
        // nextStartedActivity takes the start off the shadow application's queue, so each call
        // checks one new start.
        assertEquals(GameActivity::class.java.name, shadowOf(app as android.app.Application).nextStartedActivity.component!!.className)
        assertEquals(what, GameEngine.running)
        assertFalse(GameEngine.paused)
    }

    @Test
    fun skirmishPausedByBackThenContinued() {
        launchApp()
        // There is no continue content before a game starts, nor while skirmish is running.
        rule.onNodeWithTag("continue").onChildren().assertCountEquals(0)
        rule.onNodeWithText("Skirmish").performClick()
        assertGameStarted("skirmish")
        rule.onNodeWithTag("continue").onChildren().assertCountEquals(0)
        // Builds a real GameActivity and presses back on its dispatcher, which must set
        // GameEngine.paused.
        Robolectric.buildActivity(GameActivity::class.java).setup().get().onBackPressedDispatcher.onBackPressed()
        assertTrue(GameEngine.paused)
        // The continue slot now has content, and clicking it starts the same game again, unpaused.
        rule.onNodeWithTag("continue").performClick()
        assertGameStarted("skirmish")
    }

    @Test
    fun sandboxStarts() {
        launchApp()
        rule.onNodeWithText("Sandbox").performClick()
        assertGameStarted("sandbox")
    }

    @Test
    fun missionsListedAndOneStarted() {
        launchApp()
        rule.onNodeWithText("Missions").performClick()
        rule.onNodeWithText("First Strike").assertExists()
        rule.onNodeWithText("Island Defence").performClick()
        assertGameStarted("mission Island Defence")
        rule.onNodeWithContentDescription("exit").performClick()
        // Picking a mission left the list open; the exit mark closes it.
        rule.onNodeWithText("Island Defence").assertDoesNotExist()
    }

    @Test
    fun replaysNarrowedBySearchAndPlayed() {
        // Only .replay files may become entries, shown without the extension. notes.txt must not
        // appear.
        File(app.filesDir, "engine/replays").apply { mkdirs() }.let { folder ->
            listOf("a.replay", "b.replay", "notes.txt").forEach { File(folder, it).writeText("") }
        }
        launchApp()
        rule.onNodeWithText("Replays").performClick()
        rule.onNodeWithText("a").assertExists()
        rule.onNodeWithText("notes").assertDoesNotExist()
        rule.onNode(hasSetTextAction()).performTextInput("b")
        rule.onNodeWithText("a").assertDoesNotExist()
        // The search field also holds the text "b", so index 1 is the replay entry.
        rule.onAllNodesWithText("b")[1].performClick()
        assertGameStarted("replay b")
    }

    @Test
    fun settingsAreKeptAcrossARestart() {
        val scenario = launchApp()
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("Save multiplayer replays").assertIsOff().performClick()
        rule.onNodeWithText("Animations").assertIsOn().performClick()
        // The first node with a SetProgress action is the master volume slider. It is set straight
        // to 0.25 rather than dragged.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.25f) }
        scenario.restart()
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("Save multiplayer replays").assertIsOn()
        rule.onNodeWithText("Animations").assertIsOff()
        // The volume is read back from GameEngine itself, with a 0.01 tolerance for float
        // rounding.
        assertEquals(0.25f, GameEngine.getSetting("masterVolume")!!.toFloat(), 0.01f)
    }
}
