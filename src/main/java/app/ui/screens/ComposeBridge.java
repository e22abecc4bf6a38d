/*
 * Adapts a two-argument callback into a call to one of several composable functions, chosen by
 * caseIndex. Three stored values are cast to the parameter types the chosen function expects. The
 * first call argument is cast to o2.r_2, and the second is never read. A stored value whose type
 * does not match the case throws ClassCastException when the callback runs.
 */
package app.ui.screens;

import app.ui.screens.ChatPanelState;
import app.chat.ui.ChatScreensKt;

import com.galbelia.app.datos.ChatInfo;

import java.util.List;

import app.support2.PermissionEffectsKt;

public final class ComposeBridge implements jg.p_2 {
    /**
     * Selects the target function: 0 FilterChips, 1 InfoDialog, 2 ChatInfoPanel, 3 and 4 the
     * permission effects, 5 a call on w2.c_2, and anything else a call on x2.d_2.
     */
    public final int caseIndex;
    /**
     * Set with its lowest bit forced on, then passed through o2.y_2.G before each call.
     */
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object secondValue = this.second;
        Object firstValue = this.first;
        Object thirdValue = this.third;
        switch (this.caseIndex) {
            case 0:
                // For FilterChips the stored second value is the list, and the first is the
                // String.
                PaymentSheetContentPartsKt.FilterChips((List) secondValue, (String) firstValue, (kotlin.jvm.functions.Function1) thirdValue, (o2.r_2) obj, o2.y_2.G(this.flags | 1));
                break;
            case 1:
                ChatInfoPanelKt.InfoDialog((String) firstValue, (String) secondValue, (jg.a_2) thirdValue, (o2.r_2) obj, o2.y_2.G(this.flags | 1));
                break;
            case 2:
                ChatInfoPanelKt.ChatInfoPanel((ChatInfo) secondValue, (ChatPanelState) firstValue, (jg.a_2) thirdValue, (o2.r_2) obj, o2.y_2.G(this.flags | 1));
                break;
            case 3:
                PermissionEffectsKt.MultiplePermissionsEffect((androidx.lifecycle.x_2) secondValue, (l6.e_2) firstValue, (jg.l_2) thirdValue, (o2.r_2) obj, o2.y_2.G(this.flags | 1));
                break;
            case 4:
                PermissionEffectsKt.PermissionEffect((androidx.lifecycle.x_2) secondValue, (l6.d_2) firstValue, (jg.l_2) thirdValue, (o2.r_2) obj, o2.y_2.G(this.flags | 1));
                break;
            case 5:
                ((w2.c_2) secondValue).b(firstValue, thirdValue, (o2.r_2) obj, o2.y_2.G(this.flags) | 1);
                break;
            // Reached for any caseIndex other than 0–5, where second must be an x2.d_2 and third a
            // w2.c_2.
            default:
                ((x2.d_2) secondValue).a(firstValue, (w2.c_2) thirdValue, (o2.r_2) obj, o2.y_2.G(this.flags | 1));
                break;
        }
        return wf.y_2.a;
    }

    /**
     * Fixes caseIndex at 1, so first and second are the two Strings InfoDialog takes in that
     * order.
     */
    public ComposeBridge(String first, String second, jg.a_2 third, int flags) {
        this.caseIndex = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Takes second before first, which matches the argument order most cases use when they call
     * out.
     */
    public ComposeBridge(Object second, Object first, Object third, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.second = second;
        this.first = first;
        this.third = third;
        this.flags = flags;
    }
}
