// Stand-in for the game engine, a host program that this app can't include. It keeps the engine's
// settings in a file, reads its strings and missions from data files, keeps its replay and mod folders
// under the app's files folder, "runs" a game by opening GameActivity, and joins game servers over HTTP.
package gameengine

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Properties

object GameEngine {
    lateinit var context: Context
    lateinit var folder: File
    private val settings = Properties()
    private val settingsFile get() = File(folder, "settings.properties")

    val strings = Properties().apply {
        GameEngine::class.java.getResourceAsStream("/gameengine/strings.properties")!!.reader().use { load(it) }
    }

    /** Each line of missions.txt: id;name. */
    val missions: List<Pair<String, String>>
        get() = GameEngine::class.java.getResourceAsStream("/gameengine/missions.txt")!!.reader().readLines()
            .filter { it.isNotBlank() }.map { it.substringBefore(';') to it.substringAfter(';') }

    val replayFolder get() = File(folder, "replays")
    val modFolder get() = File(folder, "mods")

    /** What runs, and whether it is paused; the app's views observe both. */
    var running by mutableStateOf<String?>(null)
    var paused by mutableStateOf(false)

    fun start(context: Context) {
        this.context = context.applicationContext
        folder = File(context.filesDir, "engine")
        replayFolder.mkdirs()
        modFolder.mkdirs()
        settings.clear()
        GameEngine::class.java.getResourceAsStream("/gameengine/settings.properties")!!.reader().use { settings.load(it) }
        if (settingsFile.exists()) settingsFile.reader().use { settings.load(it) }
    }

    fun getSetting(name: String): String? = settings.getProperty(name)

    fun setSetting(name: String, value: String) {
        settings.setProperty(name, value)
        settingsFile.writer().use { settings.store(it, null) }
    }

    /** Runs [what] (or the paused game, when null) and shows it. */
    fun run(what: String?) {
        if (what != null) running = what
        paused = false
        context.startActivity(Intent(context, GameActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun pause() {
        paused = true
    }

    val enabledMods: List<String>
        get() = getSetting("enabledMods").orEmpty().split(',').filter { it.isNotEmpty() }

    fun reloadMods(enabled: List<String>) {
        setSetting("enabledMods", enabled.joinToString(","))
    }

    /**
     * Asks the game server at [address] to let [name] in. Returns null when it does (the caller
     * then runs the game), else the server's answer ("password" when it wants one) and its reason.
     */
    fun join(address: String, name: String, password: String?): Pair<String, String>? {
        val query = "name=" + URLEncoder.encode(name, "UTF-8") +
            (password?.let { "&password=" + URLEncoder.encode(it, "UTF-8") } ?: "")
        val connection = URL("http://$address/join?$query").openConnection() as HttpURLConnection
        val answer = Json.parseToJsonElement(connection.inputStream.reader().use { it.readText() }).jsonObject
        val result = answer["result"]!!.jsonPrimitive.content
        if (result == "ok") return null
        return result to answer["reason"]?.jsonPrimitive?.content.orEmpty()
    }
}
