/*
 * Wraps a list so that a one-argument call with a numeric index reads the element at that index.
 * The selector picks one of thirty identical branches.
 */
package app.ui.screens

import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) declares an arity of one, matching the single p1 parameter.
 */
class ListItemLambda(@JvmField val selector: Int, @JvmField val items: List<*>?) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Always returns null, whatever element was read. A null items throws at !!, a p1 that is not
     * a Number fails the cast, and an index outside 0 until size throws from the list.
     */
    override fun invoke(p1: Any?): Any? {
        // Every branch only reads the element at the given index.
        when (selector) {
            // toInt truncates, so p1 = 2.9 reads index 2 and p1 = -0.5 reads index 0.
            0 -> items!![(p1 as Number).toInt()]
            1 -> items!![(p1 as Number).toInt()]
            2 -> items!![(p1 as Number).toInt()]
            3 -> items!![(p1 as Number).toInt()]
            4 -> items!![(p1 as Number).toInt()]
            5 -> items!![(p1 as Number).toInt()]
            6 -> items!![(p1 as Number).toInt()]
            7 -> items!![(p1 as Number).toInt()]
            8 -> items!![(p1 as Number).toInt()]
            9 -> items!![(p1 as Number).toInt()]
            10 -> items!![(p1 as Number).toInt()]
            11 -> items!![(p1 as Number).toInt()]
            12 -> items!![(p1 as Number).toInt()]
            13 -> items!![(p1 as Number).toInt()]
            14 -> items!![(p1 as Number).toInt()]
            15 -> items!![(p1 as Number).toInt()]
            16 -> items!![(p1 as Number).toInt()]
            17 -> items!![(p1 as Number).toInt()]
            18 -> items!![(p1 as Number).toInt()]
            19 -> items!![(p1 as Number).toInt()]
            20 -> items!![(p1 as Number).toInt()]
            21 -> items!![(p1 as Number).toInt()]
            22 -> items!![(p1 as Number).toInt()]
            23 -> items!![(p1 as Number).toInt()]
            24 -> items!![(p1 as Number).toInt()]
            25 -> items!![(p1 as Number).toInt()]
            26 -> items!![(p1 as Number).toInt()]
            27 -> items!![(p1 as Number).toInt()]
            // Selectors above 28 or below 0 take the else branch, which reads the same element.
            28 -> items!![(p1 as Number).toInt()]
            else -> items!![(p1 as Number).toInt()]
        }
        return null
    }
}
