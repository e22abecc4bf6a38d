// Stand-in for a made-up name: androidx.compose.runtime.MutableIntState under the name
// runtime.CounterHolder (getIntValue / setIntValue), as o2.g1_2.
package runtime;

public class CounterHolder extends o2.g1_2 {
    public CounterHolder(int value) {
        super(value);
    }

    /** The stand-in over a state the caller already holds. */
    public CounterHolder(androidx.compose.runtime.MutableIntState state) {
        super(state);
    }
}
