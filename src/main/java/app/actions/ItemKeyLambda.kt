package app.actions

/**
 * A lazy list's key lambda, written from its call (ChatEventLambda's kind 1:
 * `ItemKeyLambda(22, keySelector, items)`): the key of the row at an index is the selector applied
 * to the item at that index. kind only tells the merged copies apart.
 */
class ItemKeyLambda(
    @JvmField val kind: Int,
    @JvmField val keySelector: (Any?) -> Any?,
    @JvmField val items: List<*>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = keySelector(items[(index as Number).toInt()])
}
