package app.updates

import app.chat.Pendiente

/**
 * An update of a message waiting in ArchivosState's queue, as ArchivosState.update applies it.
 * Kind 4 (the one the chat's retry makes) puts a failed message back in the queue: estado
 * "pendiente" and its error cleared, so PendingSender sends it again.
 */
class UpdateLambda(val kind: Int) : (Pendiente) -> Pendiente {
    override fun invoke(pendiente: Pendiente): Pendiente = pendiente.copy(estado = "pendiente", error = null)
}
