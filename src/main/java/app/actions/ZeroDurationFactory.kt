package app.actions

import androidx.compose.ui.unit.IntOffset as Duration

/**
 * Returns a new zero-length Duration on every call.
 */
object ZeroDurationFactory : () -> Duration {
    override fun invoke(): Duration = Duration(0L)
}
