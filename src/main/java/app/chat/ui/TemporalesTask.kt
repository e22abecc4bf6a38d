package app.chat.ui

import app.actions3.cropToFrame
import com.galbelia.app.datos.Api
import java.io.File

private const val TAREA_TEMPORALES = 0

/** Either sets the chat's timed-message seconds through the API, or runs [cropToFrame] on a file and returns the outcome as a [Result]. */
internal class TemporalesTask(
    private val modo: Int,
    private val origen: Any,
    private val segundos: Int,
    private val paso: Int
) {
    /**
     * Mode 0 casts origen to ChatViewModel. Any other mode casts it to File and returns failures
     * as a Result instead of throwing.
     */
    suspend fun ejecutar(api: Api): Any? = when (modo) {
        TAREA_TEMPORALES -> api.temporales((origen as ChatViewModel).chatId, mapOf("segundos" to segundos))
        else -> runCatching { cropToFrame(origen as File, paso, segundos) }
    }

}
