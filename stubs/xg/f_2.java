// Stand-in for a minified name: kotlinx.coroutines.flow.FlowCollector under the name xg.f_2 (emit with
// an ag.c_2 continuation, as the decompiled code declares and calls it). A real FlowCollector: the real
// emit(value, continuation) hands on to it.
package xg;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface f_2 extends FlowCollector<Object> {

    Object emit(Object value, ag.c_2 continuation);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    default Object emit(Object value, Continuation continuation) {
        return emit(value, ag.c_2.of(continuation));
    }
}
