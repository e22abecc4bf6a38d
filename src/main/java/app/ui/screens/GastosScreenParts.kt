package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.comun.FilterTabs
import app.ui3.ItemComposables
import app.ui3.appColors
import app.ui3.formatAmount
import app.ui3.formatDate
import com.galbelia.app.datos.MesGasto
import com.galbelia.app.datos.Programado
import com.galbelia.app.datos.ResumenGastos
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/*
 * Parts of the spending screen (GastosScreen.kt), written from their calls there: the header line,
 * the months' order, the body for the chosen asset and the scheduled payments' rows.
 */

/** The screen's message line (an error) from [state]; nothing while it holds no text. */
@Composable
internal fun SectionHeader(state: State<*>) = ItemComposables.SectionHeader(state.value as? String)

/** The months of the spending summary in order: variant 0 puts the newest month ("yyyy-MM") first. */
internal class GastoComparator(private val variant: Int) : Comparator<MesGasto> {
    override fun compare(a: MesGasto, b: MesGasto): Int =
        if (variant == 0) compareValues(b.mes, a.mes) else compareValues(a.mes, b.mes)
}

private val MONTH: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.forLanguageTag("es"))

/** "diciembre 2026" for "2026-12"; another text as it came. */
private fun monthLabel(mes: String?): String =
    mes?.let { runCatching { YearMonth.parse(it).format(MONTH) }.getOrNull() ?: it } ?: "-"

/**
 * The spending summary for one asset: chips for the assets ([activos], [seleccionado] marked; a tap
 * writes the asset to [selectedState]), then each month of [meses] with its totals by category
 * (received, sent, fees) and its number of operations, then the people the account sent most to in
 * that asset ([resumen]'s destinatarios).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun ColumnScope.GastosMonthContent(
    activos: List<String>,
    seleccionado: String?,
    selectedState: MutableState<String?>,
    meses: List<MesGasto>,
    resumen: ResumenGastos,
    nav: w6.v_2,
) {
    val colors = appColors()
    Text("Gastos", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
    if (activos.size > 1) {
        FilterTabs(activos, activos.indexOf(seleccionado)) { selectedState.value = activos[it] }
    }
    if (meses.isEmpty()) {
        ItemComposables.EmptyState("Aun no hay movimientos para resumir")
    }
    for (mes in meses) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(colors.card).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(monthLabel(mes.mes).replaceFirstChar { it.uppercase() }, fontWeight = FontWeight.SemiBold)
            CategoryLine("Recibido", formatAmount(mes.entradas, mes.activo))
            CategoryLine("Enviado", formatAmount(mes.salidas, mes.activo))
            CategoryLine("Comisiones", formatAmount(mes.comisiones, mes.activo))
            Text("${mes.operaciones ?: 0} operaciones", color = colors.textMuted, style = MaterialTheme.typography.bodySmall)
        }
    }
    val destinos = resumen.destinatarios.orEmpty().filter { it.activo == seleccionado }
    if (destinos.isNotEmpty()) {
        Text("A quien le envio mas", fontWeight = FontWeight.SemiBold)
        for (destino in destinos) {
            CategoryLine(
                destino.nombreMostrar ?: destino.torokey?.let { "@$it" } ?: "-",
                formatAmount(destino.total, destino.activo),
            )
        }
    }
}

@Composable
private fun CategoryLine(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = appColors().textMuted)
        Text(value, fontWeight = FontWeight.SemiBold)
    }
}

/** The rows of the scheduled payments ([payments], each a [Programado]). */
internal fun LazyListScope.scheduledPaymentItems(payments: List<*>, messageState: MutableState<*>, nav: w6.v_2) {
    // ScheduleListContent's rows (tag 0); a tapped one goes into [messageState].
    @Suppress("UNCHECKED_CAST")
    val rows = ScheduleListContent(payments, messageState as MutableState<Int>, nav)
    items(payments.size) { i -> rows.content(this, i) }
}
