package app.support2

import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

/** Waits for pointer events until none of the current changes is pressed any more. */
suspend fun running(scope: t3.f0_2) {
    var changes = scope.U.i0.a
    // Reads Final-pass events until no change has d set. An empty change list ends the wait at
    // once.
    while (changes.any { it.d }) {
        changes = scope.d(t3.j_2.Final).a
    }
}

/** Runs [block] inside the pointer event scope of [scope] while the calling coroutine is active. */
suspend fun runPointerEventLoop(
    scope: t3.u_2,
    block: suspend t3.f0_2.() -> Unit
) {
    val context = coroutineContext
    (scope as t3.g0_2).N0 {
        // The caller's context is checked, not the handler's, so block repeats until the calling
        // coroutine is cancelled.
        while (context.isActive) {
            block()
        }
    }
}

/** Cache for a lazily built icon. */
@JvmField
var iconCache: ImageVector? = null
