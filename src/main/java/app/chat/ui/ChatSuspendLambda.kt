/*
 * Builds suspend blocks that move a ListHolder: to index 0 with or without animation, one step
 * forward or back, snapping to an index, or springing its offset back to zero. Each factory only
 * captures its arguments, and nothing moves until the caller runs the returned block.
 */
package app.chat.ui

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollScope
import kotlinx.coroutines.CoroutineScope
import pager.ListHolder

fun scrollToStartAnimated(holder: ListHolder): suspend CoroutineScope.() -> Unit = {
    holder.animateScrollTo(0)
}

fun scrollToStart(holder: ListHolder): suspend CoroutineScope.() -> Unit = {
    holder.scrollTo(0)
}

fun scrollToNext(holder: ListHolder): suspend CoroutineScope.() -> Unit = {
    try {
        // Any IllegalArgumentException from the holder ends the step quietly, so the block still
        // completes normally.
        holder.animateScrollTo(holder.currentIndex + 1)
    } catch (e: IllegalArgumentException) {
        // An index the holder does not accept is ignored.
    }
}

fun scrollToPrevious(holder: ListHolder): suspend CoroutineScope.() -> Unit = {
    try {
        holder.animateScrollTo(holder.currentIndex - 1)
    } catch (e: IllegalArgumentException) {
        // An index the holder does not accept is ignored.
    }
}

/**
 * The receiver is ScrollScope, not CoroutineScope, so this block must be run from a scroll call.
 */
fun snapToIndex(holder: ListHolder, index: Int): suspend ScrollScope.() -> Unit = {
    holder.snapTo(index)
}

fun resetOffset(holder: ListHolder): suspend CoroutineScope.() -> Unit = {
    holder.offsetState.animateTo(
        0.0f,
        spring(stiffness = 400.0f, visibilityThreshold = 0.5f),
        sequentialAnimation = true,
    )
}
