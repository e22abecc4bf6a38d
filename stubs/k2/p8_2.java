// Stand-in for a minified name: androidx.compose.material3.SnackbarData under the name k2.p8_2 (an
// interface that extends the real one; of() gives a real SnackbarData this type by delegation, as
// the snackbar slot of k2.c7_2.i / app.sticker.c7_2.i hands it to the decompiled slot lambdas).
package k2;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarVisuals;

public interface p8_2 extends SnackbarData {

    /** The data as a k2.p8_2: itself if it is one, else a delegating holder. */
    static p8_2 of(SnackbarData data) {
        if (data == null || data instanceof p8_2) return (p8_2) data;
        return new Ref(data);
    }

    /** A real SnackbarData seen as a k2.p8_2: every member hands on to it. */
    final class Ref implements p8_2 {
        public final SnackbarData real;

        Ref(SnackbarData real) { this.real = real; }

        @Override public SnackbarVisuals getVisuals() { return real.getVisuals(); }
        @Override public void performAction() { real.performAction(); }
        @Override public void dismiss() { real.dismiss(); }
        @Override public boolean equals(Object o) { return o instanceof Ref ? real.equals(((Ref) o).real) : real.equals(o); }
        @Override public int hashCode() { return real.hashCode(); }
        @Override public String toString() { return real.toString(); }
    }
}
