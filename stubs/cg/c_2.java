// Stand-in for a minified name: kotlin.coroutines.jvm.internal.ContinuationImpl under the name cg.c_2
// (the state-machine continuation of a suspend function). It is the real ContinuationImpl.
package cg;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements ag.c_2 {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
