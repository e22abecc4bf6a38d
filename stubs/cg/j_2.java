// Stand-in for a minified name: kotlin.coroutines.jvm.internal.SuspendLambda under the name cg.j_2
// (the body of a suspend lambda: create(value, completion) makes the running instance, invokeSuspend
// steps its state machine with the raw result). The running itself is cg.SuspendLambdaBase: the same
// loop as the real BaseContinuationImpl.resumeWith, dispatching a resumption to the context's
// dispatcher as the real intercepted continuation would.
package cg;

public abstract class j_2 extends SuspendLambdaBase {
    public j_2(int arity, ag.c_2 completion) {
        super(arity, completion);
    }

    /** Makes the running instance for the given receiver and completion. */
    public abstract ag.c_2 create(Object value, ag.c_2 completion);

    @Override
    public abstract Object invokeSuspend(Object result);
}
