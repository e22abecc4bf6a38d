// Stand-in for a minified name: androidx.compose.material3.ModalBottomSheetKt under the name
// app.sticker.k5_2 (f = rememberModalBottomSheetState, a = ModalBottomSheet).
package app.sticker;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import standin.compose.Real;

public final class k5_2 {
    private k5_2() {}

    /**
     * rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange): the callers' version
     * has the skipPartiallyExpanded value folded in (a sheet that opens fully) and keeps its changed
     * bits and the default mask.
     */
    public static SheetState f(int changed, int defaults, Composer composer) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(true, (Function1) null, composer, changed, defaults & ~1);
    }

    private static MethodHandle sheet;

    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor,
     * contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content). The
     * callers' version takes no default mask: slots left null (or a zero sheetMaxWidth) are defaulted.
     */
    public static void a(Object onDismissRequest, Object modifier, Object sheetState, float sheetMaxWidth, Object shape,
            long containerColor, long contentColor, float tonalElevation, long scrimColor, Object dragHandle,
            Object contentWindowInsets, Object properties, Object content, Composer composer, int changed) {
        if (sheet == null) {
            sheet = Real.method(ModalBottomSheetKt.class, "ModalBottomSheet-dYc4hso", void.class, Function0.class,
                    Modifier.class, SheetState.class, float.class, Shape.class, long.class, long.class, float.class, long.class,
                    Function2.class, Function2.class, ModalBottomSheetProperties.class, Function3.class, Composer.class,
                    int.class, int.class, int.class);
        }
        int mask = 0;
        if (modifier == null) mask |= 1 << 1;
        if (sheetState == null) mask |= 1 << 2;
        if (sheetMaxWidth == 0f) mask |= 1 << 3;
        if (shape == null) mask |= 1 << 4;
        if (contentWindowInsets == null) mask |= 1 << 10;
        if (properties == null) mask |= 1 << 11;
        Object insets = contentWindowInsets instanceof WindowInsets
                ? (Function2<Object, Object, Object>) (c, ch) -> contentWindowInsets : Real.block(contentWindowInsets, 2);
        Real.call(sheet, onDismissRequest, Real.of(modifier, Modifier.class), sheetState, sheetMaxWidth, Real.of(shape, Shape.class),
                containerColor, contentColor, tonalElevation, scrimColor, Real.block(dragHandle, 2), insets, properties,
                Real.block(content, 3), composer, changed, 0, mask);
    }
}
