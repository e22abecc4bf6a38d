/*
 * Wraps Material 3 composables so callers pass only content and callbacks, while the app's
 * colours, shapes and spacing stay fixed here. The scaffold and the bottom sheet read appColors
 * once per composition and hand its background, surface and text colours to the material pieces.
 * The date selector converts ISO date strings to the picker's UTC-midnight milliseconds and back.
 * Apart from what Compose remembers (the sheet state, the picker state), none of these helpers
 * keep state, so the caller owns every flag that shows, hides or refreshes them.
 */
package componentes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui3.ClickableCard
import app.ui3.appColors
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/*
 * The ledger screens' building blocks under the names they call them by: Material 3 pieces in the
 * theme's colours (appColors).
 */

/** Pull-to-refresh around [content]; [onRefrescar] runs on the pull, [refrescando] shows the spinner. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContenedorRefrescable(refrescando: Boolean, onRefrescar: () -> Unit, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // The spinner follows refrescando alone, so the caller must set it back to false once the
    // refresh ends or the indicator stays on screen; content gets a BoxScope, so children can use
    // align.
    PullToRefreshBox(isRefreshing = refrescando, onRefresh = onRefrescar, modifier = modifier, content = content)
}

/** A screen with a top bar: [titulo], a back arrow running [onBack], [acciones] and an optional floating button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PantallaConBarra(
    titulo: String,
    onBack: () -> Unit,
    acciones: @Composable RowScope.() -> Unit = {},
    botonFlotante: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // One colour set serves the container, the bar and the arrow tint, so the bar blends into the
    // screen background.
    val colors = appColors()
    // content receives the Scaffold's PaddingValues; callers must apply them, or their first rows
    // slide under the top bar.
    Scaffold(
        containerColor = colors.background,
        topBar = {
            TopAppBar(
                title = { Text(titulo, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver", tint = colors.text) }
                },
                actions = acciones,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background, titleContentColor = colors.text),
            )
        },
        floatingActionButton = botonFlotante,
        content = content,
    )
}

/** Modal bottom sheet with [titulo] and an optional [subtitulo] above [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HojaDialogo(onDismiss: () -> Unit, titulo: String, subtitulo: String? = null, content: @Composable ColumnScope.() -> Unit) {
    val colors = appColors()
    // skipPartiallyExpanded opens the sheet straight at full height. A swipe down or a scrim tap
    // only calls onDismiss, so the caller must stop composing this sheet to close it.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = colors.surface,
        contentColor = colors.text,
    ) {
        Column(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 24.dp)) {
            Text(titulo, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
            // Without a subtitle no empty Text is laid out, so the 16 dp gap above content is
            // measured from the title.
            if (subtitulo != null) {
                Text(subtitulo, Modifier.padding(top = 4.dp), color = colors.textMuted, style = MaterialTheme.typography.bodyMedium)
            }
            // The caller's rows go in a column of their own, spaced 16 dp below the headings.
            Column(Modifier.padding(top = 16.dp), content = content)
        }
    }
}

/** A small pill with [texto] in [color] over a light tint of it. */
@Composable
fun Insignia(texto: String, color: Color) {
    // clip comes before background so the tint follows the rounded corners, and padding comes
    // after so the text sits inside the tinted area; a red badge gets red text on a 14 % red wash.
    Text(
        texto,
        Modifier.clip(RoundedCornerShape(10.dp)).background(color.copy(alpha = 0.14f)).padding(horizontal = 8.dp, vertical = 3.dp),
        color = color,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** The rounded card ([ClickableCard]) with [padding] dp inside; tapping it runs [onClick]. */
@Composable
fun Tarjeta(modifier: Modifier, padding: Int, onClick: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // The padding Int is read as dp, so Tarjeta(m, 16, ...) gives 16.dp inside the card.
    ClickableCard(modifier, padding.dp, onClick, content)
}

/**
 * Date picker dialog on ISO dates ("yyyy-MM-dd"): opens on [fecha], lets pick from [minima] to
 * [maxima] and hands the chosen date to [onElegir].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectorFecha(fecha: String, minima: LocalDate, maxima: LocalDate, onDismiss: () -> Unit, onElegir: (String) -> Unit) {
    // The picker works in UTC milliseconds at midnight.
    fun millis(d: LocalDate) = d.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    // A text that is not yyyy-MM-dd parses to null, so the picker opens with no selection and
    // Aceptar stays disabled until a day is tapped.
    val inicial = runCatching { LocalDate.parse(fecha) }.getOrNull()
    val estado = rememberDatePickerState(
        initialSelectedDateMillis = inicial?.let { millis(it) },
        yearRange = minima.year..maxima.year,
        selectableDates = object : SelectableDates {
            // Both bounds are midnight UTC and the range is inclusive, so the picker's own
            // midnight value for maxima is still selectable; minima 2024-01-01 starts the range at
            // 1704067200000.
            override fun isSelectableDate(utcTimeMillis: Long) = utcTimeMillis in millis(minima)..millis(maxima)
            override fun isSelectableYear(year: Int) = year in minima.year..maxima.year
        },
    )
    // Aceptar converts the millis back through UTC so the date does not shift a day in zones west
    // of UTC. It calls only onElegir, never onDismiss, so onElegir must hide the dialog itself.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    estado.selectedDateMillis?.let { onElegir(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().toString()) }
                },
                enabled = estado.selectedDateMillis != null,
            ) { Text("Aceptar") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
    ) {
        DatePicker(estado)
    }
}
