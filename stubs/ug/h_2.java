// Stand-in for a minified name: kotlinx.coroutines.CancellableContinuationImpl under the name ug.h_2
// (constructor (mode, delegate); u = initCancellability, w = invokeOnCancellation, t = getResult).
// It is the real CancellableContinuationImpl.
package ug;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public class h_2<T> extends CancellableContinuationImpl<T> {
    public h_2(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }

    /** initCancellability() */
    public final void u() { initCancellability(); }

    /** invokeOnCancellation(handler) */
    public final void w(Function1<? super Throwable, Unit> handler) { invokeOnCancellation(handler); }

    /** getResult(): COROUTINE_SUSPENDED or the result. */
    public final Object t() { return getResult(); }
}
