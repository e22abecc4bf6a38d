/*
 * Implements a three-argument composable callback in two modes, fixed by which constructor built
 * the object. Mode 0 receives padding values and builds or reuses a MessageSendAction over the
 * scope, text and four states. It passes that action to UiComponents.showRefreshBox, with a mode-1
 * copy of this class as the content. Mode 1 receives a layout scope and hands a full-size
 * modifier, a padding value and a PersonaDetailLambda carrying every field to kb.p_2.a. All fields
 * are final, so both modes only read what the constructors stored.
 */
package app.ledger.ui;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;

import app.chat.ui.MessageSendAction;

import app.ui3.UiComponents;

import com.galbelia.app.datos.CuentaPersona;

import java.math.BigDecimal;

import o2.Composer;
import o2.MutableState;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;

import wf.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AccountRowContent implements Function3 {
    /**
     * Either 0 or 1, set by the constructor that was used; it selects the branch in invoke.
     */
    public final int kind;
    public final CuentaPersona persona;
    public final String text;
    public final String accountId;
    public final BigDecimal amount;
    public final CoroutineScope scope;
    public final String note;
    public final Context context;
    public final NavController viewModel;
    public final MutableState showAmount;
    public final MutableState showNote;
    public final MutableState confirm;
    public final MutableState pending;
    public final MutableState editing;
    public final MutableState saving;
    public final MutableState errorText;
    public final MutableState amountText;
    public final MutableState noteText;
    public final MutableState dateText;
    public final MutableState expanded;
    public final MutableState visible;

    /**
     * Builds mode 0. state2 to state5 feed showAmount, showNote, confirm and pending. state11,
     * state12, state17 and state18 feed editing, saving, expanded and visible.
     */
    public AccountRowContent(CoroutineScope scope, String saldoText, MutableState state2, MutableState state3, MutableState state4, MutableState state5, CuentaPersona persona, String accountId, String note, BigDecimal amount, Context context, NavController viewModel, MutableState state11, MutableState state12, MutableState errorText, MutableState amountText, MutableState noteText, MutableState dateText, MutableState state17, MutableState state18) {
        this.kind = 0;
        this.scope = scope;
        this.text = saldoText;
        this.showAmount = state2;
        this.showNote = state3;
        this.confirm = state4;
        this.pending = state5;
        this.persona = persona;
        this.accountId = accountId;
        this.note = note;
        this.amount = amount;
        this.context = context;
        this.viewModel = viewModel;
        this.editing = state11;
        this.saving = state12;
        this.errorText = errorText;
        this.amountText = amountText;
        this.noteText = noteText;
        this.dateText = dateText;
        this.expanded = state17;
        this.visible = state18;
    }

    /**
     * Builds mode 1. It holds the same field set, but its parameter order differs from the mode-0
     * constructor, so callers must match arguments by position.
     */
    public AccountRowContent(CuentaPersona persona, String saldoText, String accountId, BigDecimal amount, CoroutineScope scope, String note, Context context, NavController viewModel, MutableState state8, MutableState state9, MutableState confirm, MutableState pending, MutableState state12, MutableState state13, MutableState errorText, MutableState amountText, MutableState noteText, MutableState dateText, MutableState state17, MutableState state18) {
        this.kind = 1;
        this.persona = persona;
        this.text = saldoText;
        this.accountId = accountId;
        this.amount = amount;
        this.scope = scope;
        this.note = note;
        this.context = context;
        this.viewModel = viewModel;
        this.showAmount = state8;
        this.showNote = state9;
        this.confirm = confirm;
        this.pending = pending;
        this.editing = state12;
        this.saving = state13;
        this.errorText = errorText;
        this.amountText = amountText;
        this.noteText = noteText;
        this.dateText = dateText;
        this.expanded = state17;
        this.visible = state18;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Read once for both branches; mode 0 hands it on unchanged to the inner instance.
        CuentaPersona persona = this.persona;
        switch (this.kind) {
            case 0: {
                s1.x0_2 paddingValues = (s1.x0_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                paddingValues.getClass();
                // If the bits under mask 6 are both clear, bit 4 or bit 2 is set from
                // composer.f(paddingValues). For example, an incoming 0 becomes 4 when f returns
                // true and 2 when it returns false.
                if ((intValue & 6) == 0) {
                    intValue |= composer.f(paddingValues) ? 4 : 2;
                }
                // The second argument is false only when the bits under mask 19 equal exactly 18.
                // For example, 18 & 19 = 18 gives false, while 20 & 19 = 16 gives true.
                if (composer.T(intValue & 1, (intValue & 19) != 18)) {
                    // showAmount is read on each pass through this branch and is given as the last
                    // argument of showRefreshBox.
                    boolean showing = ((Boolean) this.showAmount.getValue()).booleanValue();
                    // The non-short-circuit | makes both composer calls run every time, even when
                    // the first returns true.
                    boolean changed = composer.h(this.scope) | composer.f(this.text);
                    Object remembered = composer.Q();
                    // The action is rebuilt only when one of the calls above returned true or Q
                    // returned the o2.l_2.a marker; otherwise the object Q returned is reused as
                    // the callback.
                    if (changed || remembered == o2.l_2.a) {
                        MessageSendAction sendAction = new MessageSendAction(this.scope, this.showAmount, this.text, this.showNote, this.confirm, this.pending);
                        composer.m0(sendAction);
                        remembered = sendAction;
                    }
                    // Arguments bind by position to the mode-1 constructor, so the inner fields do
                    // not line up by name. For example, this.accountId becomes the inner text,
                    // this.text the inner note, this.editing the inner showAmount and
                    // this.showAmount the inner dateText.
                    AccountRowContent accountRowContent = new AccountRowContent(persona, this.accountId, this.note, this.amount, this.scope, this.text, this.context, this.viewModel, this.editing, this.saving, this.errorText, this.pending, this.amountText, this.noteText, this.showNote, this.confirm, this.dateText, this.showAmount, this.expanded, this.visible);
                    // The content argument is the mode-1 instance wrapped by w2.i_2.d with a fixed
                    // integer key; the padding values go into the modifier.
                    UiComponents.showRefreshBox(3072, androidx.compose.foundation.layout.a_2.i(a3.n_2.P, paddingValues), (Function0) remembered, composer, w2.i_2.d(-1503722535, accountRowContent, composer), showing);
                } else {
                    // Taken when T returns false; no action or inner instance is built on this
                    // path.
                    composer.W();
                }
                return Unit.a;
            }
            default: {
                androidx.compose.foundation.layout.b_2 b_22 = (androidx.compose.foundation.layout.b_2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                b_22.getClass();
                // Mask 17 here instead of 19: the second argument is false only when bits 0 and 4
                // equal exactly 16, e.g. 16 & 17 = 16.
                if (composer2.T(intValue2 & 1, (intValue2 & 17) != 16)) {
                    androidx.compose.ui.Modifier fillElement = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    s1.y0_2 contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, 32, 7);
                    // All eight calls run because of |, and the lambda is rebuilt when any of them
                    // returns true. None of the MutableState fields is checked, so a new state
                    // object alone does not force a rebuild.
                    boolean changed = composer2.f(persona) | composer2.f(this.text) | composer2.f(this.accountId) | composer2.h(this.amount) | composer2.h(this.scope) | composer2.f(this.note) | composer2.h(this.context) | composer2.f(this.viewModel);
                    Object Q = composer2.Q();
                    if (changed || Q == o2.l_2.a) {
                        // Passes every field by name, in the same order as the mode-1
                        // constructor's parameters.
                        Q = new PersonaDetailLambda(persona, this.text, this.accountId, this.amount, this.scope, this.note, this.context, this.viewModel, this.showAmount, this.showNote, this.confirm, this.pending, this.editing, this.saving, this.errorText, this.amountText, this.noteText, this.dateText, this.expanded, this.visible);
                        composer2.m0(Q);
                    }
                    kb.p_2.a(fillElement, null, contentPadding, false, null, null, null, false, (Function1) Q, composer2, 390, 250);
                } else {
                    composer2.W();
                }
                return Unit.a;
            }
        }
    }
}
