/*
 * With label 0, stores a j4.l0_2 result in the holder's layoutResult when there is a holder, then
 * forwards it to value. Any other label adds value to layoutCallbacks and returns a
 * CallbackDisposer for that pair, and needs a non-null holder.
 */
package app.actions

import kotlin.jvm.internal.Lambda

class ValueUpdateCallback(
    val state: TextLayoutHolder?,
    val value: Function1<Any?, Unit>?,
    val label: Int,
) : Lambda<Any?>(
    1
), Function1<Any?, Any?> {
    override fun invoke(j0: Any?): Any? {
        when (label) {
            0 -> {
                val l0 = j0 as j4.l0_2

                if (state != null) {
                    state.layoutResult.value = l0
                }
                value?.invoke(l0)
                return Unit
            }
            else -> {
                val holder = state!!
                holder.layoutCallbacks.add(value)

                return CallbackDisposer(
                    1,
                    holder,
                    value
                )
            }
        }
    }
}
