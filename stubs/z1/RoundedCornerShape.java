// Stand-in for a name the first commit made up under the minified package z1: RoundedCornerShape with
// circle = CircleShape (as z1.e_2.a, a RoundedCornerShape of 50%).
package z1;

public final class RoundedCornerShape {
    private RoundedCornerShape() {}

    /** CircleShape. */
    public static final d_2 circle = e_2.a;
}
