package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.UiComponents

/**
 * UiComponents.optionSelector as ChatScreenLambda3's variant 3 calls it (options, the selected
 * index, modifier, onSelect, composer, changed, defaults): one chip per option in a row, the
 * selected one marked, a tap hands its index to [onSelect]. Written from that call.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun UiComponents.optionSelector(options: List<*>, selected: Int, modifier: Any?, onSelect: (Int) -> Unit, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = {
        Row((modifier as? Modifier ?: Modifier).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            options.forEachIndexed { index, option ->
                FilterChip(selected = index == selected, onClick = { onSelect(index) }, label = { Text(option.toString()) })
            }
        }
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
