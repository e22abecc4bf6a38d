package app.ledger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.screens.ActionLambda2
import app.ui3.appColors
import com.galbelia.app.datos.CuentaPersona
import kotlinx.coroutines.CoroutineScope

// The person detail list's pieces that PersonaDetailLambda and NoteListItem name and the repo held
// nowhere, written from their calls.

/** A decompiled item block (invoke(item scope, composer, changed)) as a LazyColumn item's content. */
fun detailItem(block: Any): @Composable LazyItemScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    (w2.Adapted.of(block) as (Any?, Any?, Any?) -> Any?).invoke(this, currentComposer, 0)
}

/** The header over the person's ledger entries. */
@Composable
fun NotasHeader() {
    Text(
        "Anotaciones",
        Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleSmall,
    )
}

/** Shown under the header when the person has no ledger entries yet. */
@Composable
fun NotasVacias() {
    Text(
        "Todavia no hay nada anotado con esta persona.",
        Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = appColors().muted,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** A tappable row of the detail list: icon, title and an optional line under it. */
@Composable
private fun DetailActionRow(icon: ImageVector, title: String, subtitle: String?, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(16.dp))
        Column {
            Text(title)
            if (subtitle != null) {
                Text(subtitle, color = appColors().muted, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * ChatScreenLambda2's case 4 in the person detail list (a negative balance or a muted person):
 * mutes or unmutes the person's reminders through ActionLambda2's kind 3 ("silenciar"), which then
 * reloads [personaState] and [notasState]; [enCurso] holds the running action's key and [error]
 * its failure. ChatScreenLambda2.kt stays out of the build, so the row is written here.
 */
@Composable
fun SilenciarRecordatoriosRow(
    persona: CuentaPersona?,
    personaUuid: String,
    personaState: MutableState<*>,
    notasState: MutableState<*>,
    enCurso: MutableState<*>,
    error: MutableState<*>,
    scope: CoroutineScope,
) {
    // A null persona and a null flag both count as not muted.
    val silenciado = persona?.silenciado == true
    @Suppress("UNCHECKED_CAST")
    val onClick = remember(scope, personaUuid, persona) {
        if (persona == null) null else ActionLambda2(
            personaUuid, persona as Any, personaState as MutableState<Any?>, notasState as MutableState<Any?>, scope,
            enCurso as MutableState<Any?>, error as MutableState<Any?>, 3,
        )
    }
    DetailActionRow(
        if (silenciado) Icons.Filled.Notifications else Icons.Filled.NotificationsOff,
        if (silenciado) "Volver a recibir recordatorios" else "Silenciar sus recordatorios",
        "La deuda sigue en el cuaderno",
    ) { onClick?.invoke() }
}

/**
 * ScreenContentLambda2's kind 7 in the person detail list (a positive balance: the person owes the
 * user): offers to charge them through Bre-B; a tap raises [cobrar], the screen's charge sheet.
 */
@Composable
fun CobroSection(persona: CuentaPersona?, cobrar: MutableState<Boolean>) {
    // Without a Bre-B key of one's own the sheet asks for one first.
    val subtitulo = if (persona?.tengoLlaveBreb == true) "Le llega un cobro con su llave Bre-B" else "Elija primero su llave Bre-B"
    DetailActionRow(Icons.Filled.Notifications, "Pedir pago con Bre-B", subtitulo) { cobrar.value = true }
}
