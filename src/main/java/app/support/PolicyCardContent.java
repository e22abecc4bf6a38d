/*
 * Holds four untyped arguments and a variant, and on each invoke casts the arguments to the types
 * one AppScreensKt card expects and emits that card, passing the composer through. Nothing checks
 * that the arguments match the variant, so a mismatch fails with a ClassCastException when the
 * card is composed.
 */
package app.support;

import java.util.List;

import android.content.Context;
import app.ui.screens.AppScreensKt;
import com.galbelia.app.datos.ConfigApp;
import com.galbelia.app.datos.Politica;
import com.galbelia.app.datos.PoliticaPendiente;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The card bodies of the legal screens, chosen by variant: 7 the pending-policies banner, 8 the
 * update banner, 9 one pending document. p1 is the card's column scope, p2 the composer and p3
 * the boxed changed flags.
 */
public final class PolicyCardContent implements Function3 {
    /**
     * Values other than 7 and 8 all reach the pending-document card, not only 9.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Variant comes last here, although it is the first field.
     */
    public PolicyCardContent(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        o2.r_2 composer = (o2.r_2) p2;
        int changed = ((Integer) p3).intValue();
        // The second argument is false only when (changed & 0x11) equals 16. For example, changed
        // 16 gives false, while 17 and 0 give true. When T returns false, W runs instead of a
        // card.
        if (composer.T(changed & 1, (changed & 0x11) != 16)) {
            switch (this.variant) {
                case 7:
                    AppScreensKt.showPolicyChanges((List) this.first, (PoliticaPendiente) this.second,
                        (Function0) this.third, (Function0) this.fourth, composer, 0);
                    break;
                case 8:
                    AppScreensKt.showUpdateNotice((ConfigApp) this.first, (Context) this.second,
                        (String) this.third, (Function0) this.fourth, composer, 0);
                    break;
                // Expects PoliticaPendiente, Politica, SnapshotStateMap and String, in that order.
                default:
                    AppScreensKt.showPendingPolicy((PoliticaPendiente) this.first, (Politica) this.second,
                        (SnapshotStateMap) this.third, (String) this.fourth, composer, 0);
                    break;
            }
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
