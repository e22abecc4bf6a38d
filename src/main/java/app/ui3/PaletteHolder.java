package app.ui3;

public abstract class PaletteHolder {

    /**
     * Starts out holding AppTheme.DarkColors.
     */
    public static final o2.j1_2 paletteState = o2.y_2.y(AppTheme.DarkColors);

    /** paletteState under the name AppTheme writes it by: the same state object. */
    public static final o2.j1_2 paletaState = paletteState;

    public static Palette palette() {
        // Throws ClassCastException if the state holds anything other than a Palette.
        return (Palette) PaletteHolder.paletteState.getValue();
    }

    // palette() under the other names its callers use.

    public static Palette current() {
        return palette();
    }

    public static Palette colors() {
        return palette();
    }

    public static Palette actual() {
        return palette();
    }

    public static Palette paletaActual() {
        return palette();
    }

    public static Palette playgroundTint() {
        return palette();
    }

    /** The amount text of Formats.kt, which one caller reaches through this class. */
    public static String formatAmount(String amount, String asset) {
        return FormatsKt.formatAmount(amount, asset);
    }
}
