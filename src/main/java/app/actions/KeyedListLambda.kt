package app.actions

/**
 * A lazy list's key for an index, as LazyListScope.items(items, key) makes it: the key function
 * applied to the list's item at that index. The kind numbers the lambda and changes nothing.
 */
class KeyedListLambda(
    @JvmField val kind: Int,
    @JvmField val keyFunction: (Any?) -> Any?,
    @JvmField val list: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keyFunction(list[index])
}
