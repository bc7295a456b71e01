/*
 * Draws a ring of count radial strokes whose opacity and width pulse between minAlpha and
 * maxAlpha. Each stroke owns a remembered alpha state driven by its own endless animation, started
 * after a staggered delay so the pulse sweeps around the ring. The Canvas reads those values and
 * places each stroke by angle around the center.
 */
package io.github.zendelor.widget.v2

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import kotlinx.coroutines.delay
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun LineSpinFadeLoaderIndicator(
    color: Color = Color.White,
    count: Int = 8,
    type: LinearAnimationType = LinearAnimationType.CIRCULAR,
    strokeWidth: Float = 25f,
    radius: Float = 55f,
    length: Float = 20f,
    minAlpha: Float = 0.2f,
    maxAlpha: Float = 1f
) {
    // With count 8 the strokes sit 45 degrees apart.
    val step = 360f / count
    val outerRadius = radius + length

    // Index runs 1..count, so even the first stroke waits one circleDelay, and alphaValues[0]
    // belongs to index 1.
    val alphaValues = (1..count).map { index ->
        // 为每条线定义独立的透明度状态
        var alpha by remember { mutableStateOf(minAlpha) }

        // 为每条线启动不同延迟的动画
        LaunchedEffect(Unit) {
            // 各条之间按时间延迟动画
            delay(type.circleDelay * index)
            // RepeatMode.Reverse makes alpha climb to maxAlpha and then fall back instead of
            // jumping, and each frame's value is written into that stroke's state.
            animate(
                initialValue = minAlpha,
                targetValue = maxAlpha,
                animationSpec = infiniteRepeatable(
                    animation = tween(type.animDuration),
                    repeatMode = RepeatMode.Reverse
                )
            ) { value, _ ->
                alpha = value
            }
        }
        // Because alpha is read during composition, each animation frame recomposes and rebuilds
        // the list.
        alpha
    }

    Canvas(modifier = Modifier) {
        val center = Offset(size.width / 2, size.height / 2)

        // 绘制每条线
        for (i in 0 until count) {
            val angle = step * i
            // Angle 0 points right, and since y grows downward, angles increase clockwise.
            val rad = Math.toRadians(angle.toDouble())
            val cos = cos(rad).toFloat()
            val sin = sin(rad).toFloat()

            val startPoint = Offset(center.x + cos * radius, center.y + sin * radius)
            val endPoint =
                Offset(center.x + cos * outerRadius, center.y + sin * outerRadius)

            val alpha = alphaValues[i]

            // Width is scaled by alpha too, so at minAlpha 0.2 a 25f stroke narrows to 5f.
            drawLine(
                color = color,
                start = startPoint,
                end = endPoint,
                strokeWidth = strokeWidth * alpha,
                cap = StrokeCap.Round,
                alpha = alpha
            )
        }
    }
}
