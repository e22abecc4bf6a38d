// Stand-in for a minified name: kotlinx.coroutines builders, delay and job helpers merged under the
// name ug.y_2 (v = launch with a default mask, h = delay, a = CompletableDeferred(), e = cancel(context,
// cause), o = context.job, r = job.invokeOnCompletion).
package ug;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class y_2 {
    private y_2() {}

    /**
     * launch(scope, context, block) as compiled with defaults: bit 0 of mask = context left out
     * (EmptyCoroutineContext), bit 1 = start left out (CoroutineStart.DEFAULT). The block is a
     * decompiled suspend lambda (cg.j_2) or a real one. Gives the launched job.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static o1_2 v(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        Job job = BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, (Function2) Launch.asSuspendBlock(block));
        return new LaunchedJob(job);
    }

    /** delay(millis) with the caller's continuation: COROUTINE_SUSPENDED or Unit. */
    public static Object h(long millis, Continuation<? super Unit> continuation) {
        return DelayKt.delay(millis, continuation);
    }

    /** CompletableDeferred() with no parent. */
    public static <T> n_2<T> a() {
        return new n_2<T>();
    }

    /** cancel(context, cause): cancels the context's job, if it has one. */
    public static void e(CoroutineContext context, java.util.concurrent.CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    /** context.job: the context's job (throws when it has none). */
    public static Job o(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /** job.invokeOnCompletion(onCancelling, invokeImmediately = true, handler). */
    public static DisposableHandle r(Job job, boolean onCancelling, Function1<? super Throwable, Unit> handler) {
        return job.invokeOnCompletion(onCancelling, true, handler);
    }
}
