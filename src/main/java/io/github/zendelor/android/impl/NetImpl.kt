/*
 * Carries the app's network calls. A login to the resource site posts a form over
 * HttpURLConnection on the IO dispatcher, keeps the returned cookies both in memory and in
 * CoreData, and reports through a callback on the app scope. Room lists and server info are GET
 * requests to the rooms and info paths of the given host, decoded from JSON. The cookie list is
 * shared state: init loads it, each successful login replaces it, and the next login sends it
 * back.
 */
package io.github.zendelor.android.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import io.github.zendelor.config.ConfigIO
import io.github.zendelor.config.CoreData
import io.github.zendelor.config.Settings
import io.github.zendelor.core.Initialization
import io.github.zendelor.net.InfoPacket
import io.github.zendelor.net.Net
import io.github.zendelor.net.RoomDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.annotation.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@Single
class NetImpl : Net, Initialization, KoinComponent {
    private val json = Json { ignoreUnknownKeys = true }
    private var cookie = listOf<String>()

    /** Restores the resource site's cookie of the last login. */
    override fun init() {
        cookie = get<CoreData>().loginCookie
    }

    override fun openUriInBrowser(uri: String) =
        get<Context>().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    override fun loginInBBS(user: String, password: String, callback: (Result<String>) -> Unit) {
        // Runs on the app's CoroutineScope, so the callback comes back on that scope's dispatcher
        // after the IO work. Any exception from login reaches the callback as a failed Result
        // instead of being thrown.
        get<CoroutineScope>().launch {
            callback(withContext(Dispatchers.IO) { runCatching { login(user, password) } })
        }
    }

    private fun login(user: String, password: String): String {
        val connection = URL(get<Settings>().resourceSiteAddress + "/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The last login's cookies are sent back, joined with "; ".
        if (cookie.isNotEmpty()) connection.setRequestProperty("Cookie", cookie.joinToString("; "))
        connection.outputStream.use {
            // Both fields are URL-encoded as UTF-8; for example, the user "a b" is sent as
            // user=a+b.
            it.write("user=${URLEncoder.encode(user, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}".toByteArray())
        }
        // Only 200 counts as success; any other code reads the error stream instead.
        val success = connection.responseCode == HttpURLConnection.HTTP_OK
        val answer = json.parseToJsonElement((if (success) connection.inputStream else connection.errorStream).reader().use { it.readText() }).jsonObject
        // Either way the body must be a JSON object with a message field, or the !! throws.
        val message = answer["message"]!!.jsonPrimitive.content
        // On a refusal the site's message becomes the failure text, and neither cookie nor
        // CoreData changes.
        if (!success) throw Exception(message)
        // Header names are matched ignoring case. The status line's null key simply fails the
        // nullable equals, and all Set-Cookie values replace the old list.
        cookie = connection.headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten()
        val coreData = get<CoreData>()
        // A missing or non-integer userId throws here, after cookie has already changed but before
        // CoreData is saved.
        coreData.userId = answer["userId"]!!.jsonPrimitive.int
        coreData.loginCookie = cookie
        // Saved at once so the cookie survives a restart; init restores it.
        get<ConfigIO>().saveConfig(coreData)
        return message
    }

    /**
     * address is a host, optionally with a port, without scheme. The JSON must be an array of
     * rooms, and missing optional fields take their defaults.
     */
    override suspend fun getRoomList(address: String): List<RoomDescription> = withContext(Dispatchers.IO) {
        json.decodeFromString(URL("http://$address/rooms").readText())
    }

    /**
     * Same pattern as the room list, with a single object as the reply.
     */
    override suspend fun getInfoPacket(address: String): InfoPacket = withContext(Dispatchers.IO) {
        json.decodeFromString(URL("http://$address/info").readText())
    }
}
