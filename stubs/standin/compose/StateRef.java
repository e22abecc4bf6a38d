// Helper: a real androidx.compose.runtime.MutableState (mutableStateOf's, as readable code remembers
// it) under the minified type o2.b1_2 (o2.MutableState) that decompiled code takes: every call hands
// on to the real state.
package standin.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateRef<T> implements o2.MutableState<T> {
    public final androidx.compose.runtime.MutableState<T> state;

    public StateRef(androidx.compose.runtime.MutableState<T> state) {
        this.state = state;
    }

    @Override public T getValue() { return state.getValue(); }
    @Override public void setValue(T value) { state.setValue(value); }
    @Override public T component1() { return state.component1(); }
    @Override public Function1<T, Unit> component2() { return state.component2(); }
    @Override public boolean equals(Object other) { return other instanceof StateRef && ((StateRef<?>) other).state.equals(state); }
    @Override public int hashCode() { return state.hashCode(); }
}
