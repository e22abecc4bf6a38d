package app.ledger.ui;

import app.ui3.AboutRoute;
import app.ui3.ChatListRoute;
import app.ui3.ChatRequestTask;
import app.ui3.ContactsRoute;
import app.ui3.CuadernoRoute;
import app.ui3.HelpRoute;
import app.ui3.HistoryRoute;
import app.ui3.LazyValue;
import app.ui3.NewEntryRoute;
import app.ui3.NotificationsRoute;
import app.ui3.PaymentRequest;
import app.ui3.PrivacyRoute;
import app.ui3.ProfileRoute;
import app.ui3.Registry;
import app.ui3.SearchRoute;
import app.ui3.SettingsRoute;
import app.ui3.ShadowStyle;
import app.ui3.StoriesRoute;
import app.ui3.SuggestionType;
import app.ui3.TaskRunnable;
import app.ui3.WalletRoute;

import androidx.navigation.NavController;

import wf.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Maps an action code to exactly one call on the held controller. Codes 0, 1, 5 and 6 all call
 * p(). Every other code passes a route object to C.
 */
public final class ActionDispatcher implements Function0 {
    public final int action;
    public final NavController viewModel;

    public ActionDispatcher(NavController viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.viewModel.p();
                break;
            case 1:
                this.viewModel.p();
                break;
            case 2:
                this.viewModel.C(ChatListRoute.a);
                break;
            case 3:
                this.viewModel.C(TaskRunnable.a);
                break;
            case 4:
                // Codes 4 and 7 lead to the same route. So do 11 and 23, 12 and 22, and 13 and 20.
                this.viewModel.C(ProfileRoute.a);
                break;
            case 5:
                this.viewModel.p();
                break;
            case 6:
                this.viewModel.p();
                break;
            case 7:
                this.viewModel.C(ProfileRoute.a);
                break;
            case 8:
                this.viewModel.C(ContactsRoute.a);
                break;
            case 9:
                this.viewModel.C(SettingsRoute.a);
                break;
            case 10:
                this.viewModel.C(CuadernoRoute.a);
                break;
            case 11:
                this.viewModel.C(NewEntryRoute.a);
                break;
            case 12:
                this.viewModel.C(ShadowStyle.a);
                break;
            case 13:
                this.viewModel.C(HistoryRoute.a);
                break;
            case 14:
                this.viewModel.C(SearchRoute.a);
                break;
            case 15:
                this.viewModel.C(NotificationsRoute.a);
                break;
            case 16:
                this.viewModel.C(SuggestionType.a);
                break;
            case 17:
                this.viewModel.C(PaymentRequest.a);
                break;
            case 18:
                this.viewModel.C(StoriesRoute.a);
                break;
            case 19:
                this.viewModel.C(Registry.a);
                break;
            case 20:
                this.viewModel.C(HistoryRoute.a);
                break;
            case 21:
                this.viewModel.C(WalletRoute.a);
                break;
            case 22:
                this.viewModel.C(ShadowStyle.a);
                break;
            case 23:
                this.viewModel.C(NewEntryRoute.a);
                break;
            case 24:
                this.viewModel.C(HelpRoute.a);
                break;
            case 25:
                this.viewModel.C(ChatRequestTask.a);
                break;
            case 26:
                this.viewModel.C(AboutRoute.a);
                break;
            case 27:
                this.viewModel.C(PrivacyRoute.a);
                break;
            case 28:
                // Only this code builds a new route object on each call, with a null argument. The
                // others pass static instances.
                this.viewModel.C(new LazyValue(null));
                break;
            default:
                // Codes above 28 or below 0 go to the same route as code 21.
                this.viewModel.C(WalletRoute.a);
                break;
        }
        return Unit.a;
    }
}
