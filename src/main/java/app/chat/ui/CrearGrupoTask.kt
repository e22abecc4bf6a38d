package app.chat.ui

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Ok

private const val MODO_LLAMADA = 0

/**
 * Modo 0: crea un grupo con título, descripción (en blanco → null) y miembros seleccionados.
 * Otro modo: hace la llamada a la API; si sale bien vacía la selección y pone [tituloEstado] a false,
 * si falla guarda el mensaje de error en [errorEstado].
 */
internal class CrearGrupoTask(
    private val modo: Int,
    private val ambito: Any,
    private val selector: MutableList<Any>,
    private val tituloEstado: MutableState<Any?>,
    private val errorEstado: MutableState<Any?>
) {
    /**
     * Mode 0 reads the title from tituloEstado and the description from errorEstado. Both must
     * hold strings or the casts throw.
     */
    suspend fun ejecutar(): Any? = if (modo == MODO_LLAMADA) {
        (ambito as Api).crearGrupo(
            mapOf(
                "titulo" to (tituloEstado.value as String).trim(),
                "descripcion" to (errorEstado.value as String).let { if (it.isBlank()) null else it },
                "miembros" to selector.toList()
            )
        )
    } else {
        // runCatching also catches a non-Ok result failing the cast, so it is reported instead of
        // thrown.
        runCatching { CoroutineRunner.withApi(ChatApiCall(2, null, 20)) as Ok }
            .onSuccess {
                selector.clear()
                // After this, tituloEstado holds a Boolean and no longer a title string.
                tituloEstado.value = false
            }
            .onFailure {
                errorEstado.value = CoroutineRunner.errorMessage(it)
            }
        // Always returns Unit. The outcome shows only through the states.
        Unit
    }
}
