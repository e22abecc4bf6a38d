package app.chat.tasks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.TicketDetalle

/**
 * Rates the support ticket [ticketUuid] with the satisfaction in [satisfaccion] and the comment in
 * [comentario], as ChatActionCoroutine's case 20 does; a blank comment is sent as null.
 */
suspend fun Api.submitWithState(ticketUuid: String, satisfaccion: MutableIntState, comentario: MutableState<*>): TicketDetalle {
    val texto = comentario.value as String
    return calificarTicket(
        ticketUuid,
        mapOf("satisfaccion" to satisfaccion.intValue, "comentario" to if (texto.isBlank()) null else texto),
    )
}
