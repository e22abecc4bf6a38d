/*
 * Click handler that checks or collects screen state and then hands one of five coroutine jobs to
 * scope. Which one is set by caseIndex, and each constructor fixes caseIndex at 0–4. The generic
 * slots argA–argD hold different types per case, and each case casts them back using its
 * constructor's layout. Before launching, a case sets only a few values itself, such as a loading
 * flag, an error text or clearing inputState. Everything else is handed to the job. Every case
 * returns wf.y_2.a without waiting for the job to finish.
 */
package app.ui.screens;

import android.content.Context;

import app.chat.ui.ReleaseFundsCoroutine;
import app.chat.ui.MultiActionLambda;

import com.galbelia.app.MainActivity;
import com.galbelia.app.datos.Acuerdo;
import com.galbelia.app.datos.Cotizacion;
import com.galbelia.app.datos.Etapa;
import com.galbelia.app.datos.LlamadaHistorial;

import app.support2.ActivityUtils;

public final class FlowStarter implements jg.a_2 {
    /**
     * argA–argD are per-case slots; the constructor for each case shows which object sits in which
     * slot.
     */
    public final Object argA;
    public final Object argB;
    public final Object argC;
    public final Object argD;
    public final int caseIndex;
    /**
     * Read in case 0 and case 3. Cases 1 and 2 clear it, and case 4 only forwards it to its job.
     */
    public final o2.b1_2 inputState;
    /**
     * Every case starts its work in this scope.
     */
    public final ug.w_2 scope;
    public final o2.b1_2 stateA;
    public final o2.b1_2 stateB;
    public final o2.b1_2 stateC;

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    jg.a_2 firstAction = (jg.a_2) argC;
                    jg.a_2 secondAction = (jg.a_2) argD;
                    o2.b1_2 firstState = (o2.b1_2) argB;
                    o2.b1_2 secondState = (o2.b1_2) argA;
                    // A null result means the text was rejected. The error text is then set and
                    // nothing is launched, so the loading flag stays as it was.
                    String amount = WalletScreensKt.normalizeAmount((String) inputState.getValue());
                    o2.b1_2 errorState = stateA;
                    if (amount == null) {
                        errorState.setValue("Monto invalido");
                    } else {
                        o2.b1_2 loadingState = stateB;
                        // The loading flag is set before the task exists, and the same state
                        // holder is handed to the task.
                        loadingState.setValue(Boolean.TRUE);
                        // argB and argA are read back as firstState and secondState because the
                        // case 0 constructor stored them in that crossed order.
                        app.actions2.ChatSuspendTask task = new app.actions2.ChatSuspendTask(firstAction, secondAction, amount, stateC, firstState, secondState, errorState, loadingState, null);
                        // The task and scope are handed to ug.y_2.v. Cases 1 and 0 use the same
                        // call.
                        ug.y_2.v(scope, null, task, 3);
                    }
                    return wf.y_2.a;
                }
            case 1:
                {
                    LlamadaHistorial historial = (LlamadaHistorial) argC;
                    y2.p_2 items = (y2.p_2) argD;
                    o2.b1_2 firstState = (o2.b1_2) argB;
                    o2.b1_2 secondState = (o2.b1_2) argA;
                    // The input is cleared even when uuid turns out to be null and nothing else
                    // happens.
                    inputState.setValue(null);
                    String uuid = historial.getUuid();
                    if (uuid != null) {
                        // Drop the matching entry from the list before launching the delete task.
                        xf.p_2.s(items, new MultiActionLambda(uuid, 3));
                        // The task gets the uuid and the same items list that was just filtered.
                        DeleteCallTask task = new DeleteCallTask(uuid, stateA, items, stateB, stateC, firstState, secondState, null);
                        ug.y_2.v(scope, null, task, 3);
                    }
                    return wf.y_2.a;
                }
            case 2:
                {
                    Context context = (Context) argB;
                    Etapa etapa = (Etapa) argA;
                    Acuerdo acuerdo = (Acuerdo) argC;
                    String text = (String) argD;
                    // If no MainActivity is found, or the stage has no uuid, the handler does
                    // nothing at all, not even clearing inputState.
                    MainActivity activity = ActivityUtils.findMainActivity(context);
                    if (activity != null) {
                        String uuid = etapa.getUuid();
                        if (uuid != null) {
                            inputState.setValue(null);
                            ReleaseFundsCoroutine task = new ReleaseFundsCoroutine(activity, etapa, acuerdo, uuid, text, stateA, stateB, null);
                            // launchGuarded receives stateC and stateB alongside the task, instead
                            // of the task being passed to ug.y_2.v directly.
                            app.agreement.ui.AgreementScreensKt.launchGuarded(scope, stateC, stateB, task);
                        }
                    }
                    return wf.y_2.a;
                }
            case 3:
                {
                    y2.p_2 items = (y2.p_2) argA;
                    Context context = (Context) argC;
                    String text = (String) argD;
                    o2.b1_2 extraState = (o2.b1_2) argB;
                    // The list contents are read here, at click time, and that copy is what the
                    // task sees.
                    s2.c_2 snapshot = y2.q_2.e(items).c;
                    // inputState must hold a String at this point. It goes through rg.p_2.Y and
                    // then toString before it is passed on.
                    String input = rg.p_2.Y((String) inputState.getValue()).toString();
                    // Unlike cases 2 and 4, this case needs no activity and launches on every
                    // call.
                    stateA.setValue(Boolean.FALSE);
                    app.chat.ui.MultiActionLambda task = new app.chat.ui.MultiActionLambda(snapshot, context, text, input, null);
                    app.agreement.ui.AgreementScreensKt.launchWithResult(scope, stateB, stateC, extraState, task);
                    return wf.y_2.a;
                }
            default:
                {
                    Context context = (Context) argA;
                    Cotizacion cotizacion = (Cotizacion) argC;
                    String text = (String) argD;
                    o2.b1_2 extraState = (o2.b1_2) argB;
                    MainActivity activity = ActivityUtils.findMainActivity(context);
                    if (activity != null) {
                        // Both the activity and the quote uuid must be non-null; otherwise nothing
                        // is launched.
                        String cotizacionUuid = cotizacion.getCotizacionUuid();
                        if (cotizacionUuid != null) {
                            // inputState is passed into the job, not cleared here.
                            app.actions3.DepositToAgreementJob job = new app.actions3.DepositToAgreementJob(activity, cotizacion, cotizacionUuid, inputState, stateA, text, stateB, stateC, null);
                            app.agreement.ui.AgreementScreensKt.launchGuarded(scope, extraState, stateC, job);
                        }
                    }
                    return wf.y_2.a;
                }
        }
    }

    /**
     * Case 3 layout: argA items, argB extraState, argC context, argD text.
     */
    public FlowStarter(y2.p_2 items, o2.b1_2 inputState, o2.b1_2 stateA, Context context, String text, ug.w_2 scope, o2.b1_2 stateB, o2.b1_2 stateC, o2.b1_2 extraState) {
        this.caseIndex = 3;
        this.argA = items;
        this.inputState = inputState;
        this.stateA = stateA;
        this.argC = context;
        this.argD = text;
        this.scope = scope;
        this.stateB = stateB;
        this.stateC = stateC;
        this.argB = extraState;
    }

    /**
     * Case 0 layout: argC and argD the two actions, argB firstState, argA secondState.
     */
    public FlowStarter(ug.w_2 scope, o2.b1_2 inputState, o2.b1_2 stateA, o2.b1_2 stateB, jg.a_2 firstAction, jg.a_2 secondAction, o2.b1_2 stateC, o2.b1_2 firstState, o2.b1_2 secondState) {
        this.caseIndex = 0;
        this.scope = scope;
        this.inputState = inputState;
        this.stateA = stateA;
        this.stateB = stateB;
        this.argC = firstAction;
        this.argD = secondAction;
        this.stateC = stateC;
        this.argB = firstState;
        this.argA = secondState;
    }

    /**
     * Case 1 layout: argC the call history entry, argD items, argB firstState, argA secondState.
     */
    public FlowStarter(LlamadaHistorial historial, o2.b1_2 inputState, y2.p_2 items, ug.w_2 scope, o2.b1_2 stateA, o2.b1_2 stateB, o2.b1_2 stateC, o2.b1_2 firstState, o2.b1_2 secondState) {
        this.caseIndex = 1;
        this.argC = historial;
        this.inputState = inputState;
        this.argD = items;
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.argB = firstState;
        this.argA = secondState;
    }

    /**
     * Case 2 layout: argB context, argA stage, argC agreement, argD text.
     */
    public FlowStarter(Context context, Acuerdo acuerdo, Etapa etapa, String text, o2.b1_2 inputState, o2.b1_2 stateA, o2.b1_2 stateB, o2.b1_2 stateC, ug.w_2 scope) {
        this.caseIndex = 2;
        this.argB = context;
        this.argA = etapa;
        this.inputState = inputState;
        this.argC = acuerdo;
        this.argD = text;
        this.stateA = stateA;
        this.stateB = stateB;
        this.scope = scope;
        this.stateC = stateC;
    }

    /**
     * Case 4 layout: argA context, argC quote, argD text, argB extraState.
     */
    public FlowStarter(Context context, Cotizacion cotizacion, o2.b1_2 inputState, o2.b1_2 stateA, String text, o2.b1_2 stateB, o2.b1_2 stateC, ug.w_2 scope, o2.b1_2 extraState) {
        this.caseIndex = 4;
        this.argA = context;
        this.argC = cotizacion;
        this.inputState = inputState;
        this.stateA = stateA;
        this.argD = text;
        this.stateB = stateB;
        this.stateC = stateC;
        this.scope = scope;
        this.argB = extraState;
    }
}
