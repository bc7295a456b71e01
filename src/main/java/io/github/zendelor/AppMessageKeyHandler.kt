/*
 * When Enter is pressed, passes the typed text to the pending UI question, clears the text field
 * and hides the dialog.
 */
package io.github.zendelor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

import io.github.zendelor.ui.UI

class AppMessageKeyHandler(
    private val message: MutableState<String>,
    private val questionDialogVisible: MutableState<Boolean>
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        var result = false
        // Enter with empty text is left unconsumed. With no pending question, the text is still
        // cleared and the dialog still hidden.
        if (keyEvent.key == Key.Enter && message.value.isNotEmpty()) {
            UI.question?.callback?.invoke(message.value)
            message.value = ""
            questionDialogVisible.value = false
            result = true
        }
        return result
    }
}
