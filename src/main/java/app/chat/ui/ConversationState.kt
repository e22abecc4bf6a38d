/*
 * Holds one immutable snapshot of a conversation screen; every field has a default, so
 * EstadoConversacion() is the empty state.
 */
package app.chat.ui

import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.CuentaChat
import com.galbelia.app.datos.Mensaje

/**
 * By default there is no detail, no messages, no loading, no error and no notice.
 */
data class EstadoConversacion(
    val detalle: ChatDetalle? = null,
    val mensajes: List<Mensaje> = emptyList(),
    val cargando: Boolean = false,
    val hayMas: Boolean = false,
    val error: String? = null,
    val escribiendo: List<String> = emptyList(),
    val preparando: String? = null,
    val aviso: String? = null,
    val cuenta: CuentaChat? = null,
    val revisiones: Map<String,Any?> = emptyMap(),
) {
    /** The notice under the name the chat screen reads. */
    val info: String? get() = aviso
}
