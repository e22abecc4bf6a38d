/*
 * Draws the Compose bodies of the legal and update notice cards, all inside a padded, evenly
 * spaced Column. showPolicyChanges sums up pending policy changes with open and dismiss buttons.
 * showUpdateNotice announces a new app version, with its notes and a button that opens the given
 * url. showPendingPolicy lays out one pending document's title, version, change summary and, when
 * expanded, its full text. Expansion lives in a SnapshotStateMap entry per key, read by
 * showPendingPolicy and ExpandLabel, so flipping it through the button recomposes both.
 */
@file:JvmMultifileClass
@file:JvmName("AppScreensKt")

package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.ConfigApp
import com.galbelia.app.datos.Politica
import com.galbelia.app.datos.PoliticaPendiente
import app.ui3.appColors as appPalette
import app.ui3.formatDate
import legal.policyDismissLabel
import legal.policyOpenLabel
import legal.renderMarkdown
import legal.updateDismissLabel
import legal.updateOpenLabel
import shared.ExpandToggle
import app.chat.ui.ToastOrOpenLinkAction as OpenLinkAction

// The legal notices of AppScreens.kt (the card bodies that app.support.PolicyCardContent draws),
// moved word for word into this part of the same JVM class (AppScreensKt), since the rest of
// AppScreens.kt is still left out of the build.

@Composable
fun showPolicyChanges(
    changes: List<*>,
    pendiente: PoliticaPendiente,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // Exactly one change names the pending title, or "nuestras políticas" when it is null; any
        // other size, zero included, counts documents, so 3 gives "Cambios en 3 documentos
        // legales".
        val titulo = if (changes.size == 1) {
            "Cambio en ${pendiente.titulo ?: "nuestras pol\u00edticas"}"
        } else {
            "Cambios en ${changes.size} documentos legales"
        }
        Text(titulo, fontWeight = n4.k_2.T)
        val resumen = pendiente.resumenCambios
        // The change summary follows the date after a single space only when it is non-null;
        // otherwise the sentence ends at the date.
        Text(
            "Entra en vigencia el ${formatDate(pendiente.vigenteDesde)}.${if (resumen != null) " $resumen" else ""}",
            color = appPalette().muted,
            style = MaterialTheme.typography.bodyMedium,
        )
        Row {
            TextButton(onClick = onOpen, content = policyOpenLabel)
            TextButton(onClick = onDismiss, content = policyDismissLabel)
        }
    }
}

@Composable
fun showUpdateNotice(
    app: ConfigApp,
    context: Context,
    url: String,
    onDismiss: () -> Unit,
) {
    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Hay una versi\u00f3n nueva de Parlo (${app.versionActualApp})", fontWeight = n4.k_2.T)
        val notas = app.notasVersion
        // Notes show only when present and not blank, cut to four lines so long release notes keep
        // the card short.
        if (notas != null && !notas.isBlank()) {
            Text(
                notas,
                color = appPalette().muted,
                maxLines = 4,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Row {
            // OpenLinkAction is ToastOrOpenLinkAction (kind 1 opens the link), a Java Function0.
            @Suppress("UNCHECKED_CAST")
            TextButton(onClick = OpenLinkAction(1, context, url) as () -> Unit, content = updateOpenLabel)
            TextButton(onClick = onDismiss, content = updateDismissLabel)
        }
    }
}

@Composable
fun showPendingPolicy(
    pendiente: PoliticaPendiente,
    politica: Politica?,
    expanded: SnapshotStateMap<String, Boolean>,
    key: String,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The title falls back from the pending entry to the loaded policy, then to the document
        // type, and finally to an empty string.
        val titulo = pendiente.titulo
            ?: politica?.titulo
            ?: pendiente.tipo
            ?: ""
        Text(titulo, fontWeight = n4.k_2.T, style = MaterialTheme.typography.titleMedium)
        val version = pendiente.version ?: politica?.version ?: ""
        val vigente = politica?.vigenteDesde
        // The date comes only from the loaded policy, so a version of 2 reads "Versión 2 · vigente
        // desde …" when the policy is loaded, and plain "Versión 2" while it is still null.
        val detalle = if (vigente != null) " \u00b7 vigente desde ${formatDate(vigente)}" else ""
        Text(
            "Versi\u00f3n $version$detalle",
            color = appPalette().muted,
            style = MaterialTheme.typography.labelMedium,
        )
        // The loaded policy's summary takes precedence over the pending one's.
        val cambios = politica?.resumenCambios ?: pendiente.resumenCambios
        if (cambios != null && !cambios.isBlank()) {
            Text("Qu\u00e9 cambia: $cambios", style = MaterialTheme.typography.bodyMedium)
        }
        // A key with no entry reads as null and counts as collapsed, hence the comparison with
        // true.
        if (expanded[key] == true) {
            // While expanded but before the policy's content has arrived, a loading message stands
            // in for the text.
            if (politica?.contenido != null) {
                renderMarkdown(politica.contenido, politica.titulo, Modifier.padding(top = 6.dp))
            } else {
                Text("Cargando el texto...", color = appPalette().muted)
            }
        }
        // The toggle and its label use the same map and key, so the label always matches the
        // current state.
        TextButton(onClick = ExpandToggle(7, expanded, key)) {
            ExpandLabel(expanded, key)
        }
    }
}

/**
 * The label of showPendingPolicy's button, which ExpandToggle flips: it opens the document's
 * full text, or closes it while [expanded] holds true for [key].
 */
@Composable
fun ExpandLabel(expanded: SnapshotStateMap<String, Boolean>, key: String) {
    Text(if (expanded[key] == true) "Ocultar el texto" else "Leer el texto completo")
}
