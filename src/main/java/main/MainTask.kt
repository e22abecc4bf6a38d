package main

import com.galbelia.app.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The jobs MainActivity.onCreate launches in its lifecycle scope, chosen by [kind] (1 and 2), as a
 * coroutine body (invoke(scope, completion) runs [run] as a suspend call). The first commit keeps no
 * trace of what they did: both return at once.
 */
class MainTask(
    @JvmField val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    private val body: suspend (CoroutineScope) -> Unit = { run(it) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (body as (Any?, Any?) -> Any?).invoke(scope, completion)

    private suspend fun run(scope: CoroutineScope) {
    }
}
