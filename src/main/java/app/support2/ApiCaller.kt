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

    @Volatile private var api: Triple<String, okhttp3.OkHttpClient, Api>? = null

    /** El Api se rehace cuando cambia la URL o el cliente (una nueva sesión de la app). */
    fun api(): Api {
        val url = AppState.baseUrl ?: AppState.session.prefs.getString("url_base", null) ?: URL_PREDETERMINADA
        val cliente = AppState.http
        api?.let { (base, c, hecho) -> if (base == url && c === cliente) return hecho }
        return Red.api(url, cliente).also { api = Triple(url, cliente, it) }
    }

    suspend fun <T> call(block: suspend (Api) -> T): T =
        try {
            block(api())
        } catch (e: Throwable) {
            throw Red.traducir(e)
        }
}
