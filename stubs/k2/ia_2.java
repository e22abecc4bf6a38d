// Stand-in for a minified name: androidx.compose.material3.TypographyKt under the name k2.ia_2
// (a = LocalTypography, computed from the real one and given as k2.ha_2).
package k2;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ia_2 {
    private ia_2() {}

    public static final ProvidableCompositionLocal<ha_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> ha_2.of((Typography) scope.getCurrentValue(TypographyKt.getLocalTypography())));
}
