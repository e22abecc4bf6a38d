/*
 * Packs the arguments of one of three composable calls into a two-argument function so it can be
 * invoked later with a Composer. Each constructor fixes kind and fills the shared fields in its
 * own layout. invoke switches on kind, casts the fields back and calls the matching wallet
 * composable.
 */
package app.ui.screens;

import app.chat.ui.ChatComposablesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import o2.Composer;
import kotlin.Unit;

public final class ActionLauncher implements Function2 {
    public final String label;
    /**
     * Holds a Function0 for kinds 1 and 2 and a modifier for kind 0; invoke casts it according to
     * kind.
     */
    public final Object callback;
    public final int flags;
    public final long amount;
    /**
     * A String for kinds 0 and 2, and an icon vector for kind 1.
     */
    public final Object payload;
    public final int kind;

    public ActionLauncher(n3.f_2 iconVector, String title, long amountBalance, Function0 onClick, int changed) {
        kind = 1;
        this.payload = iconVector;
        this.label = title;
        amount = amountBalance;
        callback = onClick;
        flags = changed;
    }

    public ActionLauncher(String name, long telegramId, String token, Function0 onClick, int changed) {
        kind = 2;
        this.label = name;
        amount = telegramId;
        payload = token;
        callback = onClick;
        flags = changed;
    }

    @Override // jg.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                String text = (String) payload;
                a3.q_2 modifier = (a3.q_2) callback;
                Composer composer = (Composer) obj;
                WalletLambdaParts.showBalanceCard(label, text, amount, modifier, composer, o2.y_2.G(flags | 1));
                break;
            case 1:
                n3.f_2 icon = (n3.f_2) payload;
                Function0 onClick = (Function0) callback;
                Composer iconComposer = (Composer) obj;
                WalletScreensKt.IconWithLabel(icon, label, amount, onClick, iconComposer, o2.y_2.G(flags | 1));
                break;
            // Reached only by kind 2, which is set by the constructor taking a name, id and token.
            default:
                String detail = (String) payload;
                Function0 action = (Function0) callback;
                Composer actionComposer = (Composer) obj;
                WalletLambdaParts.LabeledAction(label, amount, detail, action, actionComposer, o2.y_2.G(flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ActionLauncher(String label, String text, long amount, a3.q_2 modifier, int changed) {
        kind = 0;
        this.label = label;
        payload = text;
        this.amount = amount;
        callback = modifier;
        flags = changed;
    }
}
