/*
 * Writes its stored ActivoRed into the held o2.b1_2 through setValue. Both kind branches do the
 * same, so kind does not change the outcome, and each returns wf.y_2.a.
 */
package app.ui.screens;

import com.galbelia.app.datos.ActivoRed;

public final class NetworkStateSetter implements jg.a_2 {
    public final int kind;
    public final ActivoRed assetNetwork;
    public final o2.b1_2 state;

    public NetworkStateSetter(ActivoRed red, o2.b1_2 state, int kind) {
        this.kind = kind;
        assetNetwork = red;
        this.state = state;
    }

    @Override
    public final Object invoke() { switch (kind) { case 0: {
        ActivoRed it = assetNetwork;
        state.setValue(it);
        return wf.y_2.a; }
    default: {
        ActivoRed it = assetNetwork;
        state.setValue(it);
        return wf.y_2.a; } } }
}
