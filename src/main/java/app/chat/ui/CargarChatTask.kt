/*
 * Suspend lambda that loads a chat's detail for timed messages. Mode 0 has TemporalesTask send
 * intento as the seconds for the view model's chat, stores the reply in uiState and refreshes. The
 * other mode sends intento for chat texto and writes the reply into contenedor.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import com.galbelia.app.datos.ChatDetalle
import kotlin.coroutines.Continuation

internal class CargarChatTask(
    private val modo: Int,
    private val intento: Int,
    private val modelo: ChatViewModel? = null,
    private val texto: String? = null,
    private val contenedor: MutableState<ChatDetalle?>? = null
) : suspend () -> Unit {

    /** The coroutine-lambda forms its Java callers build: the chat of [modelo], or chat [texto] into [contenedor]. */
    constructor(intento: Int, completion: Continuation<*>?, modelo: ChatViewModel) : this(MODO_LLAMADA, intento, modelo)

    constructor(intento: Int, completion: Continuation<*>?, texto: String, contenedor: MutableState<ChatDetalle?>) :
        this(1, intento, null, texto, contenedor)

    override suspend fun invoke() = ejecutar()

    suspend fun ejecutar() {
        // Mode 0 needs modelo, and the other mode needs texto and contenedor. The !! calls throw
        // if the matching constructor was not used.
        if (modo == MODO_LLAMADA) {
            val estado = modelo!!.uiState
            val estadoAnterior = estado.value
            estado.value = estadoAnterior.copy(detalle = CoroutineRunner.withApi { TemporalesTask(MODO_LLAMADA, modelo, intento, MODO_LLAMADA).ejecutar(it) } as ChatDetalle)
            modelo.refresh()
        } else {
            contenedor!!.value = CoroutineRunner.withApi { it.temporales(texto!!, mapOf("segundos" to intento)) }
        }
    }

}

private const val MODO_LLAMADA = 0
