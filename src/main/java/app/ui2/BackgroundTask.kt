package app.ui2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import w1.DefaultPageState
import w1.PageState

/**
 * The welcome pager's step to the next page, moved word for word out of app.actions.BackgroundTask's
 * kind 4 (app/actions/BackgroundTask.kt stays out of the build: its other kinds read library
 * internals, Magnifier's and pointer-input's modifier nodes and datastore's stored data). Built as
 * the decompiled code builds a coroutine body, `BackgroundTask(target, null, 4)`: target = the
 * pager's state (a w1.DefaultPageState, such as a w1.d_2), a null continuation (the coroutine's own
 * comes when it is launched) and the kind, 4, the only one here. DeferredStartup launches it.
 */
class BackgroundTask(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // 4
        val pageState = target as DefaultPageState
        // Animates one page forward from the current page.
        PageState.animateToPage(pageState, pageState.currentPage() + 1)
        return Unit
    }
}
