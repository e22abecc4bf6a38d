@file:JvmName("Launch")
// Part of the stand-ins for kotlinx.coroutines under minified names (ug.y_2): the launched job as an
// ug.o1_2, and the adapter that runs a decompiled suspend lambda (cg.j_2) as a real one.
package ug

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

/** A launched job seen as an ug.o1_2: every call goes to the real job. */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class LaunchedJob(@JvmField val job: Job) : o1_2, Job by job {
    override fun toString(): String = job.toString()
    override fun equals(other: Any?): Boolean = other === this || other === job
    override fun hashCode(): Int = job.hashCode()
}

/** A continuation that takes one resumption at most, and none after the block returned directly. */
private class Once(val real: Continuation<Any?>) : ag.c_2 {
    val done = AtomicBoolean(false)
    override val context: CoroutineContext get() = real.context
    override fun resumeWith(result: Result<Any?>) {
        if (done.compareAndSet(false, true)) real.resumeWith(result)
    }
}

/**
 * The block as a real suspend lambda with the scope as receiver. The block (a decompiled cg.j_2, or a
 * real suspend lambda) is invoked as compiled code invokes a suspend lambda: with the scope (seen as
 * an ug.w_2) and the continuation (seen as an ag.c_2).
 */
@Suppress("UNCHECKED_CAST")
fun asSuspendBlock(block: Function2<*, *, *>): suspend CoroutineScope.() -> Any? {
    val f = block as Function2<Any?, Any?, Any?>
    return {
        val scope = w_2.of(this)
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            val once = Once(cont)
            val r = f.invoke(scope, once)
            if (r !== COROUTINE_SUSPENDED) once.done.set(true)
            r
        }
    }
}
