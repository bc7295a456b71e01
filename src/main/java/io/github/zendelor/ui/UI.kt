/*
 * Holds the App's overlay state as Compose snapshot state. The IUserInterface calls only store a
 * value, and any composable that reads these properties recomposes to show it.
 */
package io.github.zendelor.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Something shown in a dialog. */
abstract class Widget

class Question(val title: String, val message: String, val callback: (String) -> Unit)

/** What the App shows over its views: the mission view, a question, a dialog, a warning. */
object UI : IUserInterface {
    var showMissionView by mutableStateOf(false)
    /**
     * Setting this back to null hides the question. A second call replaces a question that is
     * still shown.
     */
    var question by mutableStateOf<Question?>(null)
    var dialog by mutableStateOf<Widget?>(null)
    var warning by mutableStateOf<String?>(null)

    override fun showDialog(widget: Widget) {
        dialog = widget
    }

    override fun showQuestion(title: String, message: String, callback: (String) -> Unit) {
        question = Question(title, message, callback)
    }

    override fun showWarning(reason: String, isKicked: Boolean) {
        warning = reason
    }
}
