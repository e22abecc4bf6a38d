package app.comun

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.AppBottomSheet
import app.ui3.appColors

/**
 * The filters of a list as a row of chips: [opciones] by index, [seleccionada] marked, a tap on
 * another runs [onSeleccionar] with its index.
 */
@Composable
fun FilterTabs(opciones: List<String>, seleccionada: Int, modifier: Modifier = Modifier, onSeleccionar: (Int) -> Unit) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        opciones.forEachIndexed { index, label ->
            FilterChip(
                selected = index == seleccionada,
                onClick = { onSeleccionar(index) },
                label = { Text(label) },
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = appColors().card,
                    selectedContainerColor = appColors().primary,
                ),
            )
        }
    }
}

/** A sheet of options without a title (the app's bottom sheet); swiping it away runs [onDismissRequest]. */
@Composable
fun OptionsSheet(onDismissRequest: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    AppBottomSheet(onDismiss = onDismissRequest, title = null) {
        androidx.compose.foundation.layout.Column { content() }
    }
}
