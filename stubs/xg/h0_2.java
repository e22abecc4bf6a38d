// Stand-in for a minified name: kotlinx.coroutines.flow.SharedFlow (as a Flow) under the name xg.h0_2 (h = collect,
// which never completes normally, with the caller's continuation).
package xg;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

public interface h0_2 extends Flow<Object> {
    /** flow.collect(collector) with the caller's continuation. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static Object h(h0_2 flow, FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
