/*
 * Draws a forward arrow that, when clicked, submits the current message to the pending UI
 * question, clears the field and closes the dialog, the same steps AppMessageKeyHandler takes on
 * Enter.
 */
package io.github.zendelor

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import io.github.zendelor.ui.UI

class AppQuestionSubmitIcon(
    private val message: MutableState<String>,
    private val questionDialogVisible: MutableState<Boolean>
) {
    @Composable
    fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = null,
            modifier = Modifier.clickable {
                // There is no emptiness check here, so a click passes whatever text is present,
                // even an empty string.
                UI.question?.callback?.invoke(message.value)
                message.value = ""
                questionDialogVisible.value = false
            }
        )
    }
}
