/*
 * Starts a confirm or reject request when invoked: kind 0 sends "confirmar" and any other kind
 * sends "rechazar". Both paths pass loading and true to CuadernoScreensKt.asignar and clear the
 * previous error. They then launch a new ResponseCoroutine in the given scope, carrying the
 * context, callback, repository and states.
 */
package app.ledger.ui;

import android.content.Context;

import app.coroutines.ResponseCoroutine;

import o2.MutableState;

import kotlinx.coroutines.CoroutineScope;

import wf.Unit;

import kotlin.jvm.functions.Function0;

public final class ConfirmRejectAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final MutableState errorState;
    public final Context context;
    public final Function0 onDone;
    public final ParaResponder repository;
    public final MutableState busy;

    public ConfirmRejectAction(CoroutineScope scope, MutableState loading, MutableState errorState, Context context, Function0 onDone, ParaResponder repository, MutableState busy, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.loading = loading;
        this.errorState = errorState;
        this.context = context;
        this.onDone = onDone;
        this.repository = repository;
        this.busy = busy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Loading is marked and the old error cleared before the launch call, so neither
                // waits on the coroutine.
                CuadernoScreensKt.asignar(this.loading, true);
                this.errorState.setValue(null);
                // The coroutine receives the same errorState, busy and loading states plus onDone,
                // so it shares them with this action rather than copies.
                ug.y_2.v(this.scope, null, new ResponseCoroutine("confirmar", this.context, this.onDone, this.errorState, this.repository, this.busy, this.loading, null), 3);
                break;
            default:
                CuadernoScreensKt.asignar(this.loading, true);
                this.errorState.setValue(null);
                ug.y_2.v(this.scope, null, new ResponseCoroutine("rechazar", this.context, this.onDone, this.errorState, this.repository, this.busy, this.loading, null), 3);
                break;
        }
        return Unit.a;
    }
}
