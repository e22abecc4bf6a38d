// Stand-in for a minified name: a2.u_2, an R8-merged class of foundation text lambdas (the kind int picks
// one). Kind 2: the text field's onTap, { onTapState.value(offset) }.
package a2;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class u_2 implements Function1<Object, Object> {
    private final Object captured;
    private final int kind;

    public u_2(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override public Object invoke(Object offset) {
        switch (kind) {
            case 2: return ((Function1) ((State) captured).getValue()).invoke(offset);
            default: throw new IllegalStateException("a2.u_2 kind " + kind);
        }
    }
}
