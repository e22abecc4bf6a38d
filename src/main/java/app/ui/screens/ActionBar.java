/*
 * Renders a bar of quick-action buttons as two composable lambdas, chosen by kind. Kind 0 lays out
 * a full-width row and passes a kind 1 copy of itself, holding the same two fields, as the row
 * content. Kind 1 emits ten labeled icon buttons in a fixed order. Nine of the buttons wrap
 * $onClick in a StateUpdater, each with its own code from 14 to 22. The scan button wraps
 * $viewModel in a ScanLaunchAction instead, so taps reach these two objects only through these
 * wrappers.
 */
package app.ui.screens;

import app.support2.AddIconSupport;
import app.support2.AgreementsIcon;
import app.support2.AppScreensKt;
import app.support2.BreBIcon;
import app.support2.ChargesIcon;
import app.support2.CollectIcon;
import app.support2.EmptyStateMessages;
import app.support2.NoAnnotationsIcon;
import app.support2.ScheduledIcon;
import app.support2.SendIcon;
import app.actions2.StateUpdater;
import app.ui3.PaletteHolder;

public final class ActionBar implements jg.q_2 {
    /**
     * Holds the constructor's first argument and is passed into every StateUpdater below; whenever
     * f reports it as changed, that button's callback is rebuilt.
     */
    public final w6.v_2 $onClick;
    /**
     * Holds the constructor's second argument and is used only by the scan button, which asks h
     * rather than f whether it changed.
     */
    public final h.i_2 $viewModel;
    /**
     * A value of 0 selects the outer row and any other value selects the button list; the row
     * itself builds its content instance with 1.
     */
    public final int kind;

    public ActionBar(w6.v_2 viewModel, h.i_2 callback, int kind) {
        this.kind = kind;
        this.$onClick = viewModel;
        this.$viewModel = callback;
    }

    /**
     * The first argument is ignored, the second is cast to the composer, and the third carries the
     * change flags as an Integer; both branches return wf.y_2.a.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                o2.r_2 composer = (o2.r_2) second;
                int i = ((Integer) third).intValue();
                // The first argument to T is bit 0 of the flags, and the second is true unless
                // bits 0 and 4 together read exactly 16. For example, flags 16 give (0, false) and
                // flags 17 give (1, true). When T returns false, nothing is emitted and W is
                // called instead.
                if (composer.T(i & 1, (i & 17) != 16)) {
                    // Row holding the quick action buttons; its content is kind 1 of this class
                    s1.e0_2.a(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c(a3.n_2.P, 1.0f), 12, 16), s1.i_2.f, s1.i_2.g(14), 4, 0, null,
                            w2.i_2.d(-625003857, new ActionBar(this.$onClick, this.$viewModel, 1), composer), composer, 1576374, 48);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            // Every kind other than 0 lands here, so any new kind value would render this button
            // list.
            default:
                o2.r_2 composer2 = (o2.r_2) second;
                int i2 = ((Integer) third).intValue();
                if (composer2.T(i2 & 1, (i2 & 17) != 16)) {
                    n3.f_2 sendIcon = SendIcon.getIcon();
                    // The first button takes its colour from PaletteHolder at call time; the other
                    // nine use fixed constants passed through h3.h0_2.d.
                    long computed = PaletteHolder.palette().color;
                    boolean changed = composer2.f(this.$onClick);
                    Object rememberKey = composer2.Q();
                    o2.w0_2 empty = o2.l_2.a;
                    // Q returns the object stored for this slot. A new StateUpdater with code 14
                    // is created and handed to m0 only when f reports $onClick as changed or Q
                    // returned the empty sentinel; otherwise the object Q returned is passed on as
                    // is. Every button below repeats this pattern with its own code.
                    if (changed || rememberKey == empty) {
                        rememberKey = new StateUpdater(this.$onClick, 14);
                        composer2.m0(rememberKey);
                    }
                    // This first call passes 48 as its last argument, while every later button
                    // passes 432.
                    WalletScreensKt.IconWithLabel(sendIcon, "Enviar", computed, (jg.a_2) rememberKey, composer2, 48);
                    n3.f_2 rawIcon = CollectIcon.getIcon();
                    long computed2 = h3.h0_2.d(4287519991L);
                    boolean changed2 = composer2.f(this.$onClick);
                    Object rememberKey2 = composer2.Q();
                    if (changed2 || rememberKey2 == empty) {
                        rememberKey2 = new StateUpdater(this.$onClick, 15);
                        composer2.m0(rememberKey2);
                    }
                    WalletScreensKt.IconWithLabel(rawIcon, "Cobrar", computed2, (jg.a_2) rememberKey2, composer2, 432);
                    n3.f_2 qrCodeScanner = AppScreensKt.getQrCodeScanner();
                    long computed3 = h3.h0_2.d(4280923894L);
                    // The scan button reads $viewModel, checks it with h instead of f, and wraps
                    // it in ScanLaunchAction with code 1 rather than a StateUpdater.
                    h.i_2 callback = this.$viewModel;
                    boolean changed3 = composer2.h(callback);
                    Object rememberKey3 = composer2.Q();
                    if (changed3 || rememberKey3 == empty) {
                        rememberKey3 = new ScanLaunchAction(callback, 1);
                        composer2.m0(rememberKey3);
                    }
                    WalletScreensKt.IconWithLabel(qrCodeScanner, "Escanear", computed3, (jg.a_2) rememberKey3, composer2, 432);
                    n3.f_2 addIcon = AddIconSupport.getAdd();
                    long computed4 = h3.h0_2.d(4284922730L);
                    boolean changed4 = composer2.f(this.$onClick);
                    Object rememberKey4 = composer2.Q();
                    if (changed4 || rememberKey4 == empty) {
                        // Codes follow button order: 14 Enviar, 15 Cobrar, then 16 Recargar
                        // through 22 Llave Bre-B. Moving a button without its code changes which
                        // action that label triggers.
                        rememberKey4 = new StateUpdater(this.$onClick, 16);
                        composer2.m0(rememberKey4);
                    }
                    WalletScreensKt.IconWithLabel(addIcon, "Recargar", computed4, (jg.a_2) rememberKey4, composer2, 432);
                    n3.f_2 chargesIcon = ChargesIcon.getIcon();
                    long computed5 = h3.h0_2.d(4294944550L);
                    boolean changed5 = composer2.f(this.$onClick);
                    Object rememberKey5 = composer2.Q();
                    if (changed5 || rememberKey5 == empty) {
                        rememberKey5 = new StateUpdater(this.$onClick, 17);
                        composer2.m0(rememberKey5);
                    }
                    WalletScreensKt.IconWithLabel(chargesIcon, "Cobros", computed5, (jg.a_2) rememberKey5, composer2, 432);
                    n3.f_2 scheduledIcon = ScheduledIcon.getIcon();
                    long computed6 = h3.h0_2.d(4280723098L);
                    boolean changed6 = composer2.f(this.$onClick);
                    Object rememberKey6 = composer2.Q();
                    if (changed6 || rememberKey6 == empty) {
                        rememberKey6 = new StateUpdater(this.$onClick, 18);
                        composer2.m0(rememberKey6);
                    }
                    WalletScreensKt.IconWithLabel(scheduledIcon, "Programados", computed6, (jg.a_2) rememberKey6, composer2, 432);
                    n3.f_2 agreementsIcon = AgreementsIcon.getIcon();
                    long computed7 = h3.h0_2.d(4293673082L);
                    boolean changed7 = composer2.f(this.$onClick);
                    Object rememberKey7 = composer2.Q();
                    if (changed7 || rememberKey7 == empty) {
                        rememberKey7 = new StateUpdater(this.$onClick, 19);
                        composer2.m0(rememberKey7);
                    }
                    WalletScreensKt.IconWithLabel(agreementsIcon, "Acuerdos", computed7, (jg.a_2) rememberKey7, composer2, 432);
                    n3.f_2 summaryIcon = EmptyStateMessages.getSummaryIcon();
                    long computed8 = h3.h0_2.d(4284246976L);
                    boolean changed8 = composer2.f(this.$onClick);
                    Object rememberKey8 = composer2.Q();
                    if (changed8 || rememberKey8 == empty) {
                        rememberKey8 = new StateUpdater(this.$onClick, 20);
                        composer2.m0(rememberKey8);
                    }
                    WalletScreensKt.IconWithLabel(summaryIcon, "Resumen", computed8, (jg.a_2) rememberKey8, composer2, 432);
                    n3.f_2 icon = NoAnnotationsIcon.getIcon();
                    long computed9 = h3.h0_2.d(4287458915L);
                    boolean changed9 = composer2.f(this.$onClick);
                    Object rememberKey9 = composer2.Q();
                    if (changed9 || rememberKey9 == empty) {
                        rememberKey9 = new StateUpdater(this.$onClick, 21);
                        composer2.m0(rememberKey9);
                    }
                    WalletScreensKt.IconWithLabel(icon, "Cuaderno", computed9, (jg.a_2) rememberKey9, composer2, 432);
                    n3.f_2 icon2 = BreBIcon.getIcon();
                    long computed10 = h3.h0_2.d(4286470082L);
                    boolean changed10 = composer2.f(this.$onClick);
                    Object rememberKey10 = composer2.Q();
                    if (changed10 || rememberKey10 == empty) {
                        rememberKey10 = new StateUpdater(this.$onClick, 22);
                        composer2.m0(rememberKey10);
                    }
                    WalletScreensKt.IconWithLabel(icon2, "Llave Bre-B", computed10, (jg.a_2) rememberKey10, composer2, 432);
                } else {
                    composer2.W();
                }
                return wf.y_2.a;
        }
    }
}
