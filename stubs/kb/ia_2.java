// Stand-in for a minified name: androidx.compose.foundation.ImageKt under the name kb.ia_2 (a =
// Image(Painter, ...), b = Image(ImageBitmap, ...); image = b under
// the name its Kotlin callers use), run by the real foundation Image with the
// callers' changed bits and default mask.
package kb;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import java.lang.invoke.MethodHandle;
import standin.compose.Real;

public final class ia_2 {
    private ia_2() {}

    private static MethodHandle painterImage;
    private static MethodHandle bitmapImage;

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha); colorFilter left to its default. */
    public static void a(Object painter, String contentDescription, Object modifier, Object alignment, Object contentScale,
            float alpha, Composer composer, int changed, int defaults) {
        if (painterImage == null) {
            painterImage = Real.method(Real.type("androidx.compose.foundation.ImageKt"), "Image", void.class,
                    Painter.class, String.class, Modifier.class, Alignment.class, ContentScale.class, float.class,
                    ColorFilter.class, Composer.class, int.class, int.class);
        }
        Real.call(painterImage, Real.of(painter, Painter.class), contentDescription, Real.of(modifier, Modifier.class),
                Real.of(alignment, Alignment.class), Real.of(contentScale, ContentScale.class), alpha, null, composer, changed,
                defaults | Real.unset(modifier, 2) | Real.unset(alignment, 3) | Real.unset(contentScale, 4) | (1 << 6));
    }

    /** Image(bitmap, contentDescription, modifier); alignment, contentScale, alpha, colorFilter and filterQuality left to their defaults. */
    public static void b(Object bitmap, String contentDescription, Object modifier, Composer composer, int changed, int defaults) {
        if (bitmapImage == null) {
            bitmapImage = Real.method(Real.type("androidx.compose.foundation.ImageKt"), "Image-5h-nEew", void.class,
                    ImageBitmap.class, String.class, Modifier.class, Alignment.class, ContentScale.class, float.class,
                    ColorFilter.class, int.class, Composer.class, int.class, int.class);
        }
        Real.call(bitmapImage, Real.of(bitmap, ImageBitmap.class), contentDescription, Real.of(modifier, Modifier.class),
                null, null, 0f, null, 0, composer, changed, defaults | Real.unset(modifier, 2) | 0xf8);
    }

    /** Image(bitmap, contentDescription, modifier), as b. */
    public static void image(Object bitmap, String contentDescription, Object modifier, Composer composer, int changed, int defaults) {
        b(bitmap, contentDescription, modifier, composer, changed, defaults);
    }
}
