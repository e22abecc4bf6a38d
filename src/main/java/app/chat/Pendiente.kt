/*
 * Describes one queued outgoing message, its optional attachment file and its send state, with
 * alias getters for readers that use other names.
 */
package app.chat

data class Pendiente(
    val id: String, val chat: String, val tipo: String, val contenido: String?,
    val respuestaA: String?, val metadatos: xc.h_2?, val archivo: String?, val mime: String?,
    val nombre: String?, val duracionSeg: Int?, val creado: Long, val estado: String, val error: String?,
    val borrarArchivo: Boolean = true
) {
    /** The same fields under the names other files read. */
    val status: String get() = estado
    val chatId: String get() = chat
    val rutaArchivo: String? get() = archivo
    val file: String? get() = archivo

    /**
     * Changes only the state and keeps the current error unless one is given; calls with named
     * fields such as estado still reach the generated copy.
     */
    fun copy(status: String, error: String? = this.error): Pendiente = copy(estado = status, error = error)
}
