// Stand-in for a minified name: androidx.compose.material3.TypographyKt under the name app.sticker.ia_2
// (a = LocalTypography): a composition local computed from the real LocalTypography, giving the
// Typography that MaterialTheme provides as its app.sticker.ha_2 stand-in.
package app.sticker;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public class ia_2 {
    protected ia_2() {}

    public static final ProvidableCompositionLocal<ha_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> ha_2.of((Typography) scope.getCurrentValue(TypographyKt.getLocalTypography())));
}
