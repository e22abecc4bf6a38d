// Stand-in for a minified name: androidx.compose.material3.MaterialThemeKt under the name k2.o4_2
// (a = MaterialTheme(colorScheme, shapes, typography, content)).
package k2;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import standin.compose.Real;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class o4_2 {
    private o4_2() {}

    public static void a(Object colorScheme, Object shapes, Object typography, Object content, Composer composer, int changed) {
        Typography realTypography = typography instanceof app.sticker.ha_2 ? ((app.sticker.ha_2) typography).real
                : (Typography) typography;
        // Each null among colorScheme, shapes and typography sets its default bit, so it takes the
        // library default; MaterialTheme's own parameters are non-null.
        int mask = (colorScheme == null ? 1 : 0) | (shapes == null ? 2 : 0) | (typography == null ? 4 : 0);
        MaterialThemeKt.MaterialTheme(e1_2.real(colorScheme), Real.of(shapes, Shapes.class), realTypography,
                (Function2) Real.block(content, 2), composer, changed, mask);
    }
}
