package app.common

/**
 * A list item's action: kind 18 removes [item] from [list] (DebtFormLambda's attachment rows, the
 * remove button). Written from that call.
 */
class ItemActionLambda(private val kind: Int, private val list: MutableList<*>, private val item: Any?) : () -> Unit {
    override fun invoke() {
        list.remove(item)
    }
}
