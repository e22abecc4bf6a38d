package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui3.UiComponents

/**
 * A card with [padding] dp around [content]: UiComponents' card (rounded, bordered, full width),
 * with no click action.
 */
@Composable
fun InfoCard(padding: Int, content: @Composable ColumnScope.() -> Unit) {
    val composer = o2.r_2.wrap(currentComposer)
    // Default mask 5: the modifier (1) and the click action (4) left to their defaults.
    UiComponents.showCard(null, padding.toFloat(), null, w2.i_2.d(-1718419231, content, composer), composer, 0, 5)
}
