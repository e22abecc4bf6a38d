/*
 * Shows a pending message from the chat screen state a single time, then clears it in the view
 * model so it is not shown again.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.sticker.ColorListState
import app.chat.ui.EstadoConversacion as ChatDetailState

private const val MODO_LLAMADA = 0

/** Shows the pending error (mode 0) or notice (other modes), then clears it from the view model's state. */
internal class CargarDatosChat(
    private val modo: Int,
    private val estado: MutableState<ChatDetailState>,
    private val repositorio: ColorListState,
    private val modelo: ChatViewModel
) {

    suspend fun ejecutar() {
        if (modo == MODO_LLAMADA) {
            // Nothing happens when error is null. The other mode treats aviso the same way.
            estado.value.error?.let {
                repositorio.mostrar(it)
                modelo.uiState.value = modelo.uiState.value.copy(error = null)
            }
        } else {
            estado.value.aviso?.let {
                repositorio.mostrar(it)
                modelo.uiState.value = modelo.uiState.value.copy(aviso = null)
            }
        }
    }

}
