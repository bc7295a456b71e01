/*
 * Drives the multiplayer screen against a StandInServer that reads data.json and listens on a free
 * local port. The tests add a room list and game servers, use the room filters and the creator
 * blacklist in settings, join a room with a password, and check the messages for servers that
 * can't be reached or that refuse. Small helpers cover the repeated steps: finding a field by its
 * label, waiting for text, checking which map names are shown, and answering the password
 * question. A new server is started for each test and stopped after it. The last test checks room
 * ordering directly, without the UI.
 */
package io.github.zendelor

import android.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.input.key.Key
import gameengine.GameEngine
import io.github.zendelor.event.GlobalEventChannel
import io.github.zendelor.event.events.CloseUIPanelEvent
import io.github.zendelor.game.Game
import io.github.zendelor.net.RoomDescription
import io.github.zendelor.net.getSorted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MultiplayerTest {
    @get:Rule
    val rule = AppTestRule()

    /**
     * Port 0 lets the system pick a free port; host then reads back the port that was actually
     * bound.
     */
    private val server = StandInServer.fromFile(0, File("stubs/standin/data.json")).start()
    private val host = "localhost:${server.port}"

    @After
    fun stopServer() = server.stop()

    /**
     * A text field's node also carries its label text, so this matches the first node that both
     * takes text input and holds the label.
     */
    private fun field(label: String) = rule.onAllNodes(hasSetTextAction() and hasText(label)).onFirst()

    /**
     * The match is on a substring, so a label that sits inside a longer row, such as a room line,
     * still counts.
     */
    private fun waitFor(text: String) = rule.waitUntil(5000) {
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Each of the four map names must show exactly once if it is listed in maps and not at all
     * otherwise. The map name is the assertion message, so a failure names it. For example,
     * shown("Lake Shore") passes only when one node holds Lake Shore and no node holds any of the
     * other three.
     */
    private fun shown(vararg maps: String) = listOf("Lake Crossing", "Desert Ridge", "Lake Shore", "Frozen Valley").forEach {
        rule.onAllNodes(hasText(it, substring = true)).fetchSemanticsNodes().size.let { count ->
            assertEquals(it, if (it in maps) 1 else 0, count)
        }
    }

    private fun addServer(name: String, address: String, type: String) {
        rule.onNodeWithText("Add server").performClick()
        field("Name").performTextInput(name)
        field("Address").performTextInput(address)
        // type is the label of the kind to pick, here either RoomList or Server.
        rule.onNodeWithText(type).performClick()
        rule.onNodeWithText("Apply").performClick()
    }

    /**
     * Targets the field whose sibling holds the password prompt, types the answer into it, then
     * presses Enter to submit.
     */
    private fun answer(text: String) = rule.onNode(hasSetTextAction() and hasAnySibling(hasText("This server wants a password")))
        .apply { performTextInput(text) }.performKeyInput { pressKey(Key.Enter) }

    /**
     * Goes from a label to its parent and takes the first toggleable child, for rows where the
     * checkbox sits beside the label rather than in it.
     */
    private fun SemanticsNodeInteraction.checkbox() = onParent().onChildren().filter(isToggleable()).onFirst()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun serversRoomsFiltersBlacklistAndJoining() {
        val app = launchApp()
        rule.onNodeWithText("Multiplayer").performClick()
        addServer("Rooms", host, "RoomList")
        // A path under /game/ names a single game server, while the room list is served at the
        // bare host.
        addServer("Main", "$host/game/main", "Server")
        waitFor("Main Server")
        // This text comes from the game server's info packet, so it proves the info was fetched
        // and shown in the row.
        rule.onNodeWithText("Open to all", substring = true).assertExists()
        app.onActivity { activity ->
            val shot = activity.drawWindow()
            // getPixels fills the array row by row with a stride of width, so the array covers the
            // whole window.
            val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
            // The assertion only needs one pixel of that exact colour anywhere in the window.
            assertTrue("the server's green icon", Color.rgb(0x2E, 0x7D, 0x32) in pixels)
        }
        // Once this list is the default, it is expected to load by itself after the restart below.
        rule.onNodeWithText("Use as default list", useUnmergedTree = true).checkbox().performClick()

        // restart closes the activity and stops Koin before relaunching, so the room list shows up
        // here only if the choice was saved.
        app.restart()
        rule.onNodeWithText("Multiplayer").performClick()
        waitFor("Lake Crossing")
        shown("Lake Crossing", "Desert Ridge", "Lake Shore", "Frozen Valley")

        rule.onNodeWithContentDescription("Settings").performClick()
        // Hiding in-game rooms is expected to leave two of the four, so Desert Ridge and Frozen
        // Valley must be the rooms in game.
        rule.onNodeWithText("Hide rooms in game").performClick()
        shown("Lake Crossing", "Lake Shore")
        // The map filter narrows the list by name, here down to Lake Shore alone.
        field("Map").performTextInput("Shore")
        shown("Lake Shore")
        // Clearing the filter and switching hiding off again restores all four rooms before the
        // dialog closes, so the blacklist step starts from the full list.
        field("Map").performTextReplacement("")
        rule.onNodeWithText("Hide rooms in game").performClick()
        rule.onNodeWithText("OK").performClick()

        rule.onNodeWithText("Desert Ridge", substring = true).performClick()
        // Frozen Valley is expected to disappear along with Desert Ridge, so both rooms must have
        // the same creator.
        rule.onNodeWithText("Blacklist the creator").performClick()
        shown("Lake Crossing", "Lake Shore")
        rule.onNodeWithContentDescription("Settings").performClick()
        // Finds the settings row that holds uB and clicks its first clickable child, which removes
        // that entry; afterwards all four rooms are expected back.
        rule.onNodeWithText("uB", useUnmergedTree = true).onParent().onChildren().filter(hasClickAction()).onFirst().performClick()
        rule.onNodeWithText("OK").performClick()
        shown("Lake Crossing", "Desert Ridge", "Lake Shore", "Frozen Valley")

        // The name typed here is checked against Game.userName at the end of the test.
        field("User name").performTextReplacement("Zed")
        rule.onNodeWithText("Lake Shore", substring = true).performClick()
        rule.onNodeWithText("Join the room").performClick()
        waitFor("This server wants a password")
        // A wrong answer leads to the Wrong password warning, which must be dismissed with OK
        // before the room can be joined again.
        answer("nope")
        waitFor("Wrong password")
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Lake Shore", substring = true).performClick()
        rule.onNodeWithText("Join the room").performClick()
        waitFor("This server wants a password")
        answer("letmein")
        // Success is seen in the engine: the running game is multiplayer at Lake Shore's address.
        // That address points at game/locked on this server, since the room list replaces {host}
        // with the server's host and port.
        rule.waitUntil(5000) { GameEngine.running == "multiplayer $host/game/locked" }

        val closed = mutableListOf<String>()
        // The listener is subscribed before the exit click, so it catches the CloseUIPanelEvent
        // that exiting sends.
        GlobalEventChannel.subscribeAlways<CloseUIPanelEvent> { closed += it.name }
        rule.onNodeWithContentDescription("exit").performClick()
        rule.waitForIdle()
        assertEquals(listOf("multiplayer"), closed)
        assertEquals("Zed", KoinPlatform.getKoin().get<Game>().userName)
    }

    @Test
    fun unreachableAndRefusedServers() {
        launchApp()
        rule.onNodeWithText("Multiplayer").performClick()
        // Nothing listens on localhost port 1 here, so this server is expected to stay unreachable
        // while the Closed server loads.
        addServer("Nowhere", "localhost:1/game/main", "Server")
        addServer("Closed", "$host/game/closed", "Server")
        waitFor("Closed Server")
        rule.onNodeWithText("Nowhere", substring = true).assertExists()
        // Clicking a server that refuses to let players join shows the reason it gave as a
        // warning.
        rule.onNodeWithText("Closed Server", substring = true).performClick()
        waitFor("The server is full")
        rule.onNodeWithText("OK").performClick()
        // Joining by an address typed straight into the field takes the same error path and shows
        // the connection error.
        field("Address").performTextInput("localhost:1/game/main")
        rule.onNodeWithText("Join").performClick()
        waitFor("Connection refused")
    }

    @Test
    fun openRoomsFirstThenFullerRooms() {
        // Only the id, status and player count differ between rooms; every other field is the
        // same.
        fun room(id: String, status: String, players: Int?) = RoomDescription(id, "A", "m", status, "1", playerCurrentCount = players, address = "")
        // The expected order puts open battleroom rooms first, sorted by more players first, with
        // a null count after any number. The in-game room comes last. So the order is 4 (5
        // players), 2 (1), 3 (null), and then 1, even though it has 9 players.
        val sorted = listOf(room("1", "ingame", 9), room("2", "battleroom", 1), room("3", "battleroom", null), room("4", "battleroom", 5)).getSorted()
        assertEquals(listOf("4", "2", "3", "1"), sorted.map { it.uuid })
    }
}
