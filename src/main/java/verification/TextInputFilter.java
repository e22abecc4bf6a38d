/*
 * Text-change callback that filters a new string according to idx and writes the result into the
 * captured MutableState. Some modes ignore input that is too long, while others strip characters
 * or pass the text through rg.p_2 before storing it.
 */
package verification;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

import o2.MutableState;

import kotlin.Unit;

public final class TextInputFilter implements Function1 {
    public final int idx;
    public final MutableState $typed;

    public TextInputFilter(MutableState typed, int idx) {
        this.idx = idx;
        this.$typed = typed;
    }

    @Override // jg.Function1
    public final Object invoke(Object obj) {
        switch (this.idx) {
            case 0: {
                String it = (String) obj;
                // Input longer than 300 characters is ignored, leaving the previous value in
                // place.
                if (it.length() <= 300) {
                    this.$typed.setValue(it);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String it = (String) obj;
                this.$typed.setValue(it);
                return Unit.INSTANCE;
            }
            case 2: {
                String value = (String) obj;
                // Up to six characters, digits only
                if (value.length() <= 6) {
                    StringBuilder digits = new StringBuilder();
                    int length = value.length();
                    for (int i = 0; i < length; i++) {
                        char ch = value.charAt(i);
                        if (Character.isDigit(ch)) {
                            digits.append(ch);
                        }
                    }
                    String string = digits.toString();
                    this.$typed.setValue(string);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String it = (String) obj;
                this.$typed.setValue(rg.p_2.Y(it).toString());
                return Unit.INSTANCE;
            }
            case 4: {
                String it = (String) obj;
                this.$typed.setValue(rg.p_2.Y(it).toString());
                return Unit.INSTANCE;
            }
            case 5: {
                String raw = (String) obj;
                // Locale.ROOT makes the upper-casing independent of the device locale. Only
                // letters and digits are then kept, e.g. "ab-12 c" becomes "AB12C", and the kept
                // text goes to rg.p_2.W with 16.
                String upperCase = raw.toUpperCase(Locale.ROOT);
                StringBuilder kept = new StringBuilder();
                int length = upperCase.length();
                for (int i = 0; i < length; i++) {
                    char ch = upperCase.charAt(i);
                    if (Character.isLetterOrDigit(ch)) {
                        kept.append(ch);
                    }
                }
                String limited = rg.p_2.W(16, kept.toString());
                this.$typed.setValue(limited);
                return Unit.INSTANCE;
            }
            // Any idx not listed above stores the input unchanged, the same as case 1.
            default: {
                String it = (String) obj;
                this.$typed.setValue(it);
                return Unit.INSTANCE;
            }
        }
    }
}
