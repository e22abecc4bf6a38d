package app.actions

/**
 * A lazy list item's content type for an index, as LazyListScope.items(items) makes it with the
 * default content type: null for every item. The kind numbers the lambda and changes nothing.
 */
class ListContentTypeLambda(
    @JvmField val kind: Int,
    @JvmField val list: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
