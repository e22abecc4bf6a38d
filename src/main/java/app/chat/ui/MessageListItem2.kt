/*
 * Draws one row of a lazy list whose items are either chat messages or consent records, and the
 * public constructor used decides which kind. Message mode supplies a context and a URI handler
 * and leaves param and result null; consent mode does the reverse. The element state is shared:
 * message rows read it as a numeric filter, while consent rows overwrite it with the consent whose
 * full text is requested and set state to true. Actions run as coroutines in the supplied scope.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.Consentimiento
import com.galbelia.app.datos.Mensaje
import consent.ConsentLabels
import icons.linkIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import support.documentIcon
import app.ui3.appColors
import app.ui3.formatDate
import app.chat.ui.MessageRenderer.formatFileSize
import app.chat.ui.MessageRenderer.getMetadataObject as jsonExtra
import util.LinkDetector

/**
 * Renderiza cada fila de la lista:
 * - un mensaje (según el filtro: documento, tarjeta de enlace o burbuja), o
 * - una tarjeta de consentimiento.
 */
class MessageListItem2 private constructor(
    private val items: List<Any>,
    private val scope: CoroutineScope,
    private val context: Context?,
    private val uriHandler: UriHandler?,
    private val element: MutableState<Any?>,
    private val state: MutableState<Any?>,
    private val param: MutableState<Any?>?,
    private val result: MutableState<Any?>?
) {

    /** Filas de mensajes; [element] guarda el filtro activo. */
    constructor(
        items: List<Any>,
        scope: CoroutineScope,
        context: Context,
        uriHandler: UriHandler,
        element: MutableState<Any?>,
        state: MutableState<Any?>
    ) : this(items, scope, context, uriHandler, element, state, null, null)

    /** Filas de consentimientos. */
    constructor(
        items: List<Any>,
        scope: CoroutineScope,
        element: MutableState<Any?>,
        state: MutableState<Any?>,
        param: MutableState<Any?>,
        result: MutableState<Any?>
    ) : this(items, scope, null, null, element, state, param, result)

    @Composable
    fun LazyItemScope.MessageRow(index: Int) {
            // The item at index must be a Mensaje; any other type throws ClassCastException, so
            // this row only suits message lists.
            val item = items[index] as Mensaje
            // Element must hold a Number here, and null fails the cast; toInt truncates, so 1.0
            // picks the document layout, 2 picks the link card, and any other value, such as 0,
            // gives the plain bubble.
            when ((element.value as Number).toInt()) {
                1 -> {
                    // El archivo habla por sí solo: nombre del documento y, abajo, su tamaño y cuándo.
                    val icono = documentIcon
                    val datos = item.archivoNombre ?: "Documento"
                    // A missing size stays null and is dropped by listOfNotNull below, leaving
                    // only the date.
                    val tamano = item.archivoTamano?.let { formatFileSize(it.toLong()) }
                    val cuando = formatDate(item.creadoEn)
                    // With both parts present the subtitle reads the size, a middle dot, then the
                    // date; without a size it is just the date, with no leading separator.
                    val subtitulo = listOfNotNull(tamano, cuando).joinToString(" · ")
                    // The suspend call to open the file is launched in the given scope rather than
                    // run during composition, and it receives the context and the shared state.
                    LibraryRow(icono, datos, subtitulo, { scope.launch { openAttachment(context, item, state) } })
                }
                2 -> {
                    val art = jsonExtra(item, "enlace")
                    // The URL comes from the url key of the link metadata; if that is absent, the
                    // first URL found in the text is used, with null content treated as empty.
                    val url = art.stringOrNull("url") ?: LinkDetector.firstUrl(item.contenido ?: "")
                    val icono = linkIcon
                    // The title falls back from the metadata title to the URL to the literal
                    // label; with no URL the subtitle is blank and a tap does nothing.
                    LibraryRow(icono, art.stringOrNull("titulo") ?: url ?: "Enlace", url
                            ?: "",
                            { if (url != null) uriHandler?.openUri(url) })
                }
                else -> Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    // Comparing with true treats a null flag as another sender's message, and an
                    // unknown sender name then shows as empty.
                    val emisor = if (item.esMio == true) {
                        "Usted"
                    } else {
                        item.remitenteNombre ?: ""
                    }
                    Text(
                        "$emisor · ${formatDate(item.creadoEn)}",
                        color = appColors().textSecondary,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Box(
                        Modifier.padding(top = 4.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(appColors().bubbleBackground)
                            .padding(8.dp)
                    ) {
                        ChatBubble(item, false)
                    }
                }
            }
        }


    /** Tarjeta de consentimiento: qué se pidió, si se aceptó/rechazó/revocó y cuándo. */
    @Composable
    fun LazyItemScope.ConsentRow(index: Int) {
            val consentimiento = items[index] as Consentimiento
            // Only the exact string aceptado counts as accepted; other values, including null, do
            // not.
            val aceptado = consentimiento.decision == "aceptado"
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
                // A null title falls back to tipo, and a null version leaves just v inside the
                // parentheses.
                val titulo = "${consentimiento.titulo ?: consentimiento.tipo} (v${consentimiento.version ?: ""})"
                Text(titulo, fontWeight = FontWeight.SemiBold)
                // The upcoming-version notice and change summary appear only when proxima is
                // exactly true, and a blank summary is skipped.
                if (consentimiento.proxima == true) {
                    val aviso = "Nueva versión: entra en vigencia el ${formatDate(consentimiento.vigenteDesde)}"
                    Text(
                        aviso,
                        color = appColors().textMuted,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    val resumen = consentimiento.resumenCambios
                    if (!resumen.isNullOrBlank()) Text(
                        "Qué cambia: $resumen",
                        color = appColors().textSecondary,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                val obligatoriedad = if (consentimiento.obligatoria == true) "Obligatoria" else "Opcional"
                // Accepted is checked first and adds its decision date; revocado maps to revoked;
                // every other decision, null included, shows as pending.
                val estado = when {
                    aceptado -> "aceptada ${formatDate(consentimiento.decididoEn)}"
                    consentimiento.decision == "revocado" -> "revocada"
                    else -> "pendiente"
                }
                val linea = "$obligatoriedad · $estado"
                Text(
                    linea,
                    color = if (aceptado) appColors().accent else appColors().textMuted,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Viewing always sets element to this consent and state to true, and accept
                // appears whenever the consent is not accepted, revoked ones included.
                Row {
                    // Ver el texto completo (siempre disponible).
                    TextButton(
                        onClick = {
                            element.value = consentimiento
                            state.value = true
                        },
                        content = ConsentLabels.viewText
                    )
                    // Acciones según el estado.
                    if (!aceptado) TextButton(
                        onClick = { scope.launch { acceptConsent(consentimiento, param, result) } },
                        content = ConsentLabels.accept
                    )
                    // Revoke is offered only for accepted optional consents, so an accepted
                    // mandatory consent shows just the view button.
                    if (aceptado && consentimiento.obligatoria != true) TextButton(
                        onClick = { scope.launch { revokeConsent(consentimiento, param, result) } },
                        content = ConsentLabels.revoke
                    )
                }
            }
            // The divider sits outside the padded Column, so that padding does not inset it.
            HorizontalDivider(color = appColors().divider)
        }
}
