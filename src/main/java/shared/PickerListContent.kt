package shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Contacto
import java.text.Normalizer

/**
 * The rows of a search picker (showSearchPicker): the [items] whose label contains [filter] (the
 * query, already lower-cased and without accents; a blank one matches all), one text row each; a
 * tap stores the item in [picker] and runs [onPicked]. [kind] is the call site's case number.
 */
class PickerListContent(
    private val items: List<*>,
    private val filter: String,
    private val picker: PickerState,
    private val onPicked: () -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        val shown = items.filter { filter.isBlank() || normalize(label(it)).contains(filter) }
        lazy.items(shown.size) { index ->
            val item = shown[index]
            Text(
                label(item),
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        picker.picked.value = item
                        onPicked()
                    }
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            )
        }
    }

    private fun label(item: Any?): String = when (item) {
        is Contacto -> listOfNotNull(item.nombreMostrar, item.torokey).joinToString(" ")
        is ChatResumen -> item.titulo.orEmpty()
        is Pair<*, *> -> item.second.toString()
        else -> item.toString()
    }

    // The same normalization as the query's: lower case, accents removed, ends trimmed.
    private fun normalize(text: String): String =
        Regex("\\p{Mn}+").replace(Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD), "").trim()
}
