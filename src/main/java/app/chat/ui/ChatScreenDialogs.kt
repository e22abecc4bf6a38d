/*
 * Renders three chat-screen pieces: a contact picker, a report-user sheet and a ledger balance
 * banner. Each keeps its own remembered state and hands results to callers only through callbacks.
 * The picker fetches contacts once and then filters them locally as the query changes. The report
 * sheet gathers a reason, details and a block choice, then closes through one of two callbacks.
 * The banner turns the account's balance text into a sentence.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ledger.ui.formatearPesos
import app.support2.CoroutineRunner
import app.ui3.AppBottomSheet
import app.ui3.appColors
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.CuentaChat

/**
 * The user's contacts with a search field (focused by [focusRequester]) that filters them by name
 * or torokey; a tap hands the contact to [onPick].
 */
@Composable
fun ContactPicker(query: String, onQueryChange: (String) -> Unit, focusRequester: FocusRequester, onPick: (Contacto) -> Unit) {
    // Null means still loading. After a fetch, including a failed one, it is always a list, so the
    // spinner stops.
    val contacts = remember { mutableStateOf<List<Contacto>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so it runs once while the picker stays composed. Typing in the query never
    // refetches, because filtering happens on the loaded list.
    LaunchedEffect(Unit) {
        try {
            // A response without data counts as no contacts, which shows the "No hay contactos"
            // text.
            contacts.value = CoroutineRunner.callApi { api -> api.contactos() }.data ?: emptyList()
        } catch (e: Exception) {
            // On failure the list is set to empty so the spinner goes away, and the error text is
            // shown instead.
            contacts.value = emptyList()
            error.value = CoroutineRunner.errorMessage(e)
        }
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            placeholder = { Text("Buscar contacto") },
            singleLine = true,
        )
        val loaded = contacts.value
        if (loaded == null) {
            CircularProgressIndicator(Modifier.padding(24.dp).align(Alignment.CenterHorizontally))
        } else {
            val q = query.trim()
            // The query is trimmed and matched case-insensitively against the name or the torokey.
            // A contact with no torokey can match only by name, so " ana " finds "Mariana".
            val shown = if (q.isEmpty()) loaded else loaded.filter {
                it.nombreMostrar.contains(q, ignoreCase = true) || it.torokey?.contains(q, ignoreCase = true) == true
            }
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(vertical = 8.dp)) }
            // When loading failed, only the error text shows, not the empty message as well.
            if (shown.isEmpty() && error.value == null) {
                Text("No hay contactos", color = appColors().textMuted, modifier = Modifier.padding(vertical = 16.dp))
            }
            // The list is capped at 420dp so it scrolls inside the sheet instead of growing
            // without limit.
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 420.dp)) {
                items(shown) { contacto ->
                    Column(Modifier.fillMaxWidth().clickable { onPick(contacto) }.padding(vertical = 10.dp)) {
                        Text(contacto.nombreMostrar, fontWeight = FontWeight.Medium)
                        contacto.torokey?.let { Text("@$it", color = appColors().textMuted, style = MaterialTheme.typography.bodySmall) }
                    }
                }
            }
        }
    }
}

/**
 * Reports the other person of the chat ([target] names them): a reason, optional details and
 * whether to block them too. [onReport] sends it; blocking closes the chat through [onBlocked],
 * otherwise the dialog just closes ([onDismiss]).
 */
@Composable
fun ReportUserDialog(
    target: String?,
    onDismiss: () -> Unit,
    onBlocked: () -> Unit,
    onReport: (String, String?, Boolean) -> Unit,
) {
    // These values are remembered, so they persist only while the dialog stays composed and start
    // blank each time it opens.
    val reason = remember { mutableStateOf("") }
    val details = remember { mutableStateOf("") }
    val block = remember { mutableStateOf(false) }
    AppBottomSheet(onDismiss, "Denunciar", target) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            OutlinedTextField(value = reason.value, onValueChange = { reason.value = it }, label = { Text("Motivo") }, modifier = Modifier.fillMaxWidth())
            OutlinedTextField(value = details.value, onValueChange = { details.value = it }, label = { Text("Detalles (opcional)") }, minLines = 2, modifier = Modifier.fillMaxWidth())
            // The whole row toggles the checkbox, not just the box itself.
            Row(Modifier.fillMaxWidth().clickable { block.value = !block.value }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = block.value, onCheckedChange = { block.value = it })
                Text("Bloquear tambien a esta persona")
            }
            // onReport runs before the closing callback. Blank details are sent as null, and both
            // texts are trimmed. The button stays disabled until the trimmed reason has at least 3
            // characters, so "  ab " cannot be sent.
            TextButton(
                onClick = {
                    onReport(reason.value.trim(), details.value.trim().ifBlank { null }, block.value)
                    if (block.value) onBlocked() else onDismiss()
                },
                enabled = reason.value.trim().length >= 3,
                modifier = Modifier.align(Alignment.End),
            ) {
                Text("Enviar denuncia")
            }
        }
    }
}

/**
 * The balance of the chat's ledger account with [name], read from the viewer's side (positive: the
 * other person owes), with links to the account ([onOpen]), a transfer and a request of money.
 */
@Composable
fun AccountBanner(account: CuentaChat, name: String, onOpen: () -> Unit, onTransfer: () -> Unit, onRequest: () -> Unit) {
    // A missing or unparsable balance becomes null, and the banner then shows only "Cuenta con …".
    val saldo = account.saldo?.toBigDecimalOrNull()
    // Only the first word of the name is used, so "Ana Gómez" gives "Ana". A blank first word
    // falls back to the generic phrase.
    val otra = name.substringBefore(' ').ifBlank { "la otra persona" }
    // The sign of the balance picks the sentence. A negative amount is negated before formatting,
    // so -1500 reads "Usted le debe" followed by the formatted 1500. A value like "0.00" has
    // signum 0 and shows the settled text.
    val texto = when {
        saldo == null -> "Cuenta con $otra"
        saldo.signum() > 0 -> "$otra le debe ${formatearPesos(saldo.toPlainString())}"
        saldo.signum() < 0 -> "Usted le debe ${formatearPesos(saldo.negate().toPlainString())} a $otra"
        else -> "Estan a paz y salvo"
    }
    // Tapping the row opens the account, while the two buttons handle their own taps.
    Row(
        Modifier.fillMaxWidth().background(appColors().surface).clickable(onClick = onOpen).padding(start = 16.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the text fill the width left over by the two buttons.
        Text(texto, modifier = Modifier.weight(1f), color = appColors().text, style = MaterialTheme.typography.bodySmall)
        TextButton(onClick = onTransfer) { Text("Transferir") }
        TextButton(onClick = onRequest) { Text("Pedir") }
    }
}
