package app.call

import app.support2.apiCall
import com.galbelia.app.datos.LlamadaConexion
import com.galbelia.app.datos.LlamadaDetalle
import com.galbelia.app.datos.Ok

/** Las peticiones de la llamada al servidor ([com.galbelia.app.datos.Api]). */
object CallRepository {
    /** La llamada [uuid] tal como la ve el servidor, con el estado propio en ella. */
    suspend fun detalle(uuid: String): LlamadaDetalle = apiCall { api -> api.llamada(uuid) }

    /** Se une a la llamada [uuid]: da la sala y el token para conectarse. */
    suspend fun unirse(uuid: String): LlamadaConexion = apiCall { api -> api.unirse(uuid) }

    suspend fun rechazar(uuid: String): Ok = apiCall { api -> api.rechazar(uuid) }

    suspend fun colgar(uuid: String): Ok = apiCall { api -> api.colgar(uuid) }
}
