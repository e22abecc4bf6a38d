package options

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The entries of showOptionMenu: key, label and icon of each. Written from that call (GUIDE
 * section 7): nothing in the repo lists them, so the catalog starts empty and [options] is where
 * they are put.
 */
object OptionCatalog {
    val options: MutableList<Triple<String, String, ImageVector>> = mutableListOf()
}
