// Stand-in for a minified name: a2.z_2, an R8-merged class of foundation text lambdas (the kind int
// picks one). Kind 1: CoreTextField's snapshotFlow block { writeable } (reads the State it holds).
package a2;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class z_2 implements Function0<Object> {
    private final Object captured;
    private final int kind;

    public z_2(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override public Object invoke() {
        switch (kind) {
            case 1: return ((State<?>) captured).getValue();
            default: throw new IllegalStateException("a2.z_2 kind " + kind);
        }
    }
}
