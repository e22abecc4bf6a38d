/*
 * Builds a per-index row renderer for a lazy list, choosing one of three row layouts by an integer
 * tag fixed at construction. The content lambda casts the item at the requested index to the type
 * that tag expects, so callers must pass a list whose elements match. Tap handlers come from
 * ScheduleLambda, OpenUserAction and GroupAction objects, remembered against their inputs, and
 * several receive the shared MutableState<Int> so a tap can change state held outside the row.
 * Scheduled-payment rows derive a due-today flag that drives their background, status chip and pay
 * button.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ledger.ui.PendienteCuadernoRow
import app.ledger.ui.PendienteOpenAction as OpenUserAction
import app.ui.groups.GroupAction
import app.ui.stateRow as GroupCard
import app.ui.groups.GroupLayer
import app.ui.components.StatusChip as CaptionText
import app.ui.screens.ScheduleListPalette as Palette
import app.ui.components.PrimaryButton as TextActionButton
import app.ui3.ItemComposables.VerifiedAvatar
import app.ui3.formatAmount
import com.galbelia.app.datos.PendienteCuaderno
import com.galbelia.app.datos.Programado
import java.time.LocalDate

// tag picks the list being rendered: 0 scheduled payments, 1 pending ledger entries, otherwise grouped lists
internal class ScheduleListContent private constructor(
    private val tag: Int,
    private val items: List<*>,
    private val navController: NavController,
    private val state: MutableState<Int>
) {
    /**
     * Always selects tag 0, so the list must hold Programado elements.
     */
    constructor(items: List<*>, state: MutableState<Int>, navController: NavController) :
        this(0, items, navController, state)

    /**
     * Tag 1 expects PendienteCuaderno elements; any other value expects each element to be a List
     * of Estado.
     */
    constructor(items: List<*>, navController: NavController, state: MutableState<Int>, tag: Int) :
        this(tag, items, navController, state)

    /**
     * Called by the lazy list with each item index, which must lie within items or the lookup
     * throws; being an extension on LazyItemScope is what makes animateItem available below.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        when (tag) {
            0 -> {
                // Throws ClassCastException when items does not match the tag.
                val item = items[index] as Programado
                // Comparing with true makes a null esPendiente count as not due; esPendiente true
                // with estado pausado also gives false.
                val dueToday = item.esPendiente == true && item.estado == "activo"
                val onClick = remember(item) { ScheduleLambda(0, item, state) }
                Column(
                    Modifier.fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(if (dueToday) Palette.accent.copy(alpha = 0.12f) else Palette.surface)
                        .clickable(onClick = onClick)
                        .padding(14.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The avatar uses the name when present and otherwise the torokey.
                        VerifiedAvatar(null, item.destinatarioNombre ?: item.destinatarioTorokey, 42.dp)
                        Spacer(Modifier.width(12.dp))
                        Column(Modifier.weight(1f)) {
                            // Without a name the torokey is shown prefixed with @, cut to one line
                            // with an ellipsis.
                            Text(
                                item.destinatarioNombre ?: "@${item.destinatarioTorokey}",
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Text("${formatAmount(item.monto, item.activo)} · ${ScheduleFormat.frequencyLabel(item.frecuencia)}", color = Palette.muted, style = MaterialTheme.typography.bodySmall)
                        }
                        // Any estado other than the three listed, including null, is labelled
                        // Cancelado.
                        val statusLabel = when (item.estado) {
                            "activo" -> if (dueToday) "Hoy" else "Activo"
                            "terminado" -> "Terminado"
                            "pausado" -> "Pausado"
                            else -> "Cancelado"
                        }
                        // Accent only when due today, background for active rows not yet due,
                        // subtle for every other status.
                        val statusColor = if (dueToday) Palette.accent else if (item.estado == "activo") Palette.background else Palette.subtle
                        CaptionText(statusLabel, statusColor)
                    }
                    if (item.estado == "activo") {
                        val proximaFecha = item.proximaFecha
                        // falls back to the raw value (or "-") when the date can't be parsed
                        val formattedDate = runCatching {
                            // take(10) keeps the yyyy-MM-dd part of a longer timestamp; a null
                            // value makes parse throw, so runCatching shows the dash instead.
                            LocalDate.parse(proximaFecha?.take(10)).format(ScheduleFormat.dateFormatter)
                        }.getOrElse { proximaFecha ?: "-" }
                        Text("Proximo: $formattedDate", modifier = Modifier.padding(top = 6.dp), color = Palette.subtle, style = MaterialTheme.typography.labelSmall)
                    }
                    val note = item.nota
                    // Blank or whitespace-only notes are treated as missing, so no empty text line
                    // is drawn.
                    val noteText = if (!note.isNullOrBlank()) note else null
                    if (noteText != null) {
                        Text(noteText, color = Palette.muted, style = MaterialTheme.typography.bodySmall)
                    }
                    if (dueToday) {
                        // Only due-today rows get the pay button; its handler is rebuilt when the
                        // controller or item changes.
                        val onPay = remember(navController, item) { ScheduleLambda(1, navController, item, false) }
                        TextActionButton("Pagar ahora", modifier = Modifier.padding(top = 8.dp), onClick = onPay)
                    }
                }
            }
            1 -> {
                val cuaderno = items[index] as PendienteCuaderno
                // Falls back to the torokey, then to an empty string when both are null.
                val otroNombre = cuaderno.otroNombre ?: cuaderno.otroTorokey ?: ""
                val onOpen = remember(cuaderno, otroNombre) { OpenUserAction(cuaderno, otroNombre, state, 2) }
                val onAction = remember(cuaderno, navController) { ScheduleLambda(13, cuaderno, navController) }
                PendienteCuadernoRow(cuaderno, otroNombre, onOpen, onAction)
            }
            else -> {
                // The cast is unchecked: only the outer List type is verified here, so a wrong
                // element type fails later when the element is read.
                val group = items[index] as List<com.galbelia.app.datos.Estado>
                // Remembered without keys, so the same layer is reused for as long as this item
                // stays composed.
                val layer = remember { GroupLayer }
                val modifier = Modifier.animateItem().graphicsLayer(layer)
                val onOpen = remember(group, navController) { GroupAction(group, navController, 2) }
                val onAction = remember(group) { ScheduleLambda(16, group, state) }
                // The card receives the animated, layered modifier along with both handlers.
                GroupCard(group, modifier, onOpen, onAction)
            }
        }
    }
}
