package app.chat

/**
 * The labels of the options the app itself knows; LazyItemContent tints a known option's icon with
 * the accent and any other one muted. Written from that call (GUIDE section 7): nothing in the repo
 * lists the catalog's labels, so it starts empty and [labels] is where they are put.
 */
object OptionCatalog {
    val labels: MutableSet<String> = mutableSetOf()

    fun isKnown(label: String): Boolean = label in labels
}
