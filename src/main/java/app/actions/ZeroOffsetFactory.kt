package app.actions

import androidx.compose.ui.unit.IntOffset

/**
 * Returns a new zero IntOffset on every call.
 */
object ZeroOffsetFactory : () -> IntOffset {
    override fun invoke(): IntOffset = IntOffset(0L)
}
