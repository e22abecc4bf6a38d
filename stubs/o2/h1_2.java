// Stand-in for a minified name: androidx.compose.runtime.MutableLongState (e = longValue, g = set it).
package o2;

import androidx.compose.runtime.SnapshotLongStateKt;

/**
 * Unlike the state that mutableLongStateOf returns, this wrapper is not a snapshot state object
 * itself; only its field state is.
 */
public class h1_2 implements androidx.compose.runtime.MutableLongState {
    public final androidx.compose.runtime.MutableLongState state;

    public h1_2(long value) { this.state = SnapshotLongStateKt.mutableLongStateOf(value); }

    public long e() { return state.getLongValue(); }
    public void g(long value) { state.setLongValue(value); }

    @Override public long getLongValue() { return state.getLongValue(); }
    @Override public void setLongValue(long value) { state.setLongValue(value); }
    @Override public void setValue(Long value) { state.setLongValue(value); }
    @Override public Long component1() { return state.component1(); }
    @Override public kotlin.jvm.functions.Function1<Long, kotlin.Unit> component2() { return state.component2(); }
}
