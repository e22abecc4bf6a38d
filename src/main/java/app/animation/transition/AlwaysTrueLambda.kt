/*
 * A zero-argument function object that returns true on every call, shared through INSTANCE.
 */
package app.animation.transition

import kotlin.jvm.internal.Lambda

class AlwaysTrueLambda(arity: Int) : Lambda<Boolean>(arity), () -> Boolean {

    override fun invoke(): Boolean = true

    companion object {
        @JvmField
        val INSTANCE = AlwaysTrueLambda(0)
    }
}
