// Stand-in for a minified name: an R8-merged suspend lambda under the name p1.v1_2, run by
// awaitPointerEventScope (t3.g0_2.N0); kind 1 = the block of app.ui3.TapGestureHandler, which takes
// every pointer event and consumes it, so nothing behind the modifier reacts.
package p1

import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation

class v1_2(arity: Int, completion: Continuation<*>?, private val kind: Int) : suspend (t3.f0_2) -> Unit {
    override suspend fun invoke(scope: t3.f0_2) {
        while (true) {
            scope.d(PointerEventPass.Main).real.changes.forEach { it.consume() }
        }
    }
}
