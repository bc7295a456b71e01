/*
 * Computes entry-animation values for items in a lazy list or grid. calculateDelayAndEasing turns
 * an item index into a start delay and easing, using its row and column and the current visible
 * window. scaleAndAlpha animates alpha and scale once, from their start values to their end
 * values.
 */
package io.github.zendelor.widget

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

@Composable
fun LazyListState.calculateDelayAndEasing(
    index: Int,
    columns: Int,
): Pair<Int, Easing> {
    val row = index / columns
    val column = index % columns
    val firstVisibleItem = firstVisibleItemIndex
    val visibleItemCount = layoutInfo.visibleItemsInfo.size
    val noVisibleItems = visibleItemCount == 0
    val isTop = firstVisibleItem < row
    // With no visible items yet, the row index itself is used as the delay step
    val adjusted =
        if (noVisibleItems) row else if (isTop) visibleItemCount + firstVisibleItem - row else 1
    // Example with 3 columns, index 7, first visible 0 and 6 visible items: row 2, column 1, isTop
    // true, adjusted 6+0-2=4, so 800 plus 50 gives 850 with linear-out easing.
    val baseDelay = adjusted * 200
    val perColumn = 50
    // Off the top, columns subtract: with first visible 5, the same item gives 200-50=150.
    val columnDelay = if (isTop || noVisibleItems) perColumn * column else -(perColumn * column)
    val easing = if (!isTop && !noVisibleItems) FastOutSlowInEasing else LinearOutSlowInEasing
    return baseDelay + columnDelay to easing
}

@Composable
fun scaleAndAlpha(
    args: ScaleAndAlphaArgs,
    animation: FiniteAnimationSpec<Float>,
):
        Pair<Float, Float> {
    val visibleState = remember {
        // Remembered, so the PLACING to PLACED change is requested once and the values animate
        // only on first composition.
        MutableTransitionState(State.PLACING).apply { targetState = State.PLACED }
    }
    val firstChangeTransition = updateTransition(transitionState = visibleState, label = null)
    val transitionAlpha by firstChangeTransition.animateFloat(
        transitionSpec = { animation }
    ) { state ->
        when (state) {
            State.PLACING -> args.fromAlpha
            State.PLACED -> args.toAlpha
        }
    }
    val transitionScale by firstChangeTransition.animateFloat(
        transitionSpec = {
            animation
        }
    ) { state ->
        when (state) {
            State.PLACING -> args.fromScale
            State.PLACED -> args.toScale
        }
    }
    // Alpha comes first in the pair, then scale.
    return transitionAlpha to transitionScale
}
