/*
 * Lists the engine's mod folders and reloads the enabled ones. The start and end of a reload are
 * announced on the global event channel, and App shows its loading overlay from these events.
 */
package io.github.zendelor.android.impl

import gameengine.GameEngine
import io.github.zendelor.event.broadcast
import io.github.zendelor.event.events.ReloadModEvent
import io.github.zendelor.event.events.ReloadModFinishedEvent
import io.github.zendelor.game.mod.Mod
import io.github.zendelor.game.mod.ModManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Single

/** The folders of the engine's mod folder; a reload hands the enabled ones to the engine. */
@Single
class ModManagerImpl : ModManager {
    /**
     * The list that getAllMods last returned. modReload reads the enabled flags from these same
     * Mod objects, so a toggle counts only on a list obtained through getAllMods.
     */
    private var mods = listOf<Mod>()

    override fun getAllMods(): List<Mod> {
        // A folder counts as enabled when its name is in the engine's enabled set.
        val enabled = GameEngine.enabledMods
        mods = GameEngine.modFolder.listFiles { file -> file.isDirectory }.orEmpty()
            .map { Mod(it.name, it.name in enabled) }.sortedBy { it.name }
        return mods
    }

    override suspend fun modReload() {
        // The finished event follows only a reload that returns normally; an exception from
        // reloadMods goes to the caller without it.
        broadcast(ReloadModEvent())
        withContext(Dispatchers.IO) { GameEngine.reloadMods(mods.filter { it.isEnabled }.map { it.name }) }
        broadcast(ReloadModFinishedEvent())
    }
}
