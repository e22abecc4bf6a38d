/*
 * Routes a single two-argument call to one of thirty screen renderings, chosen by the integer mode
 * given at construction and driven by the stored navigator. Most modes cast the arguments, compute
 * a flag with o2.y_2.G(1) and pass navigator, composer and flag to one screen function. Modes 5
 * and 27 instead build a button inline, reusing a click handler kept in the composer unless the
 * navigator changed. Every path returns wf.y_2.a, and because the mode is fixed, a given instance
 * always draws the same screen.
 */
package app.actions2;

import app.ui.screens.PaymentScreens;
import app.ui.screens.TransferScreens;
import app.ui.screens.WalletScreensKt;

import app.chat.ui.ChatListKt;
import app.chat.ui.ContactsScreenKt;
import app.chat.ui.NewChatScreensKt;
import app.chat.ui.ChatScreensKt;

import app.ledger.ui.CuadernoScreensKt;

import app.ui.StateComposables;

import app.llamadas.ui.LlamadasScreenKt;

import app.sticker.g4_2;

import app.support2.IdentityScreensKt;

import app.ui2.MainScreens;
import app.ui2.NavigationEvent;

import app.help.HelpComposables;
import app.help.HelpScreensKt;

import app.ui3.PaletteHolder;

/**
 * Instances differ only by mode and navigator; invoke(composer, changed) does all the work.
 */
public final class ActionDispatcher implements jg.p_2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and every other value,
     * including 29 and negatives, falls to the default, which calls newTicket.
     */
    public final int mode;
    /**
     * Held as nav.AppNavigator although both constructors receive a w6.v_2. The downcast throws
     * ClassCastException for any other w6.v_2 type, while null passes the cast and is stored as
     * is.
     */
    public final nav.AppNavigator viewModel;

    /**
     * Only i and the navigator are stored, so this overload produces the same instance state as
     * the two-argument one, with the arguments reordered.
     */
    public ActionDispatcher(int ignored, int i, w6.v_2 navController) {
        mode = i;
        viewModel = (nav.AppNavigator) navController;
    }

    public ActionDispatcher(w6.v_2 navController, int i) {
        mode = i;
        viewModel = (nav.AppNavigator) navController;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each case unboxes changed and casts composer before using them. A non-Number changed, or
        // a composer that is not an o2.r_2, throws ClassCastException, and a null changed throws
        // NullPointerException.
        switch (this.mode) {
            case 0: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                // The screen receives o2.y_2.G(1), computed afresh on every call, not the caller's
                // changed value.
                int updatedChanged = o2.y_2.G(1);
                // Modes 0 to 2 call AuthScreensKt, which has no import, so it resolves to a class
                // in app.actions2 itself.
                AuthScreensKt.showLoginScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 1: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                AuthScreensKt.showRecoverAccessScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 2: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                AuthScreensKt.showRegisterScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 3: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                // Modes 3, 4, 6 and 7 go through the PaymentScreens singleton; mode 5, in between,
                // builds a button instead of calling a screen.
                PaymentScreens.INSTANCE.showScheduleForm(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 4: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                PaymentScreens.INSTANCE.showExpenseSummary(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 5: {
                // Mode 5 keeps the unboxed value, since bit 0 and the low two bits go to T. When T
                // returns false, W is called and no button is built.
                int intValue = ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                if (currentComposer.T(intValue & 1, (intValue & 3) != 2)) {
                    long containerColor = PaletteHolder.palette().a;
                    long contentColor = PaletteHolder.palette().s;
                    // The shape comes from z1.e_2.a(18), and the two colours come from the
                    // palette's a and s fields, read again each time this branch runs.
                    z1.d_2 roundedCornerShape = z1.e_2.a(18);
                    w6.v_2 navController = this.viewModel;
                    // The click handler is cached in the composer. f is asked about the navigator
                    // and Q returns the stored object. A new StateUpdater is built and stored with
                    // m0 only when f reports a change or Q returns the o2.l_2.a marker.
                    boolean changedController = currentComposer.f(navController);
                    Object onClick = currentComposer.Q();
                    if (changedController || onClick == o2.l_2.a) {
                        // Variant 10 of StateUpdater calls the navigator's C with a newly created
                        // ScheduledNew on every click.
                        onClick = new StateUpdater(navController, 10);
                        currentComposer.m0(onClick);
                    }
                    // The button content comes from TransferScreens.getComposableLambda7(),
                    // fetched on every call that reaches this line.
                    g4_2.b((jg.a_2) onClick, null, roundedCornerShape, containerColor, contentColor, null, TransferScreens.getComposableLambda7(), currentComposer, 12582912, 98);
                } else {
                    currentComposer.W();
                }
                // Returns here instead of breaking, but the result is the same wf.y_2.a as the
                // shared return.
                return wf.y_2.a;
            }
            case 6: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                PaymentScreens.INSTANCE.showScheduledPayments(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 7: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                PaymentScreens.INSTANCE.showQrCodeScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 8: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                // Modes 8 and 9 render screens from WalletScreensKt.
                WalletScreensKt.MovementsScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 9: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                WalletScreensKt.CollectionsScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 10: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                // Modes 10 and 11 both call renderPendingAction with identical arguments, so they
                // draw the same screen.
                TransferScreens.renderPendingAction(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 11: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                TransferScreens.renderPendingAction(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 12: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                TransferScreens.renderPreparedPayments(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 13: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                // Modes 13 to 17 cover the chat area: search bar, chat list, new group, new chat
                // and contacts.
                ChatScreensKt.searchBar(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 14: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                ChatListKt.ChatListScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 15: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                NewChatScreensKt.NewGroupScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 16: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                NewChatScreensKt.NewChatScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 17: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                ContactsScreenKt.ContactsScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 18: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                // Modes 18 and 19 use IdentityScreensKt, 20 and 21 use CuadernoScreensKt, and 22
                // and 23 use StateComposables.
                IdentityScreensKt.CarneSection(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 19: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                IdentityScreensKt.VerificarPersonaScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 20: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                CuadernoScreensKt.CuentasListado(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 21: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                CuadernoScreensKt.ReportesCuaderno(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 22: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                StateComposables.statesScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 23: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                StateComposables.newStateScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 24: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                // Mode 24 renders LlamadasScreen, and modes 25 and 26 go through the MainScreens
                // singleton.
                LlamadasScreenKt.LlamadasScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 25: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                MainScreens.INSTANCE.SettingsContent(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 26: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                MainScreens.INSTANCE.MainTabsContent(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            case 27: {
                // Mode 27 repeats the mode 5 pattern, with a few differences. The cached handler
                // is a NavigationEvent of kind 4. It passes null for the shape and 0L where mode 5
                // passes its content colour. Its content is the field HelpComposables.fabContent
                // rather than the result of a call.
                int intValue = ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                if (currentComposer.T(intValue & 1, (intValue & 3) != 2)) {
                    w6.v_2 navController = this.viewModel;
                    boolean changedController = currentComposer.f(navController);
                    Object onClick = currentComposer.Q();
                    if (changedController || onClick == o2.l_2.a) {
                        onClick = new NavigationEvent(navController, 4);
                        currentComposer.m0(onClick);
                    }
                    g4_2.b((jg.a_2) onClick, null, null, PaletteHolder.palette().a, 0L, null, HelpComposables.fabContent, currentComposer, 12582912, 118);
                } else {
                    currentComposer.W();
                }
                return wf.y_2.a;
            }
            case 28: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                HelpScreensKt.supportScreen(this.viewModel, currentComposer, updatedChanged);
                break;
            }
            // Covers mode 29 and every value outside 0 to 28.
            default: {
                ((Number) changed).intValue();
                o2.r_2 currentComposer = (o2.r_2) composer;
                int updatedChanged = o2.y_2.G(1);
                HelpScreensKt.newTicket(this.viewModel, currentComposer, updatedChanged);
                break;
            }
        }
        // Shared return for the screen-call modes; wf.y_2.a is the same value whichever branch
        // ran.
        return wf.y_2.a;
    }
}
