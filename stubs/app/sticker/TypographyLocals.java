// Stand-in for a made-up name: material3's LocalTypography under the name app.sticker.TypographyLocals
// (LocalTypography = the real composition local that MaterialTheme provides; it gives
// androidx.compose.material3.Typography).
package app.sticker;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TypographyLocals {
    private TypographyLocals() {}

    public static final ProvidableCompositionLocal<Typography> LocalTypography = TypographyKt.getLocalTypography();
}
