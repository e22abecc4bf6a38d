package app.chat.ui

import com.galbelia.app.datos.ReaccionDetalle

/**
 * The reactions grouped by their emoji, written from its call (ChatLambda case 8:
 * `KeyGrouping(reactions, 0).eachCount()`, one chip per emoji with its count). kind only tells the
 * merged copies apart.
 */
class KeyGrouping(private val items: List<*>, private val kind: Int) : Grouping<Any?, String?> {
    override fun sourceIterator(): Iterator<Any?> = items.iterator()
    override fun keyOf(element: Any?): String? = (element as ReaccionDetalle).reaccion
}
