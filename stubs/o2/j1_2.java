// Stand-in for a minified name: the snapshot MutableState that mutableStateOf makes. It hands every
// read and write to a real snapshot state, so composition sees them.
package o2;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class j1_2<T> implements MutableState<T> {
    public final androidx.compose.runtime.MutableState<T> state;

    public j1_2(T value) {
        this.state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override public T getValue() { return state.getValue(); }
    @Override public void setValue(T value) { state.setValue(value); }
    @Override public T component1() { return state.getValue(); }
    @Override public Function1<T, Unit> component2() { return value -> { state.setValue(value); return Unit.INSTANCE; }; }
    @Override public String toString() { return "MutableState(value=" + getValue() + ")"; }
}
