package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.chat.ui.FieldMapper
import app.chat.ui.SortedListItem
import app.chat.ChatSettings as AppPreferences
import app.status.ComparatorAdapter
import app.ui.StatusComparator as SortKeySelector

/** Lists the entries in sorted order. */
fun sortedItemsContent(entries: List<Any>): LazyListScope.() -> Unit = {
    val ordenados = entries.sortedWith(ComparatorAdapter(1, SortKeySelector(8)))
    items(ordenados, key = { FieldMapper(19)(it)!! }) { item -> SortedListItem(item) }
}

/** Applies the text scale picked on the slider and stores it. */
fun settingsCallback(scales: List<Float>): (Float) -> Unit = { value ->
    val escala = scales[value.toInt().coerceIn(0, 3)]
    AppPreferences.fontScale.floatValue = escala
    AppPreferences.p.edit().putFloat("escala_texto", escala).apply()
}
