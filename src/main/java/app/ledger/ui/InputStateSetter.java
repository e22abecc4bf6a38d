/*
 * Turns one input-callback value into a write to a single MutableState; target picks how the value
 * is checked, filtered or clipped first. Numeric and boolean targets unbox the value. Text targets
 * either keep only certain characters, drop over-long input, or pass through rg.p_2.W with a fixed
 * number. Progress targets pair a Float with a label. Target 19 returns a MediaDisposable bound to
 * the state; every other target returns Unit.a.
 */
package app.ledger.ui;

import app.chat.ui.MediaDisposable;

import app.ui.StateComposables;

import f0.ResourceScope;

import java.util.List;

import o2.MutableState;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.Pair;
import wf.Unit;

import kotlin.jvm.functions.Function1;

public final class InputStateSetter implements Function1 {
    public final int target;
    public final MutableState state;

    public InputStateSetter(MutableState state, int target) {
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        StringBuilder sb;
        String text;
        List list;
        Unit unit = Unit.a;
        MutableState state = this.state;
        switch (this.target) {
            case 0:
                ((Number) obj).intValue();
                state.setValue(Integer.valueOf(((Number) obj).intValue()));
                return unit;
            case 1:
                text = (String) obj;
                sb = new StringBuilder();
                // Keeps only digits, dots and commas: "$ 1.234,50" becomes "1.234,50".
                // Character.isDigit also accepts non-ASCII Unicode digits.
                for (int i = 0; i < text.length(); i++) {
                    char charAt = text.charAt(i);
                    if (Character.isDigit(charAt) || charAt == '.' || charAt == ',') {
                        sb.append(charAt);
                    }
                }
                // The filtered text is passed to rg.p_2.W with 16, and its result is what gets
                // stored.
                state.setValue(rg.p_2.W(16, sb.toString()));
                return unit;
            case 2:
                // The text goes to rg.p_2.W unfiltered, with 140.
                state.setValue(rg.p_2.W(140, (String) obj));
                return unit;
            case 3:
                ((Number) obj).intValue();
                state.setValue(Integer.valueOf(((Number) obj).intValue()));
                return unit;
            case 4:
                ((Boolean) obj).booleanValue();
                state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return unit;
            case 5:
                text = (String) obj;
                sb = new StringBuilder();
                for (int i = 0; i < text.length(); i++) {
                    char charAt = text.charAt(i);
                    if (Character.isDigit(charAt) || charAt == '.' || charAt == ',') {
                        sb.append(charAt);
                    }
                }
                state.setValue(rg.p_2.W(16, sb.toString()));
                return unit;
            case 6:
                state.setValue(rg.p_2.W(140, (String) obj));
                return unit;
            case 7:
                // Stores the value returned by a() on the f3.s_2 argument, not the argument
                // itself.
                state.setValue(((f3.s_2) obj).a());
                return unit;
            case 8:
                // Text longer than 1000 characters is dropped, not cut, so the state keeps its
                // previous value. Length counts UTF-16 units, so characters outside the Basic
                // Multilingual Plane count twice.
                if (((String) obj).length() <= 1000) {
                    state.setValue(obj);
                }
                return unit;
            case 9:
                if (((String) obj).length() <= 200) {
                    state.setValue(obj);
                }
                return unit;
            case 10:
                if (((String) obj).length() <= 700) {
                    state.setValue(obj);
                }
                return unit;
            case 11:
                if (((String) obj).length() <= 700) {
                    state.setValue(obj);
                }
                return unit;
            case 12:
                state.setValue((String) obj);
                return unit;
            case 13:
                // The Float goes into the pair unchecked, so a null is stored as-is.
                Pair uploading = new Pair("Subiendo", (Float) obj);
                list = StateComposables.colorPalette;
                state.setValue(uploading);
                return unit;
            case 14:
                Pair preparing = new Pair("Preparando video", (Float) obj);
                list = StateComposables.colorPalette;
                state.setValue(preparing);
                return unit;
            case 15:
                Pair uploading2 = new Pair("Subiendo", (Float) obj);
                list = StateComposables.colorPalette;
                state.setValue(uploading2);
                return unit;
            case 16:
                Pair uploading3 = new Pair("Subiendo", (Float) obj);
                list = StateComposables.colorPalette;
                state.setValue(uploading3);
                return unit;
            case 17:
                ((String) obj).getClass();
                state.setValue(obj);
                return unit;
            case 18:
                ((ResourceScope) obj).getClass();
                state.setValue((ResourceScope) obj);
                return unit;
            case 19:
                // Returns a MediaDisposable built from the scope, the state and 1, and writes
                // nothing itself.
                return new MediaDisposable((DisposableEffectScope) obj, state, 1);
            case 20:
                ((String) obj).getClass();
                state.setValue(obj);
                return unit;
            case 21:
                state.setValue((String) obj);
                return unit;
            case 22:
                if (((String) obj).length() <= 190) {
                    state.setValue(obj);
                }
                return unit;
            case 23:
                if (((String) obj).length() <= 500) {
                    state.setValue(obj);
                }
                return unit;
            case 24:
                ((Boolean) obj).booleanValue();
                state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return unit;
            case 25:
                if (((String) obj).length() <= 190) {
                    state.setValue(obj);
                }
                return unit;
            case 26:
                // Unlike targets 4, 24 and 27, the Boolean is stored without unboxing, so a null
                // is stored rather than thrown.
                state.setValue((Boolean) obj);
                return unit;
            case 27:
                ((Boolean) obj).booleanValue();
                state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return unit;
            case 28:
                text = (String) obj;
                sb = new StringBuilder();
                for (int i2 = 0; i2 < text.length(); i2++) {
                    char charAt2 = text.charAt(i2);
                    // Keeps only letters and digits, so "AB-12 c" becomes "AB12c", which then goes
                    // to rg.p_2.W with 20.
                    if (Character.isLetterOrDigit(charAt2)) {
                        sb.append(charAt2);
                    }
                }
                state.setValue(rg.p_2.W(20, sb.toString()));
                return unit;
            default:
                // Any other target, including negatives, stores the result of rg.p_2.W(120, …) on
                // the raw text.
                state.setValue(rg.p_2.W(120, (String) obj));
                return unit;
        }
    }
}
