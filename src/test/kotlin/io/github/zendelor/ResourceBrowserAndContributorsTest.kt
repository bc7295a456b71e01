/*
 * Covers the resource browser's login against a StandInServer, and the contributors page with its
 * outside link. The login helper fills both fields, submits, and waits for a message while idling
 * the main looper. It then reads that message's text colour from its text layout, so the test can
 * tell an error from a success by colour. The login test also checks that the user id and session
 * cookie are kept in CoreData and written to its JSON file, and that the same login fails once the
 * server is stopped.
 */
package io.github.zendelor

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import io.github.zendelor.config.CoreData
import io.github.zendelor.config.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourceBrowserAndContributorsTest {
    @get:Rule
    val rule = AppTestRule()

    /**
     * Used both for filesDir and for Robolectric's record of the activities the app starts.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Logs in with [user] and [password]; returns the colour of the message that [expected] shows in. */
    private fun login(user: String, password: String, expected: String): Color {
        rule.onNode(hasSetTextAction() and hasText("User name")).performTextReplacement(user)
        rule.onNode(hasSetTextAction() and hasText("Password")).performTextReplacement(password)
        rule.onNodeWithText("Log in").performClick()
        rule.waitUntil(5000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodes(hasText(expected, substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        // The GetTextLayoutResult action adds the node's current layout to the list. single()
        // requires exactly one layout, and the style colour in its input is the colour the text is
        // drawn in.
        val layout = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText(expected, substring = true).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
        return layout.single().layoutInput.style.color
    }

    @Test
    fun loginAgainstTheResourceSite() {
        val server = StandInServer.fromFile(0, File("stubs/standin/data.json")).start()
        launchApp()
        // This is set after launch, because Koin holds Settings only once the app has started; it
        // points the browser at the local server.
        KoinPlatform.getKoin().get<Settings>().resourceSiteAddress = "http://localhost:${server.port}"
        rule.onNodeWithText("Resource browser").performClick()
        // The expected colours come from the default light scheme, so these checks hold only while
        // the app shows messages in that scheme's error and primary colours.
        val error = lightColorScheme().error
        assertEquals(error, login("alice", "wrong", "Wrong user name or password"))
        // An empty user name is refused before any password check takes place.
        assertEquals(error, login("", "secret", "User name is empty"))
        assertEquals(lightColorScheme().primary, login("alice", "secret", "Welcome, alice"))
        val coreData = KoinPlatform.getKoin().get<CoreData>()
        assertEquals(7, coreData.userId)
        // Only the cookie's name is compared, because its value is a random UUID created on each
        // login.
        assertEquals(listOf("session"), coreData.loginCookie.map { it.substringBefore('=') })
        val saved = File(app.filesDir, "config/CoreData.json").readText()
        // The saved JSON must hold the same id and cookie as memory, written compactly with no
        // spaces after the colons.
        assertTrue(saved.contains("\"userId\":7") && saved.contains("\"loginCookie\":[\"${coreData.loginCookie[0]}\"]"))
        // Once the server has stopped, the same good login must fail with a connection error shown
        // in the error colour.
        server.stop()
        assertEquals(error, login("alice", "secret", "Connection refused"))
    }

    @Test
    fun contributorsLinkAndBack() {
        val scenario = launchApp()
        rule.onNodeWithText("Contributors").performClick()
        listOf("Alice", "Mallory", "@Example Studio @sample_dev Rusted Warfare").forEach { rule.onNodeWithText(it).assertExists() }
        // Clicks at 80% of the width and halfway down the line that holds this text; the test
        // expects the click to start a view intent.
        rule.onNodeWithText("赞助者列表", substring = true).performTouchInput { click(Offset(width * 0.8f, height / 2f)) }
        // nextStartedActivity takes the next intent from Robolectric's record of started
        // activities, which the click should have added.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://donate.example/a/developer", intent.dataString)
        // Back must leave the contributors page and return to the main menu, which is checked by
        // Skirmish being shown.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Alice").assertDoesNotExist()
        rule.onNodeWithText("Skirmish").assertExists()
    }
}
