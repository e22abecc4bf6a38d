// Stand-in for a minified name: androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
// under the name t3.g0_2: the PointerInputScope a pointerInput block runs in (n0 = its size, packed; i0 =
// the current event; N0 = awaitPointerEventScope). Every member hands on to the real scope it holds.
package t3

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

class g0_2(@JvmField val real: PointerInputScope) : u_2, PointerInputScope by real {
    /** The size (IntSize, packed), as of the last event. */
    @JvmField var n0: Long = real.size.packedValue

    /** The current event, as of the last event. */
    @JvmField var i0: f0_2.Event = f0_2.Event(PointerEvent(emptyList()))

    /** awaitPointerEventScope(block): the block runs with a t3.f0_2. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> N0(block: suspend f0_2.() -> R): R =
        real.awaitPointerEventScope(Body(block, this) as suspend AwaitPointerEventScope.() -> R)

    /** awaitPointerEventScope(block) in its compiled form: the block and the caller's continuation. */
    @JvmName("N0\$direct")
    @Suppress("UNCHECKED_CAST")
    fun N0(block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        (N0_COMPILED.invoke(this, block, continuation))

    /** The block of N0 as the library's: it gets the library's scope as a t3.f0_2. */
    private class Body<R>(private val block: suspend f0_2.() -> R, private val outer: g0_2) :
        Function2<AwaitPointerEventScope, Continuation<R>, Any?> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: AwaitPointerEventScope, continuation: Continuation<R>): Any? {
            outer.n0 = scope.size.packedValue
            outer.i0 = f0_2.Event(scope.currentEvent)
            return (block as Function2<f0_2, Continuation<R>, Any?>).invoke(f0_2(scope, outer), continuation)
        }
    }

    override fun equals(other: Any?): Boolean = if (other is g0_2) real == other.real else real == other
    override fun hashCode(): Int = real.hashCode()

    companion object {
        private val N0_COMPILED = standin.compose.Lib.virtual(
            g0_2::class.java, "N0", Any::class.java, Function2::class.java, Continuation::class.java,
        )

        /** The scope as a t3.g0_2: itself if it is one, else a delegating wrapper. */
        @JvmStatic fun of(real: PointerInputScope): g0_2 = real as? g0_2 ?: g0_2(real)
    }
}
