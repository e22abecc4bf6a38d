/*
 * Performs one navigation step on a w6.v_2 when invoked with no arguments, with the step chosen by
 * the variant given at construction. Variant 2 alone calls E with HomeRoute. The rest either call
 * p() with no argument or call C with a route object. Routes are singletons except ScheduledNew
 * and SendRequest, which are created anew on each call. Every call returns wf.y_2.a.
 */
package app.actions2;

import app.ui3.ChatsRoute;
import app.ui3.ExpensesRoute;
import app.ui3.HomeRoute;
import app.ui3.QrRoute;
import app.ui3.RecoverAccessRoute;
import app.ui3.RegisterRoute;
import app.ui3.ScheduledNew;
import app.ui3.ScheduledPaymentsRoute;
import app.ui3.SendRequest;
import app.ui3.SupportRoute;
import app.ui3.TransferRoute;
import app.ui3.WalletRoute;

public final class StateUpdater implements jg.a_2 {
    public final int variant;
    public final w6.v_2 viewModel;

    /**
     * This overload stores only the navigator and the variant, so it behaves exactly like the
     * two-argument one.
     */
    public StateUpdater(w6.v_2 navController, o2.b1_2 state, int i) {
        variant = i;
        viewModel = navController;
    }

    public StateUpdater(w6.v_2 navController, int i) {
        variant = i;
        viewModel = navController;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1, 5 to 8, 11, 23, 24, 27 and 28 all just call p(). Any variant above 28 or
        // below 0 falls to the default and calls C with SupportRoute, just as variant 26 does.
        switch (this.variant) {
            case 0:
                this.viewModel.p();
                break;
            case 1:
                this.viewModel.p();
                break;
            case 2:
                this.viewModel.E(HomeRoute.INSTANCE);
                break;
            case 3:
                this.viewModel.C(RegisterRoute.INSTANCE);
                break;
            case 4:
                this.viewModel.C(RecoverAccessRoute.INSTANCE);
                break;
            case 5:
                this.viewModel.p();
                break;
            case 6:
                this.viewModel.p();
                break;
            case 7:
                this.viewModel.p();
                break;
            case 8:
                this.viewModel.p();
                break;
            case 9: {
                ScheduledNew scheduledNew = new ScheduledNew();
                this.viewModel.C(scheduledNew);
                break;
            }
            case 10: {
                // ActionDispatcher's mode 5 button uses this variant. Like variant 9, it passes a
                // new ScheduledNew on every call, so no route instance is shared between clicks.
                ScheduledNew scheduledNew = new ScheduledNew();
                this.viewModel.C(scheduledNew);
                break;
            }
            case 11:
                this.viewModel.p();
                break;
            case 12:
                this.viewModel.C(TransferRoute.INSTANCE);
                break;
            case 13:
                this.viewModel.C(WalletRoute.INSTANCE);
                break;
            case 14: {
                // SendRequest is built with all seven arguments null, so the route object carries
                // no values from this call.
                SendRequest req = new SendRequest(null, null, null, null, null, null, null);
                this.viewModel.C(req);
                break;
            }
            // Kinds 14 to 22 are the wallet's quick actions (ActionBar), in button order: each
            // opens the route of its button ("Cobrar" the user's QR to be paid, "Recargar" the
            // reload and withdrawal tabs, "Cobros" the payment requests, then the scheduled
            // payments, the deals, the spending summary, the ledger and the Bre-B key).
            case 15:
                this.viewModel.C(QrRoute.INSTANCE);
                break;
            case 16:
                // Same TransferRoute singleton as variant 12.
                this.viewModel.C(TransferRoute.INSTANCE);
                break;
            case 17:
                this.viewModel.C(nav.Requests.INSTANCE);
                break;
            case 18:
                this.viewModel.C(ScheduledPaymentsRoute.INSTANCE);
                break;
            case 19:
                this.viewModel.C(nav.Agreements.INSTANCE);
                break;
            case 20:
                this.viewModel.C(ExpensesRoute.INSTANCE);
                break;
            case 21:
                this.viewModel.C(nav.Notebook.INSTANCE);
                break;
            case 22:
                this.viewModel.C(nav.MyKey.INSTANCE);
                break;
            case 23:
                this.viewModel.p();
                break;
            case 24:
                this.viewModel.p();
                break;
            case 25:
                this.viewModel.C(ChatsRoute.INSTANCE);
                break;
            // DetalleOperacion's "Contactar soporte".
            case 26:
                this.viewModel.C(SupportRoute.INSTANCE);
                break;
            case 27:
                this.viewModel.p();
                break;
            case 28:
                this.viewModel.p();
                break;
            default:
                this.viewModel.C(SupportRoute.INSTANCE);
                break;
        }
        return wf.y_2.a;
    }
}
