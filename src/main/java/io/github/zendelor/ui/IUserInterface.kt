/*
 * Contract for UI actions: show a widget as a dialog, ask a question answered through a String
 * callback, or show a warning, with isKicked false by default.
 */
package io.github.zendelor.ui

import org.koin.core.component.KoinComponent

interface IUserInterface : KoinComponent {
    fun showDialog(widget: Widget)
    fun showQuestion(title: String, message: String, callback: (String) -> Unit)
    fun showWarning(reason: String, isKicked: Boolean = false)
}
