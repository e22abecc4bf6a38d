// Stand-in for a made-up name: androidx.compose.ui.graphics.ColorKt under the name graphics.ColorFactory
// (fromArgb = Color(Int)), the colour as its raw long, as h3.ColorFactory.c.
package graphics;

public final class ColorFactory {
    private ColorFactory() {}

    public static long fromArgb(int argb) {
        return h3.ColorFactory.c(argb);
    }
}
