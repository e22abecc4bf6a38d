/*
 * Renders a card for splitting a charge among chat members, either as equal shares or with a
 * separate amount for each selected person, and sends one charge per selected member. All state is
 * hoisted: the caller owns the MutableState holders, the selection list and the per-member amount
 * map, and this composable reads and writes them directly, so each edit triggers recomposition. On
 * every recomposition it rebuilds the charge list from the current mode and enables the send
 * button only when an account, a non-empty charge list and a selection all exist. Sending launches
 * a coroutine on the given scope that calls billetera.dividirCargo, pops the back stack on success
 * and shows the returned message otherwise.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.components.AppTextField
import common.UserAvatar as Avatar
import componentes.ErrorText
import app.ui.components.FieldLabel
import app.ui.components.HintText
import app.ui.components.LoadingRows
import app.ui3.ItemComposables.PrimaryButton
import app.ui.components.QuickActionCard
import app.ui3.appColors
import app.ui3.formatAmount as fmtMonto
import app.ui.screens.FilterChips as AccountSelector
import app.ui.screens.normalizeAmount as montoValido
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.Miembro
import com.galbelia.app.datos.Saldo
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Tarjeta para dividir un cobro entre los miembros del chat, en partes iguales
// o con un monto distinto por persona.
@Composable
internal fun ColumnScope.SplitChargeScreen(
    montoPorPersona: BigDecimal?,
    seleccionados: SnapshotStateList<String>,
    miembros: ArrayList<Miembro>,
    scope: CoroutineScope,
    chatUuid: String,
    navController: NavController,
    saldos: MutableState<List<Saldo>>,
    activo: MutableState<String?>,
    partesIguales: MutableState<Boolean>,
    total: MutableState<String>,
    incluirme: MutableState<Boolean>,
    concepto: MutableState<String>,
    chat: MutableState<ChatDetalle?>,
    error: MutableState<String?>,
    montos: SnapshotStateMap<String, String>,
    enviando: MutableState<Boolean>,
) {
    QuickActionCard {
        HintText("Cada persona recibira un cobro en GalbeLia y decidira si paga.", appColors().textMuted)
        // Si ningún saldo trae activo, se ofrece sólo la cuenta ya elegida
        val activos = saldos.value.mapNotNull { it.activo }.ifEmpty { listOfNotNull(activo.value) }
        // Picking an account writes straight into activo, which also drives the amount formatting
        // below and the enabled check of the send button.
        AccountSelector(activos, activo.value) { activo.value = it }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip sets a fixed value instead of toggling, so tapping the chip that is
            // already selected leaves the mode unchanged.
            FilterChip(
                selected = partesIguales.value,
                onClick = { partesIguales.value = true },
                label = { Text("Partes iguales") },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = appColors().accentSoft,
                    selectedLabelColor = appColors().accent,
                ),
            )
            FilterChip(
                selected = !partesIguales.value,
                onClick = { partesIguales.value = false },
                label = { Text("Montos distintos") },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = appColors().accentSoft,
                    selectedLabelColor = appColors().accent,
                ),
            )
        }
        // montoPorPersona is computed by the caller from these inputs; this screen only displays
        // it and, in equal mode, uses it to build the charges.
        if (partesIguales.value) {
            AppTextField(total.value, { total.value = it }, "Total de la cuenta", keyboardType = KeyboardType.Decimal)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Incluirme en la division", Modifier.weight(1f))
                Switch(
                    checked = incluirme.value,
                    onCheckedChange = { incluirme.value = it },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = appColors().onAccent,
                        checkedTrackColor = appColors().accent,
                    ),
                )
            }
            // While the caller passes null, no per-person line is shown and equal mode produces no
            // charges.
            if (montoPorPersona != null) {
                Text(
                    "Cada persona paga ${fmtMonto(montoPorPersona.toPlainString(), activo.value)}",
                    color = appColors().accent,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        AppTextField(concepto.value, { concepto.value = it }, "Concepto (ej. cena del viernes)")
        FieldLabel("Quienes pagan (${seleccionados.size})")
        // Placeholder rows appear while the chat has neither loaded nor failed; the member rows
        // below still render from whatever miembros holds.
        if (chat.value == null && error.value == null) {
            LoadingRows(4)
        }
        for (miembro in miembros) {
            // Members without a usuarioUuid are skipped, so they can never be selected or charged.
            val uuid = miembro.usuarioUuid ?: continue
            // A tap on the row checks membership before adding, so a uuid is not added twice to
            // seleccionados.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { if (uuid in seleccionados) seleccionados.remove(uuid) else seleccionados.add(uuid) }
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = uuid in seleccionados,
                    onCheckedChange = { marcado -> if (marcado) seleccionados.add(uuid) else seleccionados.remove(uuid) },
                    colors = CheckboxDefaults.colors(
                        checkedColor = appColors().accent,
                        checkmarkColor = appColors().onAccent,
                    ),
                )
                Avatar(miembro.avatarUuid, miembro.nombreMostrar, 36)
                Spacer(Modifier.width(10.dp))
                Text(miembro.nombreMostrar, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                // Deselecting a member hides the field but keeps its entry in montos; it is
                // ignored because the charges are built from seleccionados.
                if (!partesIguales.value && uuid in seleccionados) {
                    AppTextField(
                        montos[uuid] ?: "",
                        { montos[uuid] = it },
                        "Monto",
                        Modifier.width(120.dp),
                        keyboardType = KeyboardType.Decimal,
                    )
                }
            }
        }
        ErrorText(error.value)

        // Un cobro por seleccionado; con montos distintos, cualquier monto inválido anula la lista
        val cobros: List<Map<String, String>>? = if (!partesIguales.value) {
            // Example: with seleccionados [a, b], montos a = "10" and b rejected by montoValido,
            // the mapped list holds one null, takeIf fails and cobros is null, which disables the
            // button.
            seleccionados
                .map { uuid ->
                    montoValido(montos[uuid] ?: "")?.let { monto -> mapOf("uuid" to uuid, "monto" to monto) }
                }
                .takeIf { lista -> lista.all { it != null } }
                ?.filterNotNull()
        } else {
            // A zero or negative share yields null. Otherwise every selected uuid gets the same
            // plain-string amount, so a share of 12.50 becomes "12.50" for each member.
            montoPorPersona?.takeIf { it.signum() > 0 }?.let { monto ->
                seleccionados.map { uuid -> mapOf("uuid" to uuid, "monto" to monto.toPlainString()) }
            }
        }

        // An empty selection gives an empty but non-null cobros, so the isNotEmpty checks are what
        // block sending with nobody chosen.
        PrimaryButton(
            "Enviar ${seleccionados.size} cobros",
            enviando.value,
            activo.value != null && cobros != null && cobros.isNotEmpty() && seleccionados.isNotEmpty(),
            onClick = {
                if (cobros != null) {
                    // Setting enviando before launching puts the button into its busy state, and
                    // clearing error removes the previous failure message.
                    enviando.value = true
                    error.value = null
                    scope.launch {
                        // The lambda uses the cobros built in the composition where the button was
                        // last drawn, together with the current account, concept and chat uuid.
                        when (val r = billetera.dividirCargo(cobros, activo.value, concepto.value, chatId = chatUuid)) {
                            is BalanceResult.Ok -> navController.popBackStack()
                            is BalanceResult.Err -> error.value = r.mensaje
                        }
                        // Reached after either branch, so the busy flag is cleared on failure as
                        // well as after navigating back.
                        enviando.value = false
                    }
                }
            },
        )
    }
}
