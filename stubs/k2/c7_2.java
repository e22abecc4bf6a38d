// Stand-in for a minified name: an R8-merged class of material3 facades under the name k2.c7_2 (and,
// through it, app.sticker.c7_2): b = Card, e = HorizontalDivider, f = IconButton, i = SnackbarHost,
// j = TextButton, k = CardDefaults.cardColors, l = CheckboxDefaults.colors, m = SwitchDefaults.colors.
// Each runs the real material3 composable with the caller's composer, changed bits and default mask.
package k2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxDefaults;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import standin.compose.Real;

@SuppressWarnings({"unchecked", "rawtypes"})
public class c7_2 {
    protected c7_2() {}

    /**
     * Card(modifier, shape, colors, elevation or border, content). The callers' version has one of
     * elevation and border (both defaulted at every call); the value goes to the slot of its type.
     */
    public static void b(Object modifier, Object shape, Object colors, Object elevationOrBorder, Object content,
            Composer composer, int changed, int defaults) {
        CardElevation elevation = elevationOrBorder instanceof CardElevation ? (CardElevation) elevationOrBorder : null;
        BorderStroke border = elevationOrBorder instanceof BorderStroke ? (BorderStroke) elevationOrBorder : null;
        int mask = defaults | Real.unset(modifier, 0) | Real.unset(shape, 1) | Real.unset(colors, 2);
        if (elevation == null) mask |= 1 << 3;
        if (border == null) mask |= 1 << 4;
        CardKt.Card(Real.of(modifier, Modifier.class), (Shape) shape, (CardColors) colors, elevation, border,
                (Function3) Real.block(content, 3), composer, changed, mask);
    }

    private static MethodHandle divider;

    /** HorizontalDivider(modifier, thickness, color). */
    public static void e(Object modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        if (divider == null) {
            divider = Real.method(Real.type("androidx.compose.material3.DividerKt"), "HorizontalDivider-9IZ8Weo", void.class,
                    Modifier.class, float.class, long.class, Composer.class, int.class, int.class);
        }
        Real.call(divider, Real.of(modifier, Modifier.class), thickness, color, composer, changed, defaults | Real.unset(modifier, 0));
    }

    /** IconButton(onClick, modifier, enabled, colors, content): the callers' version has no interactionSource. */
    public static void f(Object onClick, Object modifier, boolean enabled, Object colors, Object content, Composer composer,
            int changed, int defaults) {
        if (iconButton == null) {
            // The version without a shape (hidden from source in 1.4, kept in the binary).
            iconButton = Real.method(IconButtonKt.class, "IconButton", void.class, Function0.class, Modifier.class,
                    boolean.class, IconButtonColors.class, MutableInteractionSource.class, Function2.class, Composer.class,
                    int.class, int.class);
        }
        Real.call(iconButton, onClick, Real.of(modifier, Modifier.class), enabled, colors, null, Real.block(content, 2), composer,
                changed, defaults | (1 << 4) | Real.unset(modifier, 1) | Real.unset(colors, 3));
    }

    private static MethodHandle iconButton;

    /**
     * SnackbarHost(hostState, modifier, snackbar). The snackbar slot gets each SnackbarData as a
     * k2.p8_2 and the composer as its o2.r_2 wrapper, as the decompiled slot lambdas cast them.
     */
    public static void i(Object hostState, Object modifier, Object snackbar, Composer composer, int changed, int defaults) {
        Function3 slot = null;
        if (snackbar != null) {
            Function3 block = (Function3) snackbar;
            slot = (data, c, ch) -> block.invoke(p8_2.of((SnackbarData) data), o2.r_2.wrap(c), ch);
        }
        SnackbarHostKt.SnackbarHost(Real.of(hostState, SnackbarHostState.class), Real.of(modifier, Modifier.class), slot,
                composer, changed, defaults | Real.unset(modifier, 1) | Real.unset(snackbar, 2));
    }

    /**
     * TextButton(onClick, modifier, enabled, ..., content). The callers' version keeps three of the six
     * style slots (shape, colors, elevation, border, contentPadding, interactionSource), all defaulted
     * at every call; a value given there goes to the slot of its type.
     */
    public static void j(Object onClick, Object modifier, boolean enabled, Object p3, Object p4, Object p5, Object content,
            Composer composer, int changed, int defaults) {
        Object[] style = new Object[6];
        for (Object value : new Object[] {p3, p4, p5}) {
            if (value instanceof Shape) style[0] = value;
            else if (value instanceof ButtonColors) style[1] = value;
            else if (value instanceof ButtonElevation) style[2] = value;
            else if (value instanceof BorderStroke) style[3] = value;
            else if (value instanceof PaddingValues) style[4] = value;
            else if (value instanceof MutableInteractionSource) style[5] = value;
        }
        int mask = defaults | Real.unset(modifier, 1);
        for (int i = 0; i < 6; i++) if (style[i] == null) mask |= 1 << (3 + i);
        ButtonKt.TextButton((Function0) onClick, Real.of(modifier, Modifier.class), enabled, (Shape) style[0],
                (ButtonColors) style[1], (ButtonElevation) style[2], (BorderStroke) style[3], (PaddingValues) style[4],
                (MutableInteractionSource) style[5], (Function3) Real.block(content, 3), composer, changed, mask);
    }

    private static MethodHandle cardColors;

    /** CardDefaults.cardColors(containerColor = color), the other colors defaulted. */
    public static CardColors k(long containerColor, Composer composer) {
        if (cardColors == null) {
            cardColors = Real.virtual(CardDefaults.class, "cardColors-ro_MJ88", CardColors.class, long.class, long.class,
                    long.class, long.class, Composer.class, int.class, int.class);
        }
        return (CardColors) Real.call(cardColors, CardDefaults.INSTANCE, containerColor, 0L, 0L, 0L, composer, 0, 0b1110);
    }

    private static MethodHandle checkboxColors;

    /**
     * CheckboxDefaults.colors(checkedColor, checkmarkColor) with the callers' default mask over the six
     * colors; their version has no uncheckedColor (always defaulted).
     */
    public static CheckboxColors l(long checkedColor, long checkmarkColor, Composer composer, int defaults) {
        if (checkboxColors == null) {
            checkboxColors = Real.virtual(CheckboxDefaults.class, "colors-5tl4gsc", CheckboxColors.class, long.class,
                    long.class, long.class, long.class, long.class, long.class, Composer.class, int.class, int.class);
        }
        return (CheckboxColors) Real.call(checkboxColors, CheckboxDefaults.INSTANCE, checkedColor, 0L, checkmarkColor, 0L,
                0L, 0L, composer, 0, defaults | (1 << 1));
    }

    private static MethodHandle switchColors;

    /** SwitchDefaults.colors(checkedThumbColor, checkedTrackColor), the other fourteen colors defaulted. */
    public static SwitchColors m(long checkedThumbColor, long checkedTrackColor, Composer composer) {
        if (switchColors == null) {
            Class<?>[] params = new Class<?>[19];
            for (int i = 0; i < 16; i++) params[i] = long.class;
            params[16] = Composer.class;
            params[17] = int.class;
            params[18] = int.class;
            Class<?>[] all = java.util.Arrays.copyOf(params, 20);
            all[19] = int.class;
            switchColors = Real.virtual(SwitchDefaults.class, "colors-V1nXRL4", SwitchColors.class, all);
        }
        Object[] args = new Object[21];
        args[0] = SwitchDefaults.INSTANCE;
        args[1] = checkedThumbColor;
        args[2] = checkedTrackColor;
        for (int i = 3; i <= 16; i++) args[i] = 0L;
        args[17] = composer;
        args[18] = 0;
        args[19] = 0;
        args[20] = 0xFFFC;
        return (SwitchColors) Real.call(switchColors, args);
    }
}
