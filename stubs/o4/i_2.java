// Stand-in for a minified name: androidx.compose.ui.text.input.ImeAction (boxed) under the name o4.i_2,
// made as new i_2(value); real() is the library's ImeAction of that value.
package o4;

import androidx.compose.ui.text.input.ImeAction;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;

public final class i_2 {
    private static final MethodHandle BOX = Lib.find(ImeAction.class, "box-impl", ImeAction.class, int.class);

    /** The action's int value. */
    public final int a;

    public i_2(int value) { this.a = value; }

    /** The library's ImeAction of this value. */
    public ImeAction real() {
        try {
            return (ImeAction) BOX.invokeExact(a);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    @Override public boolean equals(Object o) { return o instanceof i_2 && ((i_2) o).a == a; }
    @Override public int hashCode() { return a; }
    @Override public String toString() { return real().toString(); }
}
