// Stand-in for a minified name: androidx.compose.runtime.MutableIntState (e = intValue, g = set it).
package o2;

import androidx.compose.runtime.SnapshotIntStateKt;

public class g1_2 implements androidx.compose.runtime.MutableIntState {
    public final androidx.compose.runtime.MutableIntState state;

    public g1_2(int value) { this.state = SnapshotIntStateKt.mutableIntStateOf(value); }

    /** The stand-in over a state the caller already holds. */
    public g1_2(androidx.compose.runtime.MutableIntState state) { this.state = state; }

    public int e() { return state.getIntValue(); }
    public void g(int value) { state.setIntValue(value); }

    @Override public int getIntValue() { return state.getIntValue(); }
    @Override public void setIntValue(int value) { state.setIntValue(value); }
    @Override public void setValue(Integer value) { state.setIntValue(value); }
    @Override public Integer component1() { return state.component1(); }
    @Override public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> component2() { return state.component2(); }
}
