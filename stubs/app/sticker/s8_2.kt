// Stand-in for a minified name: androidx.compose.material3.SnackbarHostState under the name
// app.sticker.s8_2 (the real class is final: this holds one; b = showSnackbar(message) with the other
// arguments at their defaults).
package app.sticker

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

open class s8_2(@JvmField val real: SnackbarHostState) {
    override fun equals(other: Any?): Boolean = other is s8_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        /** A host state the callers hand over (this stand-in or the real one) as the real one. */
        @JvmStatic
        fun real(hostState: Any?): SnackbarHostState? = when (hostState) {
            null -> null
            is SnackbarHostState -> hostState
            is s8_2 -> hostState.real
            else -> throw IllegalArgumentException("not a SnackbarHostState: $hostState")
        }

        /** hostState.showSnackbar(message). */
        @JvmStatic
        suspend fun b(hostState: Any?, message: String): SnackbarResult = real(hostState)!!.showSnackbar(message)
    }
}
