/*
 * Draws a contact picker for adding people to a group. The search field edits the shared query
 * state, and the contacts are filtered by display name against the trimmed query. Each row toggles
 * its contact in the shared chosen collection. What shows is decided in order: a spinner while
 * loading, a notice when the filtered list is empty, otherwise a scrollable list capped at 360dp.
 * Agregar passes the chosen contacts' user uuids to the confirm callback.
 */
package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.appColors
import com.galbelia.app.datos.Contacto

/**
 * The add-participants sheet's body (kind 6): the contacts not yet in the group ([contacts], loaded
 * by the sheet's task while [loading]), filtered by the text in [query], each checked into
 * [chosen]; "Agregar" hands [onConfirm] the chosen contacts' user uuids.
 */
class ComposableLambda2(
    private val contacts: y2.p_2<Any?>,
    private val chosen: y2.p_2<Any?>,
    private val onConfirm: jg.l_2,
    private val query: o2.b1_2<String>,
    private val loading: o2.b1_2<Boolean>,
    private val kind: Int,
) : jg.p_2 {
    /**
     * Runs the composable body with the caller's composer by casting the lambda to its JVM shape
     * of (Composer, changed bits), passing 0 as the changed bits.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = { Body() }
        @Suppress("UNCHECKED_CAST")
        (body as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
        return Unit
    }

    @Composable
    private fun Body() {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), label = { Text("Buscar") }, singleLine = true)
            // Trimmed so that a query of only spaces counts as empty and lists every contact; for
            // example, "  " matches all.
            val filtro = query.value.trim()
            // Only Contacto entries are listed, and matching is a case-insensitive substring of
            // nombreMostrar, so "ana" matches "Mariana".
            val lista = contacts.filterIsInstance<Contacto>()
                .filter { filtro.isEmpty() || it.nombreMostrar.contains(filtro, ignoreCase = true) }
            when {
                // Loading is checked before the empty case, so a list that is still loading does
                // not read as having no contacts.
                loading.value -> Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                lista.isEmpty() -> Text("No hay contactos disponibles para agregar.", color = appColors().textMuted)
                else -> LazyColumn(Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
                    items(lista) { contacto ->
                        val marcado = chosen.contains(contacto)
                        // Tapping anywhere on the row toggles the same membership that the
                        // checkbox does.
                        Row(
                            Modifier.fillMaxWidth().clickable { if (marcado) chosen.remove(contacto) else chosen.add(contacto) },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Checkbox(marcado, { if (it) chosen.add(contacto) else chosen.remove(contacto) })
                            Text(contacto.nombreMostrar)
                        }
                    }
                }
            }
            // Disabled while nothing is chosen. Contacts without a usuarioUuid are dropped from
            // the handed list, so it can be shorter than the selection.
            TextButton(
                onClick = { onConfirm.invoke(chosen.filterIsInstance<Contacto>().mapNotNull { it.usuarioUuid }) },
                enabled = chosen.isNotEmpty(),
                modifier = Modifier.align(Alignment.End),
            ) {
                Text("Agregar")
            }
        }
    }
}
