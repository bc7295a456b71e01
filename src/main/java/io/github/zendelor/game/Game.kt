/*
 * Declares the Game contract that the UI drives; GameImpl fulfils it by sending command strings to
 * the engine.
 */
package io.github.zendelor.game

/** The game engine as the app drives it. */
interface Game {
    var userName: String

    /**
     * In GameImpl, true only for a running game that is paused, which continueGame then resumes.
     */
    fun isGameCouldContinue(): Boolean
    fun continueGame()

    fun startNewSkirmish()
    fun startSandbox()

    fun getAllMissions(): List<Mission>
    fun playMission(mission: Mission)

    fun getAllReplays(): List<Replay>
    fun watchReplay(replay: Replay)

    /**
     * Joins the game server at [address]; the result fails with the server's reason, or with
     * [PasswordRequiredException] when it wants a password.
     */
    suspend fun directJoinServer(address: String, password: String? = null): Result<Unit>

    /** An engine setting by name: Boolean for a switch, Float for a volume. */
    fun <T> getConfig(name: String): T
    fun setConfig(name: String, value: Any)
}

/**
 * GameImpl starts a mission by name; it does not use id.
 */
data class Mission(val id: String, val name: String)

data class Replay(val name: String)

/**
 * Its message is the server's refusal text.
 */
class PasswordRequiredException(message: String) : Exception(message)
