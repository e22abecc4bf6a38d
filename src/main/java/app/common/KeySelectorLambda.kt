package app.common

/**
 * The key of a lazy list's item, written from its call (ChatEventLambda's kind 7:
 * `j5_2(9, KeySelectorLambda(23), list)`, the foundation key lambda that applies it to each item).
 * The key is the item's text form, which a saved list state can keep. kind only tells the merged
 * copies apart.
 */
class KeySelectorLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item.toString()
}
