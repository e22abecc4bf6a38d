package app.chat.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.actions.AsyncActions
import app.chat.AppState
import app.support2.apiCall
import app.ui3.appColors
import com.galbelia.app.datos.Consentimiento
import com.galbelia.app.datos.Mensaje
import com.google.gson.JsonObject

// Pieces of MessageListItem2's rows, written from its calls.

/** A library row: an icon, a title and a subtitle below it; a tap runs [onClick]. */
@Composable
fun LibraryRow(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(28.dp), tint = appColors().accent)
        Column(Modifier.padding(start = 12.dp)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            Text(subtitle, color = appColors().textSecondary, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A message's text in a bubble; [mine] tells whether the user sent it. */
@Composable
fun ChatBubble(mensaje: Mensaje, mine: Boolean) {
    Text(mensaje.contenido ?: mensaje.archivoNombre ?: "")
}

/** Opens [mensaje]'s attachment; a failure's message goes into [error]. */
suspend fun openAttachment(context: Context?, mensaje: Mensaje, error: MutableState<Any?>) {
    val uuid = mensaje.archivoUuid ?: return
    @Suppress("UNCHECKED_CAST")
    AsyncActions().openAttachment(context ?: return, AppState.mediaUrl(uuid), mensaje, error as MutableState<String?>)
}

/** A string member of a JSON object, or null when the object or the member is absent. */
fun JsonObject?.stringOrNull(key: String): String? = MessageRenderer.getMetadataString(this, key)

/** Accepts [consentimiento]: the server's updated consents go into [items], a failure's message into [error]. */
suspend fun acceptConsent(consentimiento: Consentimiento, items: MutableState<Any?>?, error: MutableState<Any?>?) =
    decideConsent(consentimiento, "aceptado", items, error)

/** Revokes [consentimiento]: the server's updated consents go into [items], a failure's message into [error]. */
suspend fun revokeConsent(consentimiento: Consentimiento, items: MutableState<Any?>?, error: MutableState<Any?>?) =
    decideConsent(consentimiento, "revocado", items, error)

private suspend fun decideConsent(
    consentimiento: Consentimiento,
    decision: String,
    items: MutableState<Any?>?,
    error: MutableState<Any?>?
) {
    runCatching { apiCall { decidirPolitica(mapOf("politica_uuid" to consentimiento.uuid, "decision" to decision)) } }
        .onSuccess { items?.value = it.data ?: emptyList<Consentimiento>() }
        .onFailure { error?.value = it.message }
}
