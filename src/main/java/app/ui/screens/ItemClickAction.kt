package app.ui.screens

/**
 * A picker cell's click: hands the cell's item to onClick. Kind 9 is an emoji cell (the item is
 * its String), kind 10 a sticker cell (the item is its File).
 */
class ItemClickAction(
    private val kind: Int,
    private val onClick: (Any?) -> Unit,
    private val item: Any?,
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
