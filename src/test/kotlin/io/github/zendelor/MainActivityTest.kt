/*
 * Checks that the first screen after launch holds every main menu label. containsAll ignores order
 * and extra texts, and the full list of texts is the failure message.
 */
package io.github.zendelor

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = AppTestRule()

    @Test
    fun showsTheMainMenu() {
        launchApp()
        val texts = rule.texts()
        val menu = listOf("Skirmish", "Missions", "Multiplayer", "Mods", "Replays", "Resource browser", "Settings", "Sandbox", "Extensions", "Contributors")
        assertTrue(texts.toString(), texts.containsAll(menu))
    }
}
