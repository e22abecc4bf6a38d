/*
 * Renders three two-argument composable bodies chosen by kind, each reading an integer from the
 * shared g1_2 state through e(). Kind 0 and the default each draw two n9_2.b entries, marked when
 * e() equals 0 or 1. Their click handlers are StepInvoker objects stored with m0 only when
 * composer.Q returns the l_2.a marker. Kind 1 draws a heading whose text depends on whether e() is
 * at most 2. When the composer's T check fails, only W runs.
 */
package app.ui.screens;

import app.agreement.ui.AgreementScreenLambdas;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.sticker.ba_2;
import app.sticker.n9_2;
import o2.g1_2;
import o2.l_2;
import o2.r_2;
import o2.w0_2;
import wf.Unit;

public final class ChatPromptLambda implements Function2 {
    public final int kind;
    /**
     * The same holder is given to every StepInvoker built below, so the handlers and the selection
     * tests work on one value.
     */
    public final g1_2 state;

    public ChatPromptLambda(int i, g1_2 counterHolder) {
        this.kind = i;
        this.state = counterHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                r_2 composer = (r_2) obj;
                int intValue = (Integer) obj2;
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    g1_2 counterHolder = this.state;
                    // Value 0 marks the first entry and value 1 the second; any other value marks
                    // neither.
                    boolean z = counterHolder.e() == 0;
                    Object remembered = composer.Q();
                    w0_2 empty = l_2.a;
                    // Create and remember the click handler only on first composition
                    if (remembered == empty) {
                        // StepInvoker kind 0 here and kind 1 for the second entry, both over the
                        // same holder, so the two entries get different handlers.
                        remembered = new StepInvoker(0, counterHolder);
                        composer.m0(remembered);
                    }
                    n9_2.b(z, (Function0) remembered, null, false, WalletLambdaParts.composableLambda16b, 0L, 0L, composer, 24624);
                    boolean z2 = counterHolder.e() == 1;
                    Object remembered2 = composer.Q();
                    if (remembered2 == empty) {
                        remembered2 = new StepInvoker(1, counterHolder);
                        composer.m0(remembered2);
                    }
                    n9_2.b(z2, (Function0) remembered2, null, false, WalletLambdaParts.composableLambda17b, 0L, 0L, composer, 24624);
                } else {
                    composer.W();
                }
                return Unit.a;
            case 1:
                r_2 composer2 = (r_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Values 0, 1 and 2 pick the first prompt, and 3 or more the second; for
                    // example e() = 3 shows the second string.
                    ba_2.b(this.state.e() <= 2 ? "Cuentenos que paso" : "Como lo atendimos", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.W();
                }
                return Unit.a;
            default:
                r_2 composer3 = (r_2) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.T(intValue3 & 1, (intValue3 & 3) != 2)) {
                    g1_2 counterHolder2 = this.state;
                    boolean z3 = counterHolder2.e() == 0;
                    Object remembered3 = composer3.Q();
                    w0_2 empty2 = l_2.a;
                    if (remembered3 == empty2) {
                        // Kinds 5 and 6 replace the 0 and 1 used in case 0. The layout is
                        // otherwise the same, with labels taken from AgreementScreenLambdas.
                        remembered3 = new StepInvoker(5, counterHolder2);
                        composer3.m0(remembered3);
                    }
                    n9_2.b(z3, (Function0) remembered3, null, false, AgreementScreenLambdas.optionOneLabel, 0L, 0L, composer3, 24624);
                    boolean z4 = counterHolder2.e() == 1;
                    Object remembered4 = composer3.Q();
                    if (remembered4 == empty2) {
                        remembered4 = new StepInvoker(6, counterHolder2);
                        composer3.m0(remembered4);
                    }
                    n9_2.b(z4, (Function0) remembered4, null, false, AgreementScreenLambdas.optionTwoLabel, 0L, 0L, composer3, 24624);
                } else {
                    composer3.W();
                }
                return Unit.a;
        }
    }
}
