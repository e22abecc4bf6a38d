// Stand-in for a minified name: a4.y2_2, an R8-merged class of lambdas (the kind int picks one). Kind 5:
// ContentInViewNode's afterFrame of the bring-into-view animation (resume the requests now in view,
// recompute the remaining delta), run as the library's own
// ContentInViewNode$launchAnimation$2$1.invokeSuspend$lambda$4.
package a4;

import kotlin.jvm.functions.Function0;
import standin.compose.Hidden;

public final class y2_2 implements Function0<Object> {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    /** (node, animation state, spec, kind) */
    public y2_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override public Object invoke() {
        switch (kind) {
            case 5:
                return Hidden.call("androidx.compose.foundation.gestures.ContentInViewNode$launchAnimation$2$1",
                        "invokeSuspend$lambda$4", null, ((p1.j_2) first).real, ((p1.b2_2) second).real, ((p1.e_2) third).real);
            default:
                throw new IllegalStateException("a4.y2_2 kind " + kind);
        }
    }
}
