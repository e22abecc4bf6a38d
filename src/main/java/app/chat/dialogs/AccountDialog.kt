/*
 * Shows an editable bank account form in a bottom sheet for a direct chat and hands the result to
 * onSave as an AccountDraft. Each of the four fields lives in its own remembered state, seeded
 * from the given values (null becomes an empty field). The save button builds the draft from those
 * states, so the caller receives only what the user typed, not the original arguments.
 */
package app.chat.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import app.chat.ui.AccountDraft
import app.ui3.AppBottomSheet

/**
 * The bank account dialog of a direct chat with [name] (the other person, [otroUuid]): the
 * account's type, bank, number and holder, starting from the given values. [onSave] gets the
 * account once it has a bank and a number; [onDismiss] closes it.
 */
@Composable
fun AccountDialog(
    otroUuid: String?,
    name: String,
    onDismiss: () -> Unit,
    type: String?,
    bank: String?,
    number: String?,
    holder: String?,
    onSave: (AccountDraft) -> Unit,
) {
    // Keyed on otroUuid, so opening the dialog for another person reseeds all four fields; a
    // change of type, bank, number or holder alone keeps what the user already typed.
    val tipo = remember(otroUuid) { mutableStateOf(type.orEmpty()) }
    val banco = remember(otroUuid) { mutableStateOf(bank.orEmpty()) }
    val numero = remember(otroUuid) { mutableStateOf(number.orEmpty()) }
    val titular = remember(otroUuid) { mutableStateOf(holder.orEmpty()) }
    // Only the first word of the name is used, e.g. "Ana Lopez" gives "Ana"; a blank name falls
    // back to "la otra persona".
    val otra = name.substringBefore(' ').ifBlank { "la otra persona" }
    AppBottomSheet(onDismiss, "Cuenta bancaria", "Para que $otra sepa a donde enviarle") {
        Column(Modifier.fillMaxWidth().padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The fields appear as bank, type, number, holder, which differs from AccountDraft's
            // constructor order (type, bank, number, holder).
            OutlinedTextField(banco.value, { banco.value = it }, Modifier.fillMaxWidth(), label = { Text("Banco") }, singleLine = true)
            OutlinedTextField(tipo.value, { tipo.value = it }, Modifier.fillMaxWidth(), label = { Text("Tipo de cuenta") }, singleLine = true)
            // The number keyboard only changes the input method; any text can still reach numero.
            OutlinedTextField(
                numero.value,
                { numero.value = it },
                Modifier.fillMaxWidth(),
                label = { Text("Numero") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            OutlinedTextField(titular.value, { titular.value = it }, Modifier.fillMaxWidth(), label = { Text("Titular") }, singleLine = true)
            // Values are trimmed. A blank type or holder becomes null, while bank and number stay
            // strings because the button is disabled until both have non-blank text.
            TextButton(
                onClick = {
                    onSave(
                        AccountDraft(
                            tipo.value.trim().ifBlank { null },
                            banco.value.trim(),
                            numero.value.trim(),
                            titular.value.trim().ifBlank { null },
                        )
                    )
                },
                enabled = banco.value.isNotBlank() && numero.value.isNotBlank(),
                modifier = Modifier.align(Alignment.End),
            ) {
                Text("Guardar")
            }
        }
    }
}
