// Stand-in for a minified name: kotlinx.coroutines.ThreadState (the interrupt handler of
// runInterruptible) under the name ug.r1_2: U = the cancel handle, V = the state updater (0 working,
// 1 finished, 2 interrupting, 3 interrupted), l = clearInterrupt, m = the invalid-state failure. It is
// installed with job.invokeOnCompletion(onCancelling = true) and interrupts the thread it was made on.
package ug;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public final class r1_2 implements Function1<Throwable, Unit> {
    public static final AtomicIntegerFieldUpdater<r1_2> V = AtomicIntegerFieldUpdater.newUpdater(r1_2.class, "state");

    private volatile int state;
    private final Thread targetThread = Thread.currentThread();
    public DisposableHandle U;

    /** clearInterrupt(): ends the interruptible section. */
    public void l() {
        while (true) {
            int s = state;
            if (s == 0) {
                if (V.compareAndSet(this, 0, 1)) {
                    if (U != null) U.dispose();
                    return;
                }
            } else if (s == 2) {
                Thread.onSpinWait();
            } else if (s == 3) {
                Thread.interrupted();
                return;
            } else {
                m(s);
                throw new IllegalStateException();
            }
        }
    }

    /** invalidState(state) */
    public static void m(int s) {
        throw new IllegalStateException("Illegal state " + s);
    }

    /** The cancellation handler: interrupts the thread while the section runs. */
    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int s = state;
            if (s == 0) {
                if (V.compareAndSet(this, 0, 2)) {
                    targetThread.interrupt();
                    state = 3;
                    return Unit.INSTANCE;
                }
            } else {
                return Unit.INSTANCE;
            }
        }
    }
}
