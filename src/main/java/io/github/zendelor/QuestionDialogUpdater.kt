/*
 * Sets the caller's dialog visibility from whether UI.question is currently set.
 */
package io.github.zendelor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import io.github.zendelor.ui.UI

@Composable
internal fun QuestionDialogUpdater(
    questionDialogVisible: MutableState<Boolean>
) {
    // The effect is keyed on the Boolean, so it reruns only when a question appears or clears, not
    // when one question replaces another.
    LaunchedEffect(UI.question != null) {
        questionDialogVisible.value = UI.question != null
    }
}
