package app.ui3;

public abstract class PaletteHolder {

    /**
     * Starts out holding AppTheme.DarkColors.
     */
    public static final o2.j1_2 paletteState = o2.y_2.y(AppTheme.DarkColors);

    public static Palette palette() {
        // Throws ClassCastException if the state holds anything other than a Palette.
        return (Palette) PaletteHolder.paletteState.getValue();
    }
}
