// Stand-in for a minified name: androidx.compose.material3.SliderKt under the name app.sticker.j8_2
// (b = Slider(value, onValueChange, modifier, enabled, valueRange, steps, colors, interactionSource);
// the callers' version has no onValueChangeFinished, left to its default).
package app.sticker;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import standin.compose.Real;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class j8_2 {
    private j8_2() {}

    public static void b(float value, Object onValueChange, Object modifier, boolean enabled, Object valueRange, int steps,
            Object colors, Object interactionSource, Composer composer, int changed, int defaults) {
        SliderKt.Slider(value, (Function1) onValueChange, Real.of(modifier, Modifier.class), enabled,
                (ClosedFloatingPointRange) valueRange, steps, null, (SliderColors) colors,
                (MutableInteractionSource) interactionSource, composer, changed, defaults | (1 << 6) | Real.unset(modifier, 2) | Real.unset(valueRange, 4) | Real.unset(colors, 7)
                        | Real.unset(interactionSource, 8));
    }
}
