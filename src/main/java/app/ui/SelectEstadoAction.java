/*
 * Gives a tick haptic on the captured view, then stores in the selection state the Estado that
 * xf.k_2.y returns for the list. Both variants do the same thing.
 */
package app.ui;

import android.view.View;

import app.ui3.UiComponents;

import com.galbelia.app.datos.Estado;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.b1_2;

public final class SelectEstadoAction implements Function0 {
    public final int n;
    public final View orig;
    public final List content;
    public final b1_2 selectedEstado$delegate;

    public SelectEstadoAction(View view, List list, b1_2 mutableState, int variant) {
        this.n = variant;
        this.orig = view;
        this.content = list;
        this.selectedEstado$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        int variant = this.n;
        Unit unit = Unit.INSTANCE;
        List list = this.content;
        b1_2 mutableState = this.selectedEstado$delegate;
        View view = this.orig;
        // Both branches run the same steps, so the value of n makes no difference.
        switch (variant) {
            case 0:
                // The haptic runs before the state is written, and it runs even if the cast below
                // fails.
                UiComponents.performTickHaptic(view);
                // The value stored depends only on xf.k_2.y applied to the whole list and is cast
                // to Estado.
                Estado estado = (Estado) xf.k_2.y(list);
                List colorPalette = StateComposables.colorPalette;
                mutableState.setValue(estado);
                return unit;
            default:
                UiComponents.performTickHaptic(view);
                Estado otherEstado = (Estado) xf.k_2.y(list);
                List otherColorPalette = StateComposables.colorPalette;
                mutableState.setValue(otherEstado);
                return unit;
        }
    }
}
