/*
 * Content callback that picks the label for a verification button from the current state and
 * passes it to ba_2.b. Once a RetoCodigo is present the label is Listo. With nothing typed it is
 * Ver codigo when confirmar is set and SettingsScreens.getFlag(confirmed) is false, and Enviar
 * codigo otherwise. With typed text it is Confirmar.
 */
package verification;

import com.galbelia.app.datos.RetoCodigo;

import kotlin.jvm.functions.Function3;

import app.sticker.ba_2;

import o2.MutableState;
import o2.r_2;

import s1.e1_2;

import kotlin.Unit;

public final class SubmitButtonContent implements Function3 {
    public final MutableState $confirmed;
    public final boolean $confirmar;
    public final MutableState $reto;
    public final MutableState $typed;

    public SubmitButtonContent(boolean confirmar, MutableState reto, MutableState typed, MutableState confirmed) {
        this.$confirmar = confirmar;
        this.$reto = reto;
        this.$typed = typed;
        this.$confirmed = confirmed;
    }

    @Override // jg.Function3
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        String str;
        e1_2 stickerButton = (e1_2) obj;
        r_2 composer = (r_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        stickerButton.getClass();
        // When composer.T returns false, composer.W() runs and no label is passed.
        if (composer.T(intValue & 1, (intValue & 17) != 16)) {
            if ((RetoCodigo) this.$reto.getValue() != null) {
                str = "Listo";
            } else {
                // The combined null-and-confirmar test comes first, so Ver codigo takes precedence
                // over Enviar codigo when both would apply.
                str = (String) this.$typed.getValue() == null && this.$confirmar && !SettingsScreens.getFlag(this.$confirmed) ? "Ver codigo" : (String) this.$typed.getValue() == null ? "Enviar codigo" : "Confirmar";
            }
            ba_2.b(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
