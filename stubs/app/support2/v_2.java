// Stand-in for a minified name: a Preconditions.checkArgument(boolean, template, long) under the name
// app.support2.v_2 (b), as Bits.toByteExact calls it; it hands on to androidx.core's Preconditions,
// which throws IllegalArgumentException with the template's %s filled when the condition is false.
package app.support2;

public final class v_2 {
    private v_2() {}

    public static void b(boolean expression, String template, long arg) {
        androidx.core.util.Preconditions.checkArgument(expression, template, arg);
    }
}
