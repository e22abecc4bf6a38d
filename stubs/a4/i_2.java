// Stand-in for a minified name: androidx.compose.ui.platform.AndroidClipboardManager under the name
// a4.i_2 (a = setText of a j4.g_2); every member hands on to the real clipboard manager it holds.
package a4;

import androidx.compose.ui.platform.ClipEntry;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

public final class i_2 implements app.coroutines.r1_2 {
    public final ClipboardManager real;

    public i_2(ClipboardManager real) { this.real = real; }

    /** The clipboard manager as an a4.i_2: itself if it is one, else a wrapper of it. */
    public static i_2 of(ClipboardManager manager) {
        return manager instanceof i_2 ? (i_2) manager : new i_2(manager);
    }

    /** setText(text). */
    public void a(j4.g_2 text) { real.setText(text.real); }

    @Override public void setText(AnnotatedString text) { real.setText(text); }
    @Override public AnnotatedString getText() { return real.getText(); }
    @Override public boolean hasText() { return real.hasText(); }
    @Override public ClipEntry getClip() { return real.getClip(); }
    @Override public void setClip(ClipEntry entry) { real.setClip(entry); }
    @Override public android.content.ClipboardManager getNativeClipboard() { return real.getNativeClipboard(); }
    @Override public boolean equals(Object o) { return o instanceof i_2 ? real.equals(((i_2) o).real) : real.equals(o); }
    @Override public int hashCode() { return real.hashCode(); }
}
