/*
 * One lambda class whose kind picks the behaviour: 0 converts a number and returns Unit, 1 returns
 * a candidate's order, and any other kind returns its bounds' d minus b.
 */
package app.text

import kotlin.jvm.internal.Lambda

class SelectorLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            (value as Number).toLong()
            Unit
        }
        1 -> (value as LayoutCandidate).order
        else -> {
            val bounds = (value as LayoutCandidate).bounds
            bounds.d - bounds.b
        }
    }

    companion object {
        @JvmField
        val ignoreLong: SelectorLambda = SelectorLambda(1, 0)

        @JvmField
        val orderOf: SelectorLambda = SelectorLambda(1, 1)

        @JvmField
        val heightOf: SelectorLambda = SelectorLambda(1, 2)
    }
}
