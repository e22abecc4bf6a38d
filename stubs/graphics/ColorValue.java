// Stand-in for a made-up name: androidx.compose.ui.graphics.Color's members on the raw long under the
// name graphics.ColorValue (BASE_COLOR = Color.White, the colour of the camera screens' labels;
// copy = copy(alpha, red, green, blue) with its default mask), as h3.q_2 has them. WHITE and BLACK,
// copyDefault (= copy) and new ColorValue(value) (a boxed colour, value its raw long) are the names
// ChatActionHandler's colour wheel uses.
package graphics;

public final class ColorValue {
    /** The boxed colour, its raw long. */
    public final long value;

    public ColorValue(long value) { this.value = value; }

    /** Color.White and Color.Black. */
    public static final long WHITE = h3.q_2.d;
    public static final long BLACK = h3.q_2.b;

    /** copy, under the other name. */
    public static long copyDefault(long value, float alpha, float red, float green, float blue, int mask) {
        return copy(value, alpha, red, green, blue, mask);
    }

    /** Color.White. */
    public static final long BASE_COLOR = h3.q_2.d;

    /** copy(alpha, red, green, blue) with the default mask (1 alpha, 2 red, 4 green, 8 blue kept). */
    public static long copy(long value, float alpha, float red, float green, float blue, int mask) {
        return h3.q_2.c(value, alpha, red, green, blue, mask);
    }
}
