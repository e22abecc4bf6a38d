// Stand-in for a minified name: androidx.compose.material3.ColorSchemeKt under the name k2.g1_2 (a =
// LocalColorScheme, computed from the real one and given as k2.e1_2; c = darkColorScheme, f =
// lightColorScheme; d = fromToken, the token as R8 left the enum: its ordinal + 1).
package k2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import java.lang.invoke.MethodHandle;
import standin.compose.Real;

public final class g1_2 {
    private g1_2() {}

    public static final ProvidableCompositionLocal<e1_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> e1_2.of((ColorScheme) scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    private static final ColorSchemeKeyTokens[] TOKENS = ColorSchemeKeyTokens.values();

    /** colorScheme.fromToken(token): the color of a ColorSchemeKeyTokens entry (ordinal + 1), raw. */
    public static long d(e1_2 colorScheme, int token) {
        return ColorSchemeKt.fromToken(colorScheme.real, TOKENS[token - 1]);
    }

    /**
     * darkColorScheme(...) with the callers' 33 colors and two default masks. Their version lacks
     * onError, errorContainer and onErrorContainer (defaulted at both calls, bits 23..25 of the mask);
     * the other 33 colors keep the 1.4 order (primary .. surfaceContainerLowest; surfaceDim defaulted).
     */
    public static e1_2 c(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10,
            long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21,
            long c22, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35,
            int defaults, int defaults1) {
        return scheme("darkColorScheme-C-Xl9yA$default", new long[] {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13,
                c14, c15, c16, c17, c18, c19, c20, c21, c22, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35}, defaults, defaults1);
    }

    /** lightColorScheme(...), the callers' arguments as for c. */
    public static e1_2 f(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10,
            long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21,
            long c22, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35,
            int defaults, int defaults1) {
        return scheme("lightColorScheme-C-Xl9yA$default", new long[] {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13,
                c14, c15, c16, c17, c18, c19, c20, c21, c22, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35}, defaults, defaults1);
    }

    private static e1_2 scheme(String name, long[] given, int defaults, int defaults1) {
        Class<?>[] params = new Class<?>[39];
        for (int i = 0; i < 36; i++) params[i] = long.class;
        params[36] = int.class;
        params[37] = int.class;
        params[38] = Object.class;
        MethodHandle handle = Real.method(ColorSchemeKt.class, name, ColorScheme.class, params);
        Object[] args = new Object[39];
        for (int i = 0, j = 0; i < 36; i++) args[i] = (i >= 23 && i <= 25) ? 0L : given[j++];
        args[36] = defaults | (1 << 23) | (1 << 24) | (1 << 25);
        args[37] = defaults1;
        args[38] = null;
        return e1_2.of((ColorScheme) Real.call(handle, args));
    }
}
