/*
 * Runs one of 29 numbered actions against target. Which one is set by caseIndex when the object is
 * built. Each case either calls target.p() or passes a route singleton to target.C(). Any index
 * outside 0–28 falls to the default branch and calls p(). The call always returns wf.y_2.a.
 */
package app.ui.screens;

import w6.v_2;

public final class ActionThunk implements jg.a_2 {
    /**
     * Fixed at construction, and picks the branch each time the callback runs. Several indices
     * lead to the same call; for example 7 and 10 both pass WalletRoute, and 9, 16, 17 and 18 all
     * pass ProfileRoute.
     */
    public final int caseIndex;
    /**
     * Receives every call; none of the branches checks it for null.
     */
    public final v_2 target;

    @Override
    public final Object invoke() {
        // Example trace: an ActionThunk built with caseIndex 8 calls
        // target.C(ChatsRoute.INSTANCE), and one built with caseIndex 40 reaches the default
        // branch and calls target.p().
        switch (caseIndex) {
            case 0:
                target.p();
                break;
            case 1:
                target.p();
                break;
            case 2:
                target.p();
                break;
            case 3:
                target.p();
                break;
            case 4:
                target.p();
                break;
            case 5:
                target.p();
                break;
            case 6:
                // Cases from here on hand C a singleton instance, so the callback allocates no
                // route of its own.
                target.C(app.ui3.HomeRoute.INSTANCE);
                break;
            case 7:
                target.C(app.ui3.WalletRoute.INSTANCE);
                break;
            case 8:
                target.C(app.ui3.ChatsRoute.INSTANCE);
                break;
            case 9:
                target.C(app.ui3.ProfileRoute.INSTANCE);
                break;
            case 10:
                target.C(app.ui3.WalletRoute.INSTANCE);
                break;
            case 11:
                target.p();
                break;
            case 12:
                target.p();
                break;
            case 13:
                target.C(app.ui3.NotificationsRoute.INSTANCE);
                break;
            case 14:
                target.p();
                break;
            case 15:
                target.p();
                break;
            case 16:
                target.C(app.ui3.ProfileRoute.INSTANCE);
                break;
            case 17:
                target.C(app.ui3.ProfileRoute.INSTANCE);
                break;
            case 18:
                target.C(app.ui3.ProfileRoute.INSTANCE);
                break;
            case 19:
                target.p();
                break;
            case 20:
                target.p();
                break;
            case 21:
                target.p();
                break;
            case 22:
                target.p();
                break;
            case 23:
                target.p();
                break;
            case 24:
                target.p();
                break;
            case 25:
                target.C(app.ui3.SupportRoute.INSTANCE);
                break;
            case 26:
                target.p();
                break;
            case 27:
                target.C(app.ui3.SettingsRoute.INSTANCE);
                break;
            case 28:
                // The only route here taken from the nav package instead of app.ui3.
                target.C(nav.Agreements.INSTANCE);
                break;
            default:
                target.p();
                break;
        }
        // Both the p() and C() branches end here, so callers always get the same unit value back.
        return wf.y_2.a;
    }

    /**
     * The parameter order (target, caseIndex) is the reverse of the field order.
     */
    public ActionThunk(v_2 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
