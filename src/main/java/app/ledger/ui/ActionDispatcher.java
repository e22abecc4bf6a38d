/*
 * Maps an integer action code, fixed at construction, to one navigation call on the app navigator
 * each time it is invoked. Codes 0, 1, 5 and 6 call p() with no route; every other code passes a
 * route object to C(). Several codes share a destination: 4, 7, 12 and 22 open ProfileRoute, 13
 * and 20 open QrRoute, and 11 and 23 open Policies. Code 21, and any code outside 0 to 28, opens
 * WebSessions. invoke returns Unit.a in every case.
 */
package app.ledger.ui;

import app.ui3.ChatsRoute;
import app.ui3.ContactsRoute;
import app.ui3.MainRoute;
import app.ui3.ProfileRoute;
import app.ui3.QrRoute;
import app.ui3.SupportRoute;

import nav.Appearance;
import nav.HelpCenter;
import nav.IdCard;
import nav.IdentityCheck;
import nav.Invite;
import nav.Kyc;
import nav.NotificationSettings;
import nav.Policies;
import nav.Privacy;
import nav.Security;
import nav.Starred;
import nav.Storage;
import nav.WebSessions;

import androidx.navigation.NavController;

import wf.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    public final int action;
    public final w6.v_2 viewModel;

    /** The controller is the app's navigator (nav.AppNavigator, a w6.v_2), which the screens hold as a NavController. */
    public ActionDispatcher(NavController viewModel, int action) {
        // The cast runs at construction, so a controller of another type throws ClassCastException
        // here rather than at the first invoke.
        this.action = action;
        this.viewModel = (w6.v_2) viewModel;
    }

    @Override
    public final Object invoke() {
        // The code is never checked, so a negative value also reaches default.
        switch (this.action) {
            case 0:
                this.viewModel.p();
                break;
            case 1:
                this.viewModel.p();
                break;
            case 2:
                this.viewModel.C(ChatsRoute.INSTANCE);
                break;
            case 3:
                // No caller passes 3 or 25, and nothing names their screens: both open the main tabs.
                this.viewModel.C(MainRoute.INSTANCE);
                break;
            case 4:
                this.viewModel.C(ProfileRoute.INSTANCE);
                break;
            case 5:
                this.viewModel.p();
                break;
            case 6:
                this.viewModel.p();
                break;
            case 7:
                this.viewModel.C(ProfileRoute.INSTANCE);
                break;
            case 8:
                this.viewModel.C(ContactsRoute.INSTANCE);
                break;
            case 9:
                this.viewModel.C(SupportRoute.INSTANCE);
                break;
            case 10:
                this.viewModel.C(HelpCenter.INSTANCE);
                break;
            case 11:
                this.viewModel.C(Policies.INSTANCE);
                break;
            case 12:
                this.viewModel.C(ProfileRoute.INSTANCE);
                break;
            case 13:
                this.viewModel.C(QrRoute.INSTANCE);
                break;
            case 14:
                this.viewModel.C(Invite.INSTANCE);
                break;
            case 15:
                this.viewModel.C(Kyc.INSTANCE);
                break;
            case 16:
                this.viewModel.C(Security.INSTANCE);
                break;
            case 17:
                this.viewModel.C(Privacy.INSTANCE);
                break;
            case 18:
                this.viewModel.C(NotificationSettings.INSTANCE);
                break;
            case 19:
                this.viewModel.C(IdentityCheck.INSTANCE);
                break;
            case 20:
                this.viewModel.C(QrRoute.INSTANCE);
                break;
            case 21:
                this.viewModel.C(WebSessions.INSTANCE);
                break;
            case 22:
                this.viewModel.C(ProfileRoute.INSTANCE);
                break;
            case 23:
                this.viewModel.C(Policies.INSTANCE);
                break;
            case 24:
                this.viewModel.C(IdCard.INSTANCE);
                break;
            case 25:
                this.viewModel.C(MainRoute.INSTANCE);
                break;
            case 26:
                this.viewModel.C(Appearance.INSTANCE);
                break;
            case 27:
                this.viewModel.C(Storage.INSTANCE);
                break;
            case 28:
                // Starred is the only destination built as a new object on each call, with a null
                // argument; the others are shared INSTANCE singletons.
                this.viewModel.C(new Starred(null));
                break;
            default:
                this.viewModel.C(WebSessions.INSTANCE);
                break;
        }
        return Unit.a;
    }
}
