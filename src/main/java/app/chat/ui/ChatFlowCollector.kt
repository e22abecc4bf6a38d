package app.chat.ui

import androidx.lifecycle.viewModelScope
import app.chat.CallStateSource
import app.chat.EventoActualizacion
import app.chat.EventoChatActualizado
import app.chat.EventoMensajeNuevo
import app.chat.SentMessage
import app.support2.ListUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private const val MODO_LLAMADA = 0

/**
 * Recoge los flujos de la pantalla de chat:
 * - modo 0: índice visible; cerca del final de la lista pide la página anterior de mensajes.
 * - modo 1: eventos; filtra por el [ChatViewModel.chatId] de este chat y refresca o agrega el mensaje.
 * - otro modo: lista de mensajes; llama a refreshPending.
 */
internal class ChatFlowCollector(
    private val modo: Int,
    private val modelo: ChatViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(indice: Any?) {
        when (modo) {
            MODO_LLAMADA -> {
                // A null index means nothing is visible, so no page is requested.
                val posicion = indice as Int?
                val estado = modelo.uiState
                // Fires within the last three items. With 20 messages, index 17 or higher loads
                // more.
                if (posicion != null && posicion >= estado.value.mensajes.size - 3) {
                    val actual = estado.value
                    if (actual.hayMas && !actual.cargando) {
                        // Pages are keyed by the id of the last message held. With no messages,
                        // nothing loads.
                        val id = modelo.messages.lastOrNull()?.id
                        if (id != null) {
                            // cargando is set before the launch so repeated emissions cannot start
                            // a second load.
                            estado.value = actual.copy(cargando = true)
                            modelo.viewModelScope.launch(block = ChatPageLoader(modelo, id))
                        }
                    }
                }
            }

            1 -> {
                val evento = indice as CallStateSource
                val idChat: String = modelo.chatId
                when (evento) {
                    is EventoMensajeNuevo -> if (evento.chatUuid == null || evento.chatUuid == idChat) {
                        modelo.refresh()
                        modelo.watchAccounts(800L)
                    }
                    is EventoChatActualizado -> if (evento.chatUuid == null || evento.chatUuid == idChat) {
                        modelo.refresh()
                        modelo.watchAccounts(800L)
                    }
                    is EventoActualizacion -> modelo.watchAccounts(800L)
                    is SentMessage -> if (evento.chatUuid == idChat) { // añade el mensaje del evento a la lista local
                        modelo.messages = ChatViewModel.mergeMessages(modelo.messages, ListUtils.singleton(evento.mensaje), replaceRange = false)
                        modelo.refreshPending(null)
                    }
                }
            }

            else -> modelo.refreshPending(null)
        }
    }
}
