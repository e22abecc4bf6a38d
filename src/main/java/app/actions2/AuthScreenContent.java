/*
 * Draws the sign-in form: a title and subtitle, fields for user key and password, an optional
 * verification-code field, an error line, a sign-in button and two secondary buttons. Every field
 * reads and writes the shared state holders passed to the constructor. Each callback is stored in
 * the composer and rebuilt only when composer.f or composer.h reports that one of its inputs
 * changed. Selector 0 draws the form in a column scope; any other selector draws a row slot whose
 * content is a new instance of this class with selector 0 and the same states.
 */
package app.actions2;

import app.ui3.ItemComposables;
import app.ui3.PaletteHolder;

import app.sticker.ba_2;
import app.sticker.c7_2;

import app.support2.d7_2;

import o2.b1_2;
import o2.w0_2;

import s1.x0_2;

/**
 * A three-argument composable body: invoke takes the receiver scope, the composer and the flag
 * integer.
 */
public final class AuthScreenContent implements jg.q_2 {
    /**
     * Zero draws the form itself; every other value wraps it in a SlotRow.
     */
    public final int selector;
    public final b1_2 userKeyState;
    public final b1_2 passwordState;
    public final b1_2 codeState;
    public final b1_2 submitState;
    public final ug.w_2 coroutineScope;
    public final w6.v_2 navigator;
    public final b1_2 needsCodeState;
    public final b1_2 errorMessageState;
    public final b1_2 enabledState;

    public AuthScreenContent(b1_2 userKeyState, b1_2 passwordState, b1_2 codeState, b1_2 submitState, ug.w_2 coroutineScope, w6.v_2 navigator, b1_2 needsCodeState, b1_2 errorMessageState, b1_2 enabledState, int selector) {
        this.selector = selector;
        this.userKeyState = userKeyState;
        this.passwordState = passwordState;
        this.codeState = codeState;
        this.submitState = submitState;
        this.coroutineScope = coroutineScope;
        this.navigator = navigator;
        this.needsCodeState = needsCodeState;
        this.errorMessageState = errorMessageState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flags) {
        switch (this.selector) {
            case 0: {
                s1.s_2 columnScope = (s1.s_2) scope;
                o2.r_2 composer = (o2.r_2) composerArg;
                int intValue = (Integer) flags;
                // The form is drawn only when composer.T lets it run; otherwise composer.W skips
                // the group and keeps the previous output.
                if (composer.T(intValue & 1, (intValue & 0x11) != 16)) {
                    long titleSize = d7_2.c(34);
                    androidx.compose.ui.text.font.FontWeight titleWeight = n4.k_2.U;
                    long titleColor = PaletteHolder.palette().primary;
                    a3.n_2 modifier = a3.n_2.P;
                    ba_2.b("Parlanda", androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), titleColor, titleSize, null, titleWeight, null,
                            0L, new u4.k_2(3), 0L, 0, false, 0, 0, null, composer, 199734, 0, 130512);
                    long subtitleColor = PaletteHolder.palette().secondary;
                    ba_2.b("Mensajes, llamadas y pagos protegidos",
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), subtitleColor, 0L, null, null, null, 0L,
                            new u4.k_2(3), 0L, 0, false, 0, 0, null, composer, 54, 0, 130552);
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 16), composer);
                    b1_2 userKeyState = this.userKeyState;
                    String userKey = (String) userKeyState.getValue();
                    boolean changed = composer.f(userKeyState);
                    Object rememberedValue = composer.Q();
                    w0_2 empty = o2.l_2.a;
                    // Reuses the remembered setter unless the state holder changed or nothing has
                    // been stored yet, so recomposition does not allocate a new lambda every
                    // frame.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new FieldValueSetter(userKeyState, 5);
                        composer.m0(rememberedValue);
                    }
                    ItemComposables.SelectableField(userKey, (jg.l_2) rememberedValue, "ParlaID, correo o celular", null, 6, false, 0, null, false, composer,
                            24960, 488);
                    b1_2 passwordState = this.passwordState;
                    String password = (String) passwordState.getValue();
                    boolean changed2 = composer.f(passwordState);
                    Object rememberedValue2 = composer.Q();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new FieldValueSetter(passwordState, 6);
                        composer.m0(rememberedValue2);
                    }
                    // The password field passes true where the user-key field passes false; the
                    // two fields also differ in the int arguments.
                    ItemComposables.SelectableField(password, (jg.l_2) rememberedValue2, "Clave", null, 0, true, 0, null, false, composer, 196992, 472);
                    b1_2 needsCodeState = this.needsCodeState;
                    boolean needsCode = (Boolean) needsCodeState.getValue();
                    b1_2 codeState = this.codeState;
                    // The code field is drawn only while needsCodeState is true. Each branch opens
                    // a group with its own key, and the composer.q(false) call closes whichever
                    // was opened.
                    if (needsCode) {
                        composer.c0(1351493857);
                        String code = (String) codeState.getValue();
                        boolean changed3 = composer.f(codeState);
                        Object rememberedValue3 = composer.Q();
                        if (changed3 || rememberedValue3 == empty) {
                            rememberedValue3 = new FieldValueSetter(codeState, 7);
                            composer.m0(rememberedValue3);
                        }
                        ItemComposables.SelectableField(code, (jg.l_2) rememberedValue3, "Codigo de verificacion (o de respaldo)", null, 3, false, 0,
                                "Abra su aplicacion de verificacion (Google Authenticator, Authy...)", false, composer,
                                12607872, 360);
                    } else {
                        composer.c0(1347731883);
                    }
                    composer.q(false);
                    composer.c0(1347731883);
                    composer.q(false);
                    b1_2 errorMessageState = this.errorMessageState;
                    ItemComposables.SectionHeader((String) errorMessageState.getValue(), composer, 0);
                    b1_2 enabledState = this.enabledState;
                    boolean booleanValue = (Boolean) enabledState.getValue();
                    // Sign-in is allowed only when rg.p_2.E is false for both the user key and the
                    // password. The code field does not affect this.
                    boolean canSubmit = !rg.p_2.E((String) userKeyState.getValue()) && !rg.p_2.E((String) passwordState.getValue());
                    b1_2 submitState = this.submitState;
                    boolean submitChanged = composer.f(submitState);
                    ug.w_2 coroutineScope = this.coroutineScope;
                    // The login callback is rebuilt when the submit state, the scope, the three
                    // input states or the navigator change identity. It captures all nine holders
                    // and performs the sign-in through PolicyActionLambda.
                    boolean inputsChanged = submitChanged | composer.h(coroutineScope) | composer.f(userKeyState) | composer.f(passwordState) | composer.f(codeState);
                    w6.v_2 navigator = this.navigator;
                    boolean loginChanged = inputsChanged | composer.f(navigator);
                    Object rememberedValue4 = composer.Q();
                    if (loginChanged || rememberedValue4 == empty) {
                        PolicyActionLambda loginAction = new PolicyActionLambda(coroutineScope, errorMessageState, enabledState, submitState, navigator, userKeyState, passwordState, codeState, needsCodeState);
                        composer.m0(loginAction);
                        rememberedValue4 = loginAction;
                    }
                    // The enabled state's value and canSubmit are passed as separate flags, so the
                    // button reflects both.
                    ItemComposables.TextActionButton("Ingresar", booleanValue, canSubmit, null, (jg.a_2) rememberedValue4, composer, 6, 8);
                    boolean createChanged = composer.f(submitState) | composer.f(navigator);
                    Object rememberedValue5 = composer.Q();
                    if (createChanged || rememberedValue5 == empty) {
                        // Both secondary actions use StateUpdater with the same navigator and
                        // submit state; only the variant number differs (3 for create account, 4
                        // for the last button).
                        rememberedValue5 = new StateUpdater(navigator, submitState, 3);
                        composer.m0(rememberedValue5);
                    }
                    ItemComposables.ChipButton("Crear cuenta", null, false, (jg.a_2) rememberedValue5, composer, 6, 6);
                    boolean secondaryChanged = composer.f(submitState) | composer.f(navigator);
                    Object rememberedValue6 = composer.Q();
                    if (secondaryChanged || rememberedValue6 == empty) {
                        rememberedValue6 = new StateUpdater(navigator, submitState, 4);
                        composer.m0(rememberedValue6);
                    }
                    // The last button's content comes from AuthScreens.secondaryButtonContent and
                    // fills the full width.
                    c7_2.j((jg.a_2) rememberedValue6, androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), false, null, null, null,
                            AuthScreens.secondaryButtonContent, composer, 805306416, 508);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            }
            default: {
                x0_2 boxScope = (x0_2) scope;
                o2.r_2 composer = (o2.r_2) composerArg;
                int intValue = (Integer) flags;
                // When the caller gave no information for the scope bits, they are filled in from
                // whether composer.f reports the box scope as changed.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(boxScope) ? 4 : 2;
                }
                if (composer.T(intValue & 1, (intValue & 0x13) != 18)) {
                    // Wraps a selector-0 copy of this object, built with the same nine holders, as
                    // the row's content under a fixed group key, so both selectors share one
                    // drawing path.
                    ItemComposables.SlotRow(boxScope, w2.i_2.d(1847006711, new AuthScreenContent(this.userKeyState, this.passwordState, this.codeState, this.submitState, this.coroutineScope, this.navigator, this.needsCodeState, this.errorMessageState, this.enabledState, 0), composer), composer,
                            intValue & 0xe | 0x30);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            }
        }
    }
}
