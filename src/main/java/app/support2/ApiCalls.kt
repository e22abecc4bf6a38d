package app.support2

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Red

/**
 * Una llamada al servidor escrita como lambda: la [Api] llega como receptor y como parámetro
 * (`apiCall { perfil() }`, `apiCall { it.perfil() }`, `apiCall { api -> api.perfil() }`).
 * Pasa por [ApiCaller.call], así que los errores salen como ErrorApi.
 */
suspend fun <T> apiCall(block: suspend Api.(Api) -> T): T = ApiCaller.call { api -> api.block(api) }

/** Una llamada al servidor ya hecha valor (`suspend (Api) -> T`), por [ApiCaller.call]. */
suspend fun <T> runApiCall(call: suspend (Api) -> T): T = ApiCaller.call(call)

/**
 * El texto para el usuario de un error: el mensaje del ErrorApi al que [Red.traducir] lo lleva
 * (el del servidor, o el de falta de conexión, respuesta inesperada...); las demás excepciones
 * dan su propio mensaje.
 */
fun errorMessage(e: Throwable): String = Red.traducir(e).message ?: "Ocurrio un error"
