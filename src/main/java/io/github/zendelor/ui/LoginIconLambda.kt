/*
 * Draws the login drawable from the generated compose resources as a 30 dp icon with no content
 * description. LoginCardLambda places it as the login button's leading icon.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import io.github.zendelor.rwpp_core.generated.resources.Res
import io.github.zendelor.rwpp_core.generated.resources.login

object LoginIconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(Res.drawable.login),
            contentDescription = null,
            modifier = Modifier.size(30.dp)
        )
    }
}
