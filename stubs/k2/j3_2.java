// Stand-in for a minified name: androidx.compose.material3.DatePickerState under the name k2.j3_2 (the
// interface app.sticker.j3_2 under another package; values flow from one to the other).
package k2;

import androidx.compose.material3.DatePickerState;

public interface j3_2 extends app.sticker.j3_2 {

    /** The state as a k2.j3_2: itself if it is one, else a delegating holder. */
    static j3_2 of(DatePickerState state) {
        if (state == null || state instanceof j3_2) return (j3_2) state;
        return new standin.m3.DatePickerStateRef(state);
    }
}
