/*
 * Filters or checks text typed into a field and writes the result into one shared b1_2 state,
 * using the rule picked by the variant fixed at construction. Each invoke call casts its single
 * argument to the type that variant expects, applies the rule, calls setValue at most once and
 * returns wf.y_2.a. Most variants store the string unchanged. Others keep only certain characters,
 * pass the result through an rg.p_2 helper, insert hyphens, or drop input that exceeds a length
 * limit. A few variants store a Boolean or a UsuarioEncontrado instead, so the type of value in
 * the state depends on the variant.
 */
package app.actions2;

import com.galbelia.app.datos.UsuarioEncontrado;

import java.util.Locale;

import o2.b1_2;

public final class FieldValueSetter implements jg.l_2 {
    /**
     * Every accepted value goes into this one object, and the setter never reads it back, so
     * rejected input leaves the last stored value in place.
     */
    public final b1_2 state;
    public final int variant;

    public FieldValueSetter(b1_2 mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        wf.y_2 unit;
        String str;
        // Variants 0 to 28 have their own cases; any other value, above 28 or negative, takes the
        // Boolean default branch.
        switch (this.variant) {

            case 0: {
                String text = (String) obj;
                // getClass() is called only for its null check: a null argument throws
                // NullPointerException before setValue, so the string variants never store null.
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 1: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 2: { // Conserva solo los dígitos
                String text = (String) obj;
                text.getClass();
                StringBuilder digitsOnly = new StringBuilder();
                for (char c : text.toCharArray()) {
                    // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9,
                    // so digits from other scripts are kept too.
                    if (Character.isDigit(c)) {
                        digitsOnly.append(c);
                    }
                }
                // The digit string goes through rg.p_2.W with 6, and only that result, never the
                // raw text, reaches the state.
                String pin = rg.p_2.W(6, digitsOnly.toString());
                this.state.setValue(pin);
                unit = wf.y_2.a;
                break;
            }

            case 3: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 4: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 5: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 6: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 7: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 8: { // Mayúsculas; solo letras, dígitos y "._-"
                String raw = (String) obj;
                raw.getClass();
                // Uppercasing runs before the filter and uses Locale.ROOT, so the mapping does not
                // change with the device's language setting.
                String upperRaw = raw.toUpperCase(Locale.ROOT);
                upperRaw.getClass();
                StringBuilder cleaned = new StringBuilder();
                for (char c : upperRaw.toCharArray()) {
                    // Character.isLetterOrDigit admits letters of any script, so accented and
                    // non-Latin letters survive. Any other character is kept only when rg.p_2.v
                    // accepts it against "._-".
                    if (Character.isLetterOrDigit(c) || rg.p_2.v("._-", c)) {
                        cleaned.append(c);
                    }
                }
                String chars = cleaned.toString();
                // The filtered text goes through rg.p_2.W with 32 here, compared with 16 in
                // variant 9 and 6 in variant 2.
                str = rg.p_2.W(32, chars);
                this.state.setValue(str);
                unit = wf.y_2.a;
                break;
            }

            case 9: { // Mayúsculas; solo letras y dígitos
                String raw = (String) obj;
                raw.getClass();
                // Uppercasing comes first: "ab 1-c" becomes "AB 1-C", and the filter then drops
                // the space and the hyphen, leaving "AB1C" for rg.p_2.W(16, ...).
                String upper = raw.toUpperCase(Locale.ROOT);
                upper.getClass();
                StringBuilder alnum = new StringBuilder();
                for (char c : upper.toCharArray()) {
                    if (Character.isLetterOrDigit(c)) {
                        alnum.append(c);
                    }
                }
                String filtered = alnum.toString();
                str = rg.p_2.W(16, filtered);
                this.state.setValue(str);
                unit = wf.y_2.a;
                break;
            }

            case 10: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 11: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 12: {
                String text = (String) obj;
                text.getClass();
                // Variant 12 stores only what rg.p_2.Y returns for the text, converted with
                // toString.
                str = rg.p_2.Y(text).toString();
                this.state.setValue(str);
                unit = wf.y_2.a;
                break;
            }

            case 13: { // Solo dígitos y '+'
                String text = (String) obj;
                text.getClass();
                StringBuilder phone = new StringBuilder();
                for (char c : text.toCharArray()) {
                    // A '+' is kept wherever it appears, however many there are, and no length
                    // limit applies, so "+57 (300) 1+2" becomes "+573001+2".
                    if (Character.isDigit(c) || c == '+') {
                        phone.append(c);
                    }
                }
                str = phone.toString();
                this.state.setValue(str);
                unit = wf.y_2.a;
                break;
            }

            case 14: { // Dígitos con guiones antes de la 5.ª y la 7.ª cifra (XXXX-XX-XX)
                String text = (String) obj;
                text.getClass();
                StringBuilder allDigits = new StringBuilder();
                for (char c : text.toCharArray()) {
                    if (Character.isDigit(c)) {
                        allDigits.append(c);
                    }
                }
                // Hyphens are inserted after rg.p_2.W(8, ...), so whatever that helper returns
                // decides how many digits get formatted.
                String digits8 = rg.p_2.W(8, allDigits.toString());
                StringBuilder formatted = new StringBuilder();
                int charIndex = 0;
                // A hyphen goes before the characters at index 4 and 6, never after the last one.
                // So "12345678" becomes "1234-56-78", "12345" becomes "1234-5", and four digits or
                // fewer get no hyphen.
                for (int i = 0; i < digits8.length(); i++) {
                    char c = digits8.charAt(i);
                    if (charIndex == 4 || charIndex == 6) {
                        formatted.append('-');
                    }
                    formatted.append(c);
                    charIndex++;
                }
                str = formatted.toString();
                this.state.setValue(str);
                unit = wf.y_2.a;
                break;
            }

            case 15: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 16: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 17: {
                Boolean banner = (Boolean) obj;
                // booleanValue() only forces unboxing, so a null argument throws
                // NullPointerException instead of being stored.
                banner.booleanValue();
                this.state.setValue(banner);
                unit = wf.y_2.a;
                break;
            }

            case 18: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 19: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 20: { // Ignora textos de más de 140 caracteres
                String callName = (String) obj;
                callName.getClass();
                // Input over the limit is discarded whole, not shortened, so the field keeps its
                // previous value. Exactly 140 is accepted, and length() counts UTF-16 units, so a
                // character outside the Basic Multilingual Plane counts as two.
                if (callName.length() <= 140) {
                    this.state.setValue(callName);
                }
                unit = wf.y_2.a;
                break;
            }

            case 21: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 22: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 23: {
                Boolean scheduled = (Boolean) obj;
                scheduled.booleanValue();
                this.state.setValue(scheduled);
                unit = wf.y_2.a;
                break;
            }

            case 24: { // Ignora textos de más de 140 caracteres
                String question = (String) obj;
                question.getClass();
                // Same rule as variant 20: a 141-unit string is dropped and the prior value stays.
                if (question.length() <= 140) {
                    this.state.setValue(question);
                }
                unit = wf.y_2.a;
                break;
            }

            case 25:
                // There is no null check here. Casting null to UsuarioEncontrado succeeds, so null
                // can be stored, while any other type throws ClassCastException.
                this.state.setValue((UsuarioEncontrado) obj);
                unit = wf.y_2.a;
                break;

            case 26: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 27: {
                String text = (String) obj;
                text.getClass();
                this.state.setValue(text);
                unit = wf.y_2.a;
                break;
            }

            case 28: { // Ignora textos de más de 255 caracteres
                String billingPhone = (String) obj;
                billingPhone.getClass();
                // The limit here is 255 rather than 140, with the same whole-input rejection.
                if (billingPhone.length() <= 255) {
                    this.state.setValue(billingPhone);
                }
                unit = wf.y_2.a;
                break;
            }

            default: {
                // The default expects a Boolean, so passing a string to an out-of-range variant
                // throws ClassCastException.
                Boolean defaultFlag = (Boolean) obj;
                defaultFlag.booleanValue();
                this.state.setValue(defaultFlag);
                unit = wf.y_2.a;
                break;
            }
        }
        // Every branch sets unit to wf.y_2.a, so the return value does not depend on the variant.
        return unit;
    }
}
