/*
 * On disposal, copies the current value of the user-name state into the game, so the game keeps
 * the last edited name.
 */
package io.github.zendelor.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import io.github.zendelor.game.Game

class SaveUserNameOnDispose(
    val game: Game,
    val userNameState: MutableState<String>
) : DisposableEffectResult {
    override fun dispose() {
        game.userName = userNameState.value
    }
}
