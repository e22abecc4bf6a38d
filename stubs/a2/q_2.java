// Stand-in for a minified name: a2.q_2, an R8-merged class of foundation lambdas (the kind int picks
// one). Kind 10: ContentInViewNode's beforeFrame of the bring-into-view animation (scroll by the delta,
// cancel the animation job when the scroll is not consumed), run as the library's own
// ContentInViewNode$launchAnimation$2$1.invokeSuspend$lambda$1 (its animation state parameter is unused).
package a2;

import kotlin.jvm.functions.Function1;
import standin.compose.Hidden;

public final class q_2 implements Function1<Object, Object> {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    /** (node, animation job, scroll scope, kind) */
    public q_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** (delta) */
    @Override public Object invoke(Object delta) {
        switch (kind) {
            case 10:
                return Hidden.call("androidx.compose.foundation.gestures.ContentInViewNode$launchAnimation$2$1",
                        "invokeSuspend$lambda$1", null, ((p1.j_2) first).real, null, second, ((p1.m1_2) third).real, delta);
            default:
                throw new IllegalStateException("a2.q_2 kind " + kind);
        }
    }
}
