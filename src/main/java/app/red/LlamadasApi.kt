package app.red

import app.support2.apiCall
import com.galbelia.app.datos.LlamadaHistorial
import com.galbelia.app.datos.Ok
import com.galbelia.app.datos.Pagina

/** Las peticiones del historial de llamadas al servidor (Api.llamadas, Api.ocultarLlamadas). */
object LlamadasApi {
    /** Una página del historial: las llamadas anteriores a [antesId], o las más recientes sin él. */
    suspend fun historial(antesId: Long?): Pagina<LlamadaHistorial> = apiCall { api -> api.llamadas(antesId) }

    /** Oculta todo el historial de llamadas de este usuario. */
    suspend fun borrarHistorial(): Ok = apiCall { api -> api.ocultarLlamadas() }
}
