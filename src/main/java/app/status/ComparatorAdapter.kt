/*
 * Orders values through one Comparator whose rule is picked by kind, with delegate cast to a
 * different type for each kind. Kinds 1 to 3 ask a delegate comparator and break ties from the
 * entries' own fields, kind 0 compares TimeFunction values at numeric keys, kind 4 ranks Items by
 * where their class sits in a list, and other kinds rank Rationals by closeness to a reference
 * ratio.
 */
package app.status

import android.util.Rational
import app.chat.ChatEntry
import app.items.Item
import app.schedule.TimeFunction
import app.support2.ComparisonUtils
import app.threads.ChatThread
import app.ui.StatusComparator
import com.galbelia.app.datos.VistaEstado
import java.util.Comparator

class ComparatorAdapter(
    val kind: Int,
    val delegate: Any?,
) : Comparator<Any?> {

    constructor(list: List<*>) : this(4, list)

    constructor(comparator: Comparator<*>) : this(2, comparator)

    override fun compare(first: Any?, second: Any?): Int {
        return when (kind) {
            0 -> {
                val longValue = (first as Number).toLong()
                val timeFunction = delegate as TimeFunction
                val firstValue = timeFunction.valueAt(longValue)
                val secondValue = timeFunction.valueAt((second as Number).toLong())
                ComparisonUtils.compareValues(firstValue, secondValue)
            }
            1 -> {
                var compare = (delegate as StatusComparator).compare(first, second)
                if (compare == 0) {
                    // Reading the second entry's vistoEn before the first's reverses the
                    // tie-break, so equal entries come out in descending vistoEn order.
                    val vistoEn = (second as VistaEstado).vistoEn
                    val s = vistoEn ?: ""
                    val vistoEn1 = (first as VistaEstado).vistoEn
                    compare = ComparisonUtils.compareValues(s, vistoEn1 ?: "")
                }
                compare
            }
            2 -> {
                var compare = (delegate as Comparator<Any?>).compare(first, second)
                if (compare == 0) {
                    val firstThread = (first as ChatEntry).thread
                    val secondThread = (second as ChatEntry).thread
                    compare = ChatThread.comparator.compare(firstThread, secondThread)
                }
                compare
            }
            3 -> {
                val compare = (delegate as ComparatorAdapter).compare(first, second)
                if (compare == 0) {
                    ComparisonUtils.compareValues((first as ChatEntry).position, (second as ChatEntry).position)
                } else compare
            }
            4 -> {
                val left = first as Item?
                val right = second as Item?
                when {
                    // Nulls sort before any Item, and items of the same runtime class tie.
                    left == null && right == null -> 0
                    left == null -> -1
                    right == null -> 1
                    else -> {
                        val leftClass = left.javaClass
                        val rightClass = right.javaClass
                        if (leftClass == rightClass) 0
                        else {
                            // The class found earlier in the list sorts first; with list [A, B],
                            // comparing a B to an A finds A and returns 1.
                            val found = (delegate as List<*>).firstOrNull { it == leftClass || it == rightClass }
                            if (found == leftClass) -1 else 1
                        }
                    }
                }
            }
            else -> {
                val rational = first as Rational
                val rational1 = second as Rational
                val rational2 = delegate as Rational
                val floatValue = rational.toFloat()
                val floatValue1 = rational2.toFloat()
                // Each side scores the smaller of its value and the reference divided by the
                // larger, so 1 means equal; with reference 16/9 ≈ 1.778, 4/3 scores 0.75 and 16/10
                // scores 0.9.
                val f = if (floatValue > floatValue1) floatValue1 / floatValue else floatValue / floatValue1
                val floatValue2 = rational1.toFloat()
                val floatValue3 = rational2.toFloat()
                // Comparing the second score with the first puts the closer ratio first, so 16/10
                // sorts before 4/3.
                java.lang.Float.compare(
                    if (floatValue2 > floatValue3) floatValue3 / floatValue2 else floatValue2 / floatValue3,
                    f,
                )
            }
        }
    }
}
