// Stand-in for a made-up name: androidx.compose.runtime.MutableIntState under the name
// runtime.IntValue (intValue() = getIntValue()), as o2.g1_2.
package runtime;

public class IntValue extends o2.g1_2 {
    public IntValue(androidx.compose.runtime.MutableIntState state) {
        super(state);
    }

    public int intValue() {
        return getIntValue();
    }
}
