// Stand-in for the servers this app talks to and can't have here: the game's room-list server, its
// game servers and the resource site. It serves what its data file holds, on the JDK's HTTP server:
//   GET  /rooms                 the room list ("{host}" in an address becomes this server's host:port)
//   GET  /game/<id>/info        a game server's info packet
//   GET  /game/<id>/join?name=&password=   joining: ok, password (wanted), wrong, or refused with a reason
//   POST /login (user, password)           the resource site's login, checked against the data file's users
// Run: main(port, data file); tests start it in-process with StandInServer(port, data).start().
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class StandInServer(port: Int, private val data: JsonObject) {
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
    val port get() = server.address.port

    init {
        server.createContext("/rooms") { reply(it, 200, data["rooms"].toString().replace("{host}", "localhost:${this.port}")) }
        server.createContext("/game/") { exchange ->
            val (id, action) = exchange.requestURI.path.removePrefix("/game/").split('/')
            val game = data["games"]?.jsonObject?.get(id)?.jsonObject
            when {
                game == null -> reply(exchange, 404, """{"message":"no such game"}""")
                action == "info" -> reply(exchange, 200, game["info"].toString())
                else -> reply(exchange, 200, join(game, form(exchange.requestURI.rawQuery)).toString())
            }
        }
        server.createContext("/login") { exchange ->
            val form = form(exchange.requestBody.reader().readText())
            val user = data["users"]!!.jsonArray.map { it.jsonObject }
                .firstOrNull { it["name"]!!.jsonPrimitive.content == form["user"] }
            when {
                form["user"].isNullOrEmpty() -> reply(exchange, 400, """{"message":"User name is empty"}""")
                user == null || user["password"]!!.jsonPrimitive.content != form["password"] ->
                    reply(exchange, 401, """{"message":"Wrong user name or password"}""")
                else -> {
                    exchange.responseHeaders.add("Set-Cookie", "session=${UUID.randomUUID()}")
                    reply(exchange, 200, buildJsonObject {
                        put("message", "Welcome, ${form["user"]}")
                        put("userId", user["id"]!!.jsonPrimitive.int)
                    }.toString())
                }
            }
        }
    }

    private fun join(game: JsonObject, form: Map<String, String>) = buildJsonObject {
        val password = game["password"]?.jsonPrimitive?.contentOrNull
        val refusal = game["refuse"]?.jsonPrimitive?.contentOrNull
        when {
            refusal != null -> { put("result", "refused"); put("reason", refusal) }
            password != null && form["password"] == null -> { put("result", "password"); put("reason", "This server wants a password") }
            password != null && form["password"] != password -> { put("result", "wrong"); put("reason", "Wrong password") }
            else -> put("result", "ok")
        }
    }

    private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun reply(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    companion object {
        fun fromFile(port: Int, file: File) = StandInServer(port, Json.parseToJsonElement(file.readText()).jsonObject)
    }
}

fun main(args: Array<String>) {
    val server = StandInServer.fromFile(args.getOrElse(0) { "8090" }.toInt(), File(args.getOrElse(1) { "stubs/standin/data.json" })).start()
    println("stand-in server on localhost:${server.port}")
}
