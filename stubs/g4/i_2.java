// Stand-in for a minified name: androidx.compose.ui.semantics.Role (boxed) under the name g4.i_2,
// made as new i_2(value) (0 = Button, 4 = Tab ...); real() is the library's Role of that value.
package g4;

import androidx.compose.ui.semantics.Role;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;

public final class i_2 {
    private static final MethodHandle BOX = Lib.find(Role.class, "box-impl", Role.class, int.class);

    /** The role's int value. */
    public final int a;

    public i_2(int value) { this.a = value; }

    /** The library's Role of this value. */
    public Role real() {
        try {
            return (Role) BOX.invokeExact(a);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** A role as the library takes it: a g4.i_2 gives its real Role; a Role or null stays as it is. */
    public static Role unwrap(Object role) {
        return role instanceof i_2 ? ((i_2) role).real() : (Role) role;
    }

    @Override public boolean equals(Object o) { return o instanceof i_2 && ((i_2) o).a == a; }
    @Override public int hashCode() { return a; }
    @Override public String toString() { return real().toString(); }
}
