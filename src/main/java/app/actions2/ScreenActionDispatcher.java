/*
 * Runs one of four click actions, picked by selector, on up to three captured objects, and returns
 * wf.y_2.a in every case. Case 0 records a policy's uuid and clears a state. Case 3 copies a date
 * picker's chosen day into a state and hides the picker. Cases 21 and 22 read captured states and
 * pass two strings to a two-argument callback.
 */
package app.actions2;

import java.time.Instant;
import java.time.ZoneOffset;
import app.sticker.j3_2;
import com.galbelia.app.datos.Politica;
import o2.b1_2;

/**
 * The click actions that ScreenLambda's buttons build: ActionDispatcher2's cases 0, 3, 21 and 22,
 * moved here word for word (that file stays out; its case 19 reads the runtime's private
 * ComposerImpl state). ScreenLambda names this class ActionDispatcher2 by its import.
 */
public final class ScreenActionDispatcher implements jg.a_2 {
    public final int selector;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * The parameters come in the order first, third, then second, with the selector last; a swap
     * here puts captures in the wrong roles.
     */
    public ScreenActionDispatcher(Object firstCapture, Object thirdCapture, Object secondCapture, int selector) {
        this.selector = selector;
        this.firstCapture = firstCapture;
        this.thirdCapture = thirdCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * The selector comes first here, and the second and third captures are typed as states.
     */
    public ScreenActionDispatcher(int selector, Object firstCapture, b1_2 secondCapture, b1_2 thirdCapture) {
        this.selector = selector;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    /** Each case returns wf.y_2.a. */
    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                final Politica politica = (Politica) this.firstCapture;
                final y2.p_2 mutableList = (y2.p_2) this.thirdCapture;
                final b1_2 mutableState = (b1_2) this.secondCapture;
                final String uuid = politica.getUuid();
                // The contains check keeps each uuid in the list at most once; a null uuid adds
                // nothing, but the state is still cleared.
                if (uuid != null && !mutableList.contains(uuid)) {
                    mutableList.add(uuid);
                }
                mutableState.setValue(null);
                return wf.y_2.a;
            }
            case 3: {
                final j3_2 datePickerState = (j3_2) this.firstCapture;
                final b1_2 dateState = (b1_2) this.secondCapture;
                b1_2 pickerVisibleState = (b1_2) this.thirdCapture;
                final Number millis = datePickerState.b();
                if (millis != null) {
                    // Converts at UTC, so the stored day is the picker's own day and not shifted
                    // by the device's offset.
                    dateState.setValue(Instant.ofEpochMilli(millis.longValue()).atZone(ZoneOffset.UTC).toLocalDate());
                }
                // The picker closes even when no day was selected.
                pickerVisibleState.setValue(Boolean.FALSE);
                return wf.y_2.a;
            }
            case 21:
                ((jg.p_2) this.firstCapture).invoke(rg.p_2.Y((String) ((b1_2) this.secondCapture).getValue()).toString(), y2.q_2.e((y2.p_2) this.thirdCapture).c);
                return wf.y_2.a;
            case 22:
                ((jg.p_2) this.firstCapture).invoke((String) ((b1_2) this.secondCapture).getValue(), rg.p_2.Y((String) ((b1_2) this.thirdCapture).getValue()).toString());
                return wf.y_2.a;
        }
        // Any other selector does nothing.
        return wf.y_2.a;
    }
}
