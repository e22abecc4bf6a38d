// Stand-in for a minified name: androidx.compose.material3.ChipKt under the name k2.c1_2 (a =
// SuggestionChip, c = FilterChip), run by the real material3 chips.
package k2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import standin.compose.Real;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class c1_2 {
    private c1_2() {}

    /**
     * SuggestionChip(onClick, label, ...): the callers' version takes no default mask (its one call
     * site leaves everything after label to the defaults), so every slot after label is defaulted
     * unless a value is given in it.
     */
    public static void a(Object onClick, Object label, Object modifier, boolean enabled, Object icon, Object shape,
            Object colors, Object elevation, Composer composer, int changed) {
        int mask = (1 << 3) | (1 << 8) | (1 << 9);
        if (modifier == null) mask |= 1 << 2;
        if (icon == null) mask |= 1 << 4;
        if (shape == null) mask |= 1 << 5;
        if (colors == null) mask |= 1 << 6;
        if (elevation == null) mask |= 1 << 7;
        ChipKt.SuggestionChip((Function0) onClick, (Function2) Real.block(label, 2), Real.of(modifier, Modifier.class), true,
                (Function2) Real.block(icon, 2), Real.of(shape, Shape.class), (ChipColors) colors, (ChipElevation) elevation,
                (BorderStroke) null, (MutableInteractionSource) null, composer, changed, mask);
    }

    /**
     * FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, colors, elevation, border).
     * The callers' version lacks trailingIcon, shape and interactionSource (left to their defaults);
     * its changed bits and default mask are laid out for all twelve parameters.
     */
    public static void c(boolean selected, Object onClick, Object label, Object modifier, boolean enabled,
            Object leadingIcon, Object colors, Object elevation, Object border, Composer composer, int changed,
            int defaults) {
        ChipKt.FilterChip(selected, (Function0) onClick, (Function2) Real.block(label, 2), Real.of(modifier, Modifier.class),
                enabled, (Function2) Real.block(leadingIcon, 2), null, null, (SelectableChipColors) colors,
                (SelectableChipElevation) elevation, (BorderStroke) border, null, composer, changed, 0,
                defaults | (1 << 6) | (1 << 7) | (1 << 11) | Real.unset(modifier, 3) | Real.unset(leadingIcon, 5)
                        | Real.unset(colors, 8) | Real.unset(elevation, 9) | Real.unset(border, 10));
    }
}
