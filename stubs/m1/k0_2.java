// Stand-in for a minified name: androidx.compose.animation.core.MutationInterruptedException (R8
// merged with other exceptions, picked by a kind int) under the name m1.k0_2: the cancellation that
// the mutator mutex throws when a newer mutation interrupts an older one.
package m1;

import java.util.concurrent.CancellationException;

public final class k0_2 extends CancellationException {
    public final int kind;

    public k0_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
