/*
 * Implements Game on top of the GameEngine object. Each skirmish, sandbox, mission, replay or join
 * becomes a command string passed to GameEngine.run, and settings go through the engine's
 * text-valued setting store. Koin creates it once, and the constructor starts the engine with an
 * object that Koin resolves.
 */
package io.github.zendelor.android.impl

import gameengine.GameEngine
import io.github.zendelor.game.Game
import io.github.zendelor.game.Mission
import io.github.zendelor.game.PasswordRequiredException
import io.github.zendelor.game.Replay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Single
import org.koin.mp.KoinPlatform

/** Drives the game engine; its scope is the app's CoroutineScope, on the main thread. */
@Single
class GameImpl : Game, CoroutineScope {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope or its siblings.
     */
    override val coroutineContext = SupervisorJob() + Dispatchers.Main

    init {
        // The engine starts on the first injection of Game, with whatever type its parameter needs
        // taken from Koin.
        GameEngine.start(KoinPlatform.getKoin().get())
    }

    /**
     * An unset name reads as an empty string.
     */
    override var userName: String
        get() = GameEngine.getSetting("playerName").orEmpty()
        set(value) = GameEngine.setSetting("playerName", value)

    /**
     * True only when a game is running and is paused.
     */
    override fun isGameCouldContinue(): Boolean = GameEngine.running != null && GameEngine.paused

    override fun continueGame() = GameEngine.run(null)

    override fun startNewSkirmish() = GameEngine.run("skirmish")

    override fun startSandbox() = GameEngine.run("sandbox")

    override fun getAllMissions(): List<Mission> = GameEngine.missions.map { (id, name) -> Mission(id, name) }

    /**
     * Missions start by name, not by id.
     */
    override fun playMission(mission: Mission) = GameEngine.run("mission ${mission.name}")

    /**
     * Only .replay files count: a file named a.replay becomes Replay("a"). The list is sorted by
     * name, and a missing folder gives an empty list.
     */
    override fun getAllReplays(): List<Replay> =
        GameEngine.replayFolder.listFiles { file -> file.name.endsWith(".replay") }.orEmpty()
            .map { Replay(it.name.removeSuffix(".replay")) }.sortedBy { it.name }

    override fun watchReplay(replay: Replay) = GameEngine.run("replay ${replay.name}")

    /**
     * The engine's join runs on the IO dispatcher. A null refusal means the join was accepted and
     * multiplayer starts; a "password" refusal becomes PasswordRequiredException with its text,
     * and any other refusal becomes a plain Exception. runCatching wraps every failure, engine
     * errors included, into the Result.
     */
    override suspend fun directJoinServer(address: String, password: String?): Result<Unit> = runCatching {
        val refusal = withContext(Dispatchers.IO) { GameEngine.join(address, userName, password) }
        when (refusal?.first) {
            null -> GameEngine.run("multiplayer $address")
            "password" -> throw PasswordRequiredException(refusal.second)
            else -> throw Exception(refusal.second)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getConfig(name: String): T {
        // Only the exact text "true" or "false" reads as Boolean; anything else is parsed as
        // Float, so "0.5" gives 0.5f, while an unset setting ("") or non-numeric text throws
        // NumberFormatException. The cast to T is unchecked, so asking for the wrong type fails
        // only where the value is used.
        val value = GameEngine.getSetting(name).orEmpty()
        return (value.toBooleanStrictOrNull() ?: value.toFloat()) as T
    }

    /**
     * Stored with toString, matching how getConfig parses it back.
     */
    override fun setConfig(name: String, value: Any) = GameEngine.setSetting(name, value.toString())
}
