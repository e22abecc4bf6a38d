/*
 * Holds the suspended state of SessionManager.fetchPerfil: on resume it records the incoming
 * result and re-enters fetchPerfil with itself.
 */
package app.ui3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataContinuation extends ContinuationImpl {

    public Object result;
    public final SessionManager manager;
    public int label;

    public DataContinuation(SessionManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The top bit of label is set before re-entry, and fetchPerfil can test it to tell a
        // resume of this object from a fresh call.
        this.label |= 0x80000000;
        return this.manager.fetchPerfil(this);
    }
}
