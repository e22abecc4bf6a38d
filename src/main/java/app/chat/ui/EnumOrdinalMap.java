/*
 * Fills a shared int table sized to TipoMensaje's constant count, with 1, 2 and 3 at indexes 1, 2
 * and 3 and 0 everywhere else.
 */
package app.chat.ui;

import app.chat.model.TipoMensaje;

public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$app$chat$model$TipoMensaje;

    // Maps enum ordinals to switch labels.
    static {
        int[] ordinals = new int[TipoMensaje.values().length];
        // Only NoSuchFieldError is caught, so the enum needs at least four constants or class
        // initialisation throws ArrayIndexOutOfBoundsException.
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$chat$model$TipoMensaje = ordinals;
    }
}
