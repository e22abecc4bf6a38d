/*
 * Packs five two-argument callbacks into one class, with kind choosing the branch. Each branch
 * casts target to the type it needs, casts the first argument to r_2, and passes target and flag
 * on to a screen function, a text call or c7_2.j. Cases 0, 1 and 3 build the changed value with
 * y_2.G(1). Case 2 and the default instead read the second argument as an Integer and branch on
 * its low bits.
 */
package app.ui.screens;

import app.chat.ui.MessageRenderer;
import app.help.HelpScreensKt;
import app.ui2.Tab;
import app.web.WebLinkScreens;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.sticker.ba_2;
import app.sticker.c7_2;
import n4.k_2;
import o2.r_2;
import o2.y_2;
import wf.Unit;

public final class ActionLambda4 implements Function2 {
    /**
     * Picks the branch in invoke. Any value other than 0 to 3 falls to the default branch, which
     * expects a Function0 target.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * Always builds a kind 3 instance whatever kind is passed, so the Function1 always reaches
     * HelpScreensKt.ratingStars.
     */
    public ActionLambda4(int kind, Function1 function1, boolean flag) {
        this.kind = 3;
        this.flag = flag;
        this.target = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                List list = (List) target;
                r_2 composer = (r_2) obj;
                int changed = y_2.G(1);
                WalletScreensKt.BalanceCard(list, flag, composer, changed);
                return Unit.a;
            case 1:
                xc.k_2 reply = (xc.k_2) target;
                r_2 composer2 = (r_2) obj;
                int changed2 = y_2.G(1);
                MessageRenderer.INSTANCE.showStatusReply(reply, flag, composer2, changed2);
                return Unit.a;
            case 2:
                Tab tab = (Tab) target;
                r_2 composer3 = (r_2) obj;
                int intValue = (Integer) obj2;
                // Draws only when composer3.T returns true. Its first argument is bit 0 of
                // intValue, and its second is false only when bits 0-1 equal 2; for example
                // intValue 2 gives T(0, false). When T returns false, only W is called.
                if (composer3.T(intValue & 1, (intValue & 3) != 2)) {
                    // flag picks k_2.T rather than k_2.R as the sixth argument for the tab title.
                    ba_2.b(tab.title, null, 0L, 0L, null, flag ? k_2.T : k_2.R, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131038);
                } else {
                    composer3.W();
                }
                return Unit.a;
            case 3:
                Function1 callback = (Function1) target;
                r_2 composer4 = (r_2) obj;
                int changed3 = y_2.G(1);
                HelpScreensKt.ratingStars(flag, callback, composer4, changed3);
                return Unit.a;
            default:
                Function0 action = (Function0) target;
                r_2 composer5 = (r_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer5.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The third argument is !flag, so a true flag passes false there.
                    c7_2.j(action, null, !flag, null, null, null, WebLinkScreens.bannerContent, composer5, 805306368, 506);
                    return Unit.a;
                } else {
                    composer5.W();
                    return Unit.a;
                }
        }
    }

    public ActionLambda4(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * The third parameter is not read; kind comes from the fourth.
     */
    public ActionLambda4(Object target, boolean flag, int unused, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
}
