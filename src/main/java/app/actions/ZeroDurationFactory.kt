package app.actions

import v4.Duration

/**
 * Returns a new zero-length Duration on every call.
 */
object ZeroDurationFactory : () -> Duration {
    override fun invoke(): Duration = Duration(0L)
}
