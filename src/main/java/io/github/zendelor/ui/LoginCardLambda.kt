/*
 * Renders a login form inside a column: username and password fields, a status message, and a
 * button that sends the entered credentials to the injected Net's loginInBBS. Five remembered
 * state values tie the parts together. The fields write username and password. The click handler
 * sets isLoading and clears message and isError. The callback passed to loginInBBS turns loading
 * off and fills message and isError from the Result it receives. While isLoading is true, a
 * spinner replaces the button.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import io.github.zendelor.i18n.readI18n
import io.github.zendelor.net.Net
import io.github.zendelor.widget.RWSingleOutlinedTextField
import io.github.zendelor.widget.RWTextButton
import io.github.zendelor.widget.autoClearFocus
import org.koin.compose.koinInject

object LoginCardLambda {
    @Composable
    operator fun ColumnScope.invoke() {
        // Net is resolved through Koin's composition injection and carries out the login request
        // in the click handler.
        val net = koinInject<Net>()
        // These states are remembered, so they survive recomposition but start over, empty and
        // false, whenever the card enters composition anew.
        var message by remember { mutableStateOf("") }
        var isError by remember { mutableStateOf(false) }
        var isLoading by remember { mutableStateOf(false) }
        var username by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }

        Column(
            modifier = Modifier.padding(10.dp).autoClearFocus(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RWSingleOutlinedTextField(
                readI18n("browser.username"),
                username,
                modifier = Modifier.width(400.dp).padding(10.dp),
                leadingIcon = { Icon(Icons.Default.Person, null) }
            ) { username = it }

            RWSingleOutlinedTextField(
                readI18n("browser.password"),
                password,
                modifier = Modifier.width(400.dp).padding(10.dp),
                leadingIcon = { Icon(Icons.Default.Lock, null) },
                visualTransformation = PasswordVisualTransformation()
            ) { password = it }

            // A blank message, as at first or right after a click, shows no text. When text is
            // shown, isError picks the error or the primary color.
            if (message.isNotBlank()) {
                Text(
                    message,
                    modifier = Modifier.padding(10.dp),
                    color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            // Swapping the button out while loading means it cannot be pressed again until the
            // callback sets isLoading back to false.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.dp).padding(10.dp),
                    color = MaterialTheme.colorScheme.primary
                )
            } else {
                RWTextButton(
                    readI18n("browser.login"),
                    modifier = Modifier.padding(10.dp),
                    leadingIcon = { LoginIconLambda() },
                    onClick = {
                        isLoading = true
                        message = ""
                        isError = false
                        net.loginInBBS(username, password) { result ->
                            isLoading = false
                            // On success, the Result's string value becomes the message, shown in
                            // the primary color because isError stays false.
                            message = if (result.isSuccess) {
                                result.getOrDefault("login success")
                            } else {
                                isError = true
                                // On failure, the exception's message is shown, or its toString if
                                // the message is null. If there is no exception, the text is empty
                                // and stays hidden.
                                result.exceptionOrNull()?.let { it.message ?: it.toString() }.orEmpty()
                            }
                        }
                    }
                )
            }
        }
    }
}
