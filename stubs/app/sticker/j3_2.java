// Stand-in for a minified name: androidx.compose.material3.DatePickerState under the name app.sticker.j3_2
// (an interface that extends the real one; b() = selectedDateMillis; of() gives a real state this
// type by delegation, see standin.m3.DatePickerStateRef).
package app.sticker;

import androidx.compose.material3.DatePickerState;

public interface j3_2 extends DatePickerState {

    /** The selected date, as epoch milliseconds at UTC midnight, or null. */
    default Long b() {
        return getSelectedDateMillis();
    }

    /** The state as a j3_2: itself if it is one, else a delegating holder. */
    static j3_2 of(DatePickerState state) {
        if (state == null || state instanceof j3_2) return (j3_2) state;
        return new standin.m3.DatePickerStateRef(state);
    }
}
