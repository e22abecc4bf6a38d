/*
 * Single-argument callback that writes its argument into the one state holder, $amount; the kind
 * picks the cast and any filter. Most kinds store the value as is. Kinds 7, 11 and 14 drop input
 * longer than 255, 60 and 140 characters and keep the previous value. Kinds 21, 22 and 25 store
 * rg.p_2.W of the text with 120, 500 and 100, and kinds 9 and 26 store rg.p_2.Y of it. Kind 17
 * returns a MediaDisposable, kind 28 inserts an emoji into a text value, and the default ignores a
 * null Uri.
 */
package app.ui.screens;

import android.content.SharedPreferences;
import android.net.Uri;

import app.chat.ChatSettings;
import app.chat.ui.MediaDisposable;
import app.support2.ColorScheme;
import com.galbelia.app.datos.UsuarioEncontrado;

public final class FieldUpdater implements jg.l_2 {
    public final o2.b1_2 $amount;
    /**
     * Values from 29 upward, and negatives, reach the Uri branch.
     */
    public final int kind;

    public FieldUpdater(o2.b1_2 state, int kind) {
        this.kind = kind;
        this.$amount = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                String it = (String) value;
                this.$amount.setValue(it);
                return wf.y_2.a;
            case 1:
                String value2 = (String) value;
                this.$amount.setValue(value2);
                return wf.y_2.a;
            case 2:
                Integer index = (Integer) value;
                // The unboxed number is discarded; the call only throws when the Integer is null,
                // before anything is stored.
                index.intValue();
                this.$amount.setValue(index);
                return wf.y_2.a;
            case 3:
                Integer index2 = (Integer) value;
                index2.intValue();
                this.$amount.setValue(index2);
                return wf.y_2.a;
            case 4:
                this.$amount.setValue((UsuarioEncontrado) value);
                return wf.y_2.a;
            case 5:
                String desc = (String) value;
                this.$amount.setValue(desc);
                return wf.y_2.a;
            case 6:
                String summary = (String) value;
                this.$amount.setValue(summary);
                return wf.y_2.a;
            case 7:
                String it2 = (String) value;
                // The length is checked before storing, so a 256-character paste is rejected whole
                // rather than shortened.
                if (it2.length() <= 255) {
                    this.$amount.setValue(it2);
                }
                return wf.y_2.a;
            case 8:
                String message = (String) value;
                this.$amount.setValue(message);
                return wf.y_2.a;
            case 9:
                String title = (String) value;
                this.$amount.setValue(rg.p_2.Y(title).toString());
                return wf.y_2.a;
            case 10:
                String date = (String) value;
                this.$amount.setValue(date);
                return wf.y_2.a;
            case 11:
                String it3 = (String) value;
                if (it3.length() <= 60) {
                    this.$amount.setValue(it3);
                }
                return wf.y_2.a;
            case 12:
                this.$amount.setValue((UsuarioEncontrado) value);
                return wf.y_2.a;
            case 13:
                String text = (String) value;
                this.$amount.setValue(text);
                return wf.y_2.a;
            case 14:
                String description = (String) value;
                if (description.length() <= 140) {
                    this.$amount.setValue(description);
                }
                return wf.y_2.a;
            case 15:
                String it4 = (String) value;
                this.$amount.setValue(it4);
                return wf.y_2.a;
            case 16:
                Boolean it5 = (Boolean) value;
                it5.booleanValue();
                this.$amount.setValue(it5);
                return wf.y_2.a;
            case 17:
                // Nothing is written to $amount here; the holder is passed to MediaDisposable with
                // code 0 along with the effect scope, and that object is returned instead of
                // wf.y_2.a.
                androidx.compose.runtime.DisposableEffectScope effectScope = (androidx.compose.runtime.DisposableEffectScope) value;
                return new MediaDisposable(effectScope, this.$amount, 0);
            case 18:
                Integer it6 = (Integer) value;
                this.$amount.setValue(it6);
                return wf.y_2.a;
            case 19:
                String it7 = (String) value;
                this.$amount.setValue(it7);
                return wf.y_2.a;
            case 20:
                String it8 = (String) value;
                this.$amount.setValue(it8);
                return wf.y_2.a;
            case 21:
                String it9 = (String) value;
                this.$amount.setValue(rg.p_2.W(120, it9));
                return wf.y_2.a;
            case 22:
                String it10 = (String) value;
                this.$amount.setValue(rg.p_2.W(500, it10));
                return wf.y_2.a;
            case 23:
                String it11 = (String) value;
                this.$amount.setValue(it11);
                return wf.y_2.a;
            case 24:
                String it12 = (String) value;
                this.$amount.setValue(it12);
                return wf.y_2.a;
            case 25:
                String it13 = (String) value;
                this.$amount.setValue(rg.p_2.W(100, it13));
                return wf.y_2.a;
            case 26:
                String it14 = (String) value;
                this.$amount.setValue(rg.p_2.Y(it14).toString());
                return wf.y_2.a;
            case 27:
                String it15 = (String) value;
                this.$amount.setValue(it15);
                return wf.y_2.a;
            case 28:
                String emoji = (String) value;
                SharedPreferences recents = ChatSettings.prefs;
                // The emoji is first recorded under the key "emojis_recientes" with 32 as the
                // first argument, and only then is the text edited.
                ChatSettings.pushRecentItem(32, "emojis_recientes", emoji);
                // $amount must hold an o4.x_2 in this kind, otherwise both casts fail; the text
                // and selection are read from it.
                String description2 = ((o4.x_2) this.$amount.getValue()).a.Q;
                long sel = ((o4.x_2) this.$amount.getValue()).b;
                int i = j4.n0_2.c;
                // Insert the emoji at the cursor and move the cursor after it
                int start = ColorScheme.coerceIn((int) (sel >> 32), 0, description2.length());
                int end = emoji.length() + start;
                // The selection is built from end twice, so both ends sit just after the inserted
                // emoji.
                this.$amount.setValue(new o4.x_2(ga.c_2.j(description2.substring(0, start), emoji, description2.substring(start)),
                        j4.f0_2.b(end, end), 4));
                return wf.y_2.a;
            default:
                Uri it16 = (Uri) value;
                // A null Uri leaves the stored value unchanged.
                if (it16 != null) {
                    this.$amount.setValue(it16);
                }
                return wf.y_2.a;
        }
    }
}
