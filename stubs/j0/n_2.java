// Stand-in for a minified name: an R8-merged class under the name j0.n_2: c = the material-icons getter
// Icons.Filled.Palette; a = coil's Bitmap.allocationByteCountCompat (coil.util.-Bitmaps).
package j0;

public final class n_2 {
    private static java.lang.invoke.MethodHandle byteCount;

    /** bitmap.allocationByteCountCompat (coil): the bytes the bitmap holds, the size a memory cache counts. */
    public static int a(android.graphics.Bitmap bitmap) {
        if (byteCount == null) {
            byteCount = standin.compose.Real.method(standin.compose.Real.type("coil.util.-Bitmaps"), "getAllocationByteCountCompat",
                    int.class, android.graphics.Bitmap.class);
        }
        return (Integer) standin.compose.Real.call(byteCount, bitmap);
    }

    private n_2() {}

    /** Icons.Filled.Palette (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.PaletteKt.getPalette(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
