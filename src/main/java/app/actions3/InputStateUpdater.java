/*
 * One-argument callback that writes the incoming value into state, with the transform or check
 * chosen by the variant fixed at construction. Most variants cast and store the value as it is.
 * Some first pass it through rg.p_2.W or rg.p_2.Y, two ignore null Uris, and several drop strings
 * over a length limit, keeping the previous state value. The value must match the variant's cast
 * type, or the cast throws ClassCastException.
 */
package app.actions3;

import android.net.Uri;

import com.galbelia.app.datos.UsuarioEncontrado;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

import o2.b1_2;

import kotlin.Unit;

public final class InputStateUpdater implements Function1 {
    public final int variant;
    public final b1_2 state;

    public InputStateUpdater(b1_2 state, int switchingField) {
        this.variant = switchingField;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 28 pass the string to rg.p_2.W with 120 and 40 respectively
                // before storing the result.
                this.state.setValue(rg.p_2.W(120, (String) value));
                return Unit.INSTANCE;
            case 1:
                this.state.setValue((Boolean) value);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue((Integer) value);
                return Unit.INSTANCE;
            case 3: {
                Uri uri = (Uri) value;
                // In variants 3 and 4, a null leaves the previous Uri in state.
                if (uri != null) {
                    this.state.setValue(uri);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Uri uri = (Uri) value;
                if (uri != null) {
                    this.state.setValue(uri);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String text = (String) value;
                // Length-limited variants reject rather than shorten: with a limit of 500, a
                // 501-character string is ignored entirely and state keeps the earlier text.
                // Variants 7, 15, 19 and the default apply 200, 190, 2000 and 300 the same way. A
                // null string throws NullPointerException at the length check.
                if (text.length() <= 500) {
                    this.state.setValue(text);
                }
                return Unit.INSTANCE;
            }
            case 6:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 7: {
                String text = (String) value;
                if (text.length() <= 200) {
                    this.state.setValue(text);
                }
                return Unit.INSTANCE;
            }
            case 8:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 9:
                // Stores the String form of whatever rg.p_2.Y returns for the input.
                this.state.setValue(rg.p_2.Y((String) value).toString());
                return Unit.INSTANCE;
            case 10:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 12: {
                // Uppercases with Locale.ROOT so the result does not depend on the device
                // language. It then keeps only letters, digits and hyphens and passes the result
                // with 9 to rg.p_2.W, so "ab 12-x!" becomes "AB12-X" before that call.
                String upperCase = ((String) value).toUpperCase(Locale.ROOT);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < upperCase.length(); i++) {
                    char ch = upperCase.charAt(i);
                    // Character.isLetterOrDigit also accepts non-ASCII letters and digits, such as
                    // accented letters.
                    if (Character.isLetterOrDigit(ch) || ch == '-') {
                        sb.append(ch);
                    }
                }
                this.state.setValue(rg.p_2.W(9, sb.toString()));
                return Unit.INSTANCE;
            }
            case 13:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 15: {
                String text = (String) value;
                if (text.length() <= 190) {
                    this.state.setValue(text);
                }
                return Unit.INSTANCE;
            }
            case 16:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 19: {
                String text = (String) value;
                if (text.length() <= 2000) {
                    this.state.setValue(text);
                }
                return Unit.INSTANCE;
            }
            case 20:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue((UsuarioEncontrado) value);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(rg.p_2.W(40, (String) value));
                return Unit.INSTANCE;
            // Every variant above 28, and any negative value, lands here.
            default: {
                String text = (String) value;
                if (text.length() <= 300) {
                    this.state.setValue(text);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
