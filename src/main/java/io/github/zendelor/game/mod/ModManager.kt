/*
 * Declares listing and reloading of mod folders; ModManagerImpl fulfils it on Android.
 */
package io.github.zendelor.game.mod

/** A mod folder of the engine. */
class Mod(val name: String, var isEnabled: Boolean)

interface ModManager {
    fun getAllMods(): List<Mod>

    /** Hands the enabled set to the engine and reloads the mods, with its start and end events. */
    suspend fun modReload()
}
