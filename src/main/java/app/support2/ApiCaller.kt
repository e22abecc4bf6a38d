package app.support2

import app.chat.AppState
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Red

/**
 * Las llamadas al servidor: el Api de Red sobre el cliente de AppState, en la URL base que fija
 * AppState.baseUrl o la preferencia "url_base" de la sesión; los errores salen como ErrorApi.
 */
object ApiCaller {
    /** El servidor de la app cuando ninguna preferencia lo cambia. */
    const val URL_PREDETERMINADA = "https://api.mensajero.example/api/v2/"

    @Volatile private var api: Pair<String, Api>? = null

    fun api(): Api {
        val url = AppState.baseUrl ?: AppState.session.prefs.getString("url_base", null) ?: URL_PREDETERMINADA
        api?.let { (base, hecho) -> if (base == url) return hecho }
        return Red.api(url, AppState.http).also { api = url to it }
    }

    suspend fun <T> call(block: suspend (Api) -> T): T =
        try {
            block(api())
        } catch (e: Throwable) {
            throw Red.traducir(e)
        }
}
