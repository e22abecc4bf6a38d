// Stand-in for a minified name: androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt under the
// name t3.b0_2 (b = Modifier.pointerInput(key, handler)); the handler gets the scope as a t3.g0_2.
package t3

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object b0_2 {
    /** Modifier.pointerInput(key1, block). */
    @JvmStatic fun b(modifier: Modifier, key1: Any?, block: PointerInputEventHandler): a3.q_2 =
        a3.q_2.of(modifier.pointerInput(key1, Handler(block)))

    /** The caller's handler, run with the scope as a t3.g0_2; equal when the handlers are. */
    private class Handler(private val block: PointerInputEventHandler) : PointerInputEventHandler {
        override suspend fun PointerInputScope.invoke() {
            with(block) { g0_2.of(this@invoke).invoke() }
        }
        override fun equals(other: Any?): Boolean = other is Handler && other.block == block
        override fun hashCode(): Int = block.hashCode()
    }
}
