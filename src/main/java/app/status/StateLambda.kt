/*
 * A six-argument function holding a ContactSource that ignores its arguments and always returns
 * null.
 */
package app.status

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function6

class StateLambda(
    val controller: ContactSource,
) : Lambda<Any?>(6), Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? {
        return null
    }
}
