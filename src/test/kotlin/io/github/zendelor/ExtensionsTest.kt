/*
 * Checks the extensions view against folders written under filesDir/extensions before launch. It
 * covers headers and names in section order, the notes for game version, platform and
 * dependencies, the single choice among resource extensions, and that choices survive an app
 * restart.
 */
package io.github.zendelor

import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {
    @get:Rule
    val rule = AppTestRule()

    private val folder = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "extensions")

    /**
     * The folder is created even when info is null, so e-none exists without an info.json.
     */
    private fun extension(id: String, info: String?) = File(folder, id).apply { mkdirs() }.let { dir ->
        info?.let { File(dir, "info.json").writeText(it) }
        dir
    }

    /**
     * A name's toggle is found by going from its text node up to the parent and taking the first
     * toggleable child. The unmerged tree keeps the text as its own node so this walk works.
     */
    private fun box(name: String): SemanticsNodeInteraction =
        rule.onNodeWithText(name, useUnmergedTree = true).onParent().onChildren().filter(isToggleable()).onFirst()

    @Test
    fun sectionsNotesAndChoicesKept() {
        extension("a-plain", """{"id":"plain","displayName":"Plain","author":"Ann","version":"1.0"}""")
        extension("b-newer", """{"id":"newer","displayName":"Newer","minGameVersion":"v1.7.0","supportedPlatforms":["desktop"],"dependencies":["plain"]}""")
        // c-res gets the app's logo from the test classpath as its icon.png; d-res has none.
        File(extension("c-res", """{"id":"res","displayName":"Skins","hasResource":true}"""), "icon.png")
            .writeBytes(javaClass.getResourceAsStream("/composeResources/io.github.zendelor.rwpp_core.generated.resources/drawable/logo.png")!!.readBytes())
        extension("d-res", """{"id":"res2","displayName":"Sounds","hasResource":true}""")
        extension("e-none", null)
        extension("f-broken", "{not json")
        val app = launchApp()
        rule.onNodeWithText("Extensions").performClick()
        val texts = rule.texts()
        // Plain extensions come first, then the Resources header, then those with hasResource.
        // Sounds is missing here and is reached later by scrolling.
        assertEquals(listOf("Extensions", "Plain", "Newer", "Resources", "Skins"),
            texts.filter { it in listOf("Extensions", "Resources", "Plain", "Newer", "Skins") })
        assertEquals(listOf("Needs game version v1.7.0 or newer", "Runs only on: desktop", "Needs: plain"),
            texts.filter { it.startsWith("Needs") || it.startsWith("Runs") })
        // Plain starts off. Checking it, then Skins, then Sounds leaves Sounds as the one chosen
        // resource.
        box("Plain").assertIsOff().performClick()
        box("Skins").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Sounds"))
        box("Sounds").performClick()
        box("Skins").assertIsOff()
        box("Sounds").assertIsOn()

        app.restart()
        rule.onNodeWithText("Extensions").performClick()
        box("Plain").assertIsOn()
        // Newer was never checked, so it stays off after the restart.
        box("Newer").assertIsOff()
        box("Skins").assertIsOff()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Sounds"))
        box("Sounds").assertIsOn()
    }
}
