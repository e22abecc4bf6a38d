// Part of the stand-in cg.j_2 (kotlin.coroutines.jvm.internal.SuspendLambda): the running of a
// decompiled suspend lambda. cg.j_2 (Java) extends it, so that the decompiled overrides of create and
// invokeSuspend, with either nullability, match Java declarations.
//
// Sources outside the standard library cannot extend the real SuspendLambda (internal, and its
// invokeSuspend takes a kotlin.Result, which the decompiled overrides do not), so this class runs the
// same loop as the real BaseContinuationImpl.resumeWith: it steps invokeSuspend with the raw result,
// and when a step completes it hands the outcome to its completion (unrolled while the completion is
// another cg.j_2). A resumption that arrives on a thread the context's dispatcher does not own is
// dispatched first, as the real intercepted continuation would be.
package cg

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

abstract class SuspendLambdaBase(private val arity: Int, @JvmField val completion: ag.c_2?) : ag.c_2, java.io.Serializable {

    fun getArity(): Int = arity

    /** One step of the state machine with the raw result: its result, or COROUTINE_SUSPENDED. */
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    final override fun resumeWith(result: Result<Any?>) {
        val raw: Any? = result.exceptionOrNull()?.let { RawResult.failure(it) } ?: result.getOrNull()
        val ctx = context
        val dispatcher = ctx[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null) {
            val needed = if (dispatcher is MainCoroutineDispatcher) dispatcher.immediate.isDispatchNeeded(ctx)
            else dispatcher.isDispatchNeeded(ctx)
            if (needed) {
                dispatcher.dispatch(ctx, Runnable { run(raw) })
                return
            }
        }
        run(raw)
    }

    private fun run(result: Any?) {
        var current: SuspendLambdaBase = this
        var param: Any? = result
        while (true) {
            val next = current.completion
            val outcome: Any? = try {
                val r = current.invokeSuspend(param)
                if (r === COROUTINE_SUSPENDED) return
                r
            } catch (e: Throwable) {
                RawResult.failure(e)
            }
            if (next is SuspendLambdaBase) {
                current = next
                param = outcome
            } else {
                if (next != null) {
                    val failure = RawResult.exceptionOf(outcome)
                    next.resumeWith(if (failure != null) Result.failure(failure) else Result.success(outcome))
                }
                return
            }
        }
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
