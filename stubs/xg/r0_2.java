// Stand-in for a minified name: kotlinx.coroutines.flow.Flow under the name xg.r0_2 (collect with the
// caller's continuation, as the decompiled code calls it).
package xg;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface r0_2<T> extends Flow<T> {
    /** collect(collector) with the caller's continuation. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    default Object collect(FlowCollector collector, ag.c_2 continuation) {
        return collect(collector, (Continuation) continuation);
    }
}
