/*
 * Draws the Material Person vector as a 30 dp icon with a null content description, so
 * accessibility services do not announce it.
 */
package io.github.zendelor.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PersonIconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Person,
            contentDescription = null,
            modifier = Modifier.size(30.dp)
        )
    }
}
