// Stand-in for a minified name: androidx.compose.runtime.MutableFloatState (e = floatValue, g = set it).
package o2;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/**
 * Unlike the state that mutableFloatStateOf returns, this wrapper is not a snapshot state object
 * itself; only its field state is.
 */
public class f1_2 implements androidx.compose.runtime.MutableFloatState {
    public final androidx.compose.runtime.MutableFloatState state;

    public f1_2(float value) { this.state = PrimitiveSnapshotStateKt.mutableFloatStateOf(value); }

    public float e() { return state.getFloatValue(); }
    public void g(float value) { state.setFloatValue(value); }

    @Override public float getFloatValue() { return state.getFloatValue(); }
    @Override public void setFloatValue(float value) { state.setFloatValue(value); }
    @Override public void setValue(Float value) { state.setFloatValue(value); }
    @Override public Float component1() { return state.component1(); }
    @Override public kotlin.jvm.functions.Function1<Float, kotlin.Unit> component2() { return state.component2(); }
}
