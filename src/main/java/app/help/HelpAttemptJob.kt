package app.help

import app.support2.apiCall
import kotlin.coroutines.Continuation

/**
 * The ticket detail's rating of 3 stars or more (ChatEventLambda's kind 8 hands it to startLoading):
 * sends [satisfaccion] for the ticket [ticketUuid] with no comment and gives the updated ticket,
 * which startLoading puts in the detail state. Written from its call.
 */
class HelpAttemptJob(
    private val satisfaccion: Int,
    private val ticketUuid: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        apiCall { api -> api.calificarTicket(ticketUuid, satisfaccion, "") }
}
