// Stand-in for a made-up name: kotlinx.coroutines.BuildersKt (launch with the default mask of the
// compiled call) under the name coroutines.CoroutineBuilders. Both names hand on to ug.y_2.v.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutineBuilders {
    private CoroutineBuilders() {}

    /** launch(scope, context, block) with default mask (bit 0 context, bit 1 start left out). */
    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return ug.y_2.v(scope, context, block, mask);
    }

    /** launch$default(scope, context, block, mask) */
    @SuppressWarnings("rawtypes")
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return ug.y_2.v(scope, context, block, mask);
    }
}
