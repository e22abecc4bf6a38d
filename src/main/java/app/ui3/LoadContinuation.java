/*
 * Suspended state of ReauthRetrier.retryWithReauth, with slots for the block, the ErrorApi and the
 * last result; resuming stores the result and re-enters that method.
 */
package app.ui3;

import com.galbelia.app.datos.ErrorApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class LoadContinuation extends ContinuationImpl {

    public Function1 block;
    public ErrorApi error;
    public Object result;
    public final ReauthRetrier retrier;
    public int label;

    public LoadContinuation(ReauthRetrier retrier, ContinuationImpl completion) {
        super(completion);
        this.retrier = retrier;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        // Passes null as the first argument and itself as the continuation; block and error are
        // not set here.
        return this.retrier.retryWithReauth(null, this);
    }
}
