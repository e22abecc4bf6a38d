/*
 * Turns one callback value into a write on a shared MutableState, with the int slot deciding how
 * the value is cast, filtered or wrapped first. Both fields are set once in the constructor, so an
 * instance always writes the same state in the same way. invoke casts its argument to the type its
 * slot expects (String, Boolean, List, Mensaje or a screen type), stores the result with setValue
 * and returns Unit.INSTANCE. Text slots either store the string as it is, pass it with a number to
 * rg.p_2.W and store the result, or first keep only digit-like characters.
 */
package app.chat.ui;

import com.galbelia.app.datos.Mensaje;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

// Several state-setter lambdas merged into one class; the slot picks which body runs.
public final class StateSetterLambda
implements jg.l_2 {
    /**
     * Supplied by whoever constructs this instance. Every invoke overwrites its value and never
     * reads it.
     */
    public final MutableState state;
    public final int slot;

    public StateSetterLambda(MutableState mutableState, int slot) {
        this.slot = slot;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        // A wrong argument type for the slot ends in a ClassCastException before the state is
        // touched. Null text makes slots 0 and 10 fail at length() and slot 18 fail at replace,
        // each with a NullPointerException.
        switch (this.slot) {
            // For slots outside 0..28, the Boolean is stored as given, exactly as in slots 24, 23
            // and 11.
            default: {
                Boolean flag = (Boolean)object;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            }
            case 28: {
                String text = (String)object;
                // Slots 28, 27, 26, 25, 22, 19, 15, 14, 13 and 1 each pass their own number with
                // the text to W and store whatever W returns. The numbers are 300 here and in 22,
                // 140 in 27 and 1, 120 in 26 and 14, 2000 in 25, 255 in 19, 500 in 15 and 40 in
                // 13.
                String limited = rg.p_2.W(300, text);
                this.state.setValue(limited);
                return Unit.INSTANCE;
            }
            case 27: {
                String text = (String)object;
                String limited = rg.p_2.W(140, text);
                this.state.setValue(limited);
                return Unit.INSTANCE;
            }
            case 26: {
                String text = (String)object;
                String limited = rg.p_2.W(120, text);
                this.state.setValue(limited);
                return Unit.INSTANCE;
            }
            case 25: {
                String text = (String)object;
                String limited = rg.p_2.W(2000, text);
                this.state.setValue(limited);
                return Unit.INSTANCE;
            }
            case 24: {
                Boolean flag = (Boolean)object;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            }
            case 23: {
                Boolean flag = (Boolean)object;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            }
            case 22: {
                String text = (String)object;
                String limited = rg.p_2.W(300, text);
                this.state.setValue(limited);
                return Unit.INSTANCE;
            }
            case 21: {
                // Slots 21, 20, 17, 16 and 12 store the string unchanged, with no filtering.
                String text = (String)object;
                this.state.setValue(text);
                return Unit.INSTANCE;
            }
            case 20: {
                String text = (String)object;
                this.state.setValue(text);
                return Unit.INSTANCE;
            }
            case 19: {
                String text = (String)object;
                String limited = rg.p_2.W(255, text);
                this.state.setValue(limited);
                return Unit.INSTANCE;
            }
            case 18: {
                String text = (String)object;
                // Commas become dots before filtering, so only digits and dots survive. For
                // example, "1,5 kg" is stored as "1.5" and "1.234,5" as "1.234.5". This slot makes
                // no W call.
                String normalized = text.replace(',', '.');
                StringBuilder stringBuilder = new StringBuilder();
                int index = 0;
                int length = normalized.length();
                while (index < length) {
                    char c = normalized.charAt(index);
                    // Character.isDigit accepts any Unicode decimal digit, not just ASCII 0-9, so
                    // such digits are kept as well.
                    if (Character.isDigit(c) || c == '.') {
                        stringBuilder.append(c);
                    }
                    ++index;
                }
                String digits = stringBuilder.toString();
                this.state.setValue(digits);
                return Unit.INSTANCE;
            }
            case 17: {
                String text = (String)object;
                this.state.setValue(text);
                return Unit.INSTANCE;
            }
            case 16: {
                String text = (String)object;
                this.state.setValue(text);
                return Unit.INSTANCE;
            }
            case 15: {
                String text = (String)object;
                String limited = rg.p_2.W(500, text);
                this.state.setValue(limited);
                return Unit.INSTANCE;
            }
            case 14: {
                String text = (String)object;
                String limited = rg.p_2.W(120, text);
                this.state.setValue(limited);
                return Unit.INSTANCE;
            }
            case 13: {
                String text = (String)object;
                String limited = rg.p_2.W(40, text);
                this.state.setValue(limited);
                return Unit.INSTANCE;
            }
            case 12: {
                String text = (String)object;
                this.state.setValue(text);
                return Unit.INSTANCE;
            }
            case 11: {
                Boolean flag = (Boolean)object;
                this.state.setValue(flag);
                return Unit.INSTANCE;
            }
            case 10: {
                String text = (String)object;
                // Keeps digits, dots and commas in their original order, then passes 16 and the
                // result to W. For example, "$ 1.200,50" becomes "1.200,50" before the W call.
                StringBuilder stringBuilder = new StringBuilder();
                int index = 0;
                int length = text.length();
                while (index < length) {
                    char c = text.charAt(index);
                    if (Character.isDigit(c) || c == '.' || c == ',') {
                        stringBuilder.append(c);
                    }
                    ++index;
                }
                String limited = rg.p_2.W(16, stringBuilder.toString());
                this.state.setValue(limited);
                return Unit.INSTANCE;
            }
            case 9: {
                Mensaje mensaje = (Mensaje)object;
                // Slots 9, 7 and 2 wrap the Mensaje in a new Reaccion, MensajeMenu or Votos
                // respectively. Each call stores a fresh object, even for the same message.
                Reaccion expandableMenuState = new Reaccion(mensaje);
                this.state.setValue(expandableMenuState);
                return Unit.INSTANCE;
            }
            case 8: {
                List list = (List)object;
                // Slot 8 stores the List reference it receives.
                this.state.setValue(list);
                return Unit.INSTANCE;
            }
            case 7: {
                Mensaje mensaje = (Mensaje)object;
                MensajeMenu menuState = new MensajeMenu(mensaje);
                this.state.setValue(menuState);
                return Unit.INSTANCE;
            }
            case 6: {
                AnotarDesdeChat args = (AnotarDesdeChat)object;
                this.state.setValue(args);
                return Unit.INSTANCE;
            }
            case 5: {
                EmptyMarker marker = (EmptyMarker)object;
                this.state.setValue(marker);
                return Unit.INSTANCE;
            }
            case 4: {
                Mensaje mensaje = (Mensaje)object;
                // Slots 4 and 3 have identical bodies and store the Mensaje itself.
                this.state.setValue(mensaje);
                return Unit.INSTANCE;
            }
            case 3: {
                Mensaje mensaje = (Mensaje)object;
                this.state.setValue(mensaje);
                return Unit.INSTANCE;
            }
            case 2: {
                Mensaje mensaje = (Mensaje)object;
                Votos votoEnProgreso = new Votos(mensaje);
                this.state.setValue(votoEnProgreso);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String)object;
                String limited = rg.p_2.W(140, text);
                this.state.setValue(limited);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Only slot 0 gets here, through its empty case label. This body repeats slot 10's filter
        // and its W call with 16 as a separate copy, so a change to one leaves the other as it
        // was.
        String text = (String)object;
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        int length = text.length();
        while (index < length) {
            char c = text.charAt(index);
            if (Character.isDigit(c) || c == '.' || c == ',') {
                stringBuilder.append(c);
            }
            ++index;
        }
        String limited = rg.p_2.W(16, stringBuilder.toString());
        this.state.setValue(limited);
        return Unit.INSTANCE;
    }
}
