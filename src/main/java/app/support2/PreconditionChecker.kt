package app.support2

import androidx.core.util.Preconditions

/**
 * Argument and state checks with the message first, handed on to androidx.core's Preconditions:
 * each throws (IllegalArgumentException / IllegalStateException with the message) when the
 * condition is false.
 */
object PreconditionChecker {
    @JvmStatic
    fun checkState(message: String, expression: Boolean) {
        Preconditions.checkState(expression, message)
    }

    @JvmStatic
    fun checkArgument(message: String, expression: Boolean) {
        Preconditions.checkArgument(expression, message)
    }
}
