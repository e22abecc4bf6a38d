// Stand-in for a minified name: kotlinx.coroutines.flow facades under the name xg.i0 (c = MutableStateFlow,
// l = first(flow, predicate), m = first(flow)); the suspend ones take the caller's continuation.
package xg;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class i0 {
    private i0() {}

    /** MutableStateFlow(value) */
    public static <T> MutableStateFlow<T> c(T value) { return StateFlowKt.MutableStateFlow(value); }

    /** first(flow, predicate) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object l(Flow flow, Function2 predicate, Continuation continuation) { return FlowKt.first(flow, predicate, continuation); }

    /** first(flow) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object m(Flow flow, Continuation continuation) { return FlowKt.first(flow, continuation); }
}
