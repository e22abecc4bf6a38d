package app.support2

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Red

/**
 * Corre las llamadas al servidor de los trabajos: la tarea (una `suspend (Api) -> T`, como las
 * corrutinas de la app que reciben la Api) va por [ApiCaller.call], y sus errores salen como
 * ErrorApi; los demás miembros dan el texto de un error para la pantalla.
 */
object CoroutineRunner {

    suspend fun <T> execute(task: suspend (Api) -> T): T = ApiCaller.call(task)

    suspend fun <T> callApi(task: suspend (Api) -> T): T = ApiCaller.call(task)

    suspend fun <T> call(task: suspend (Api) -> T): T = ApiCaller.call(task)

    suspend fun <T> request(task: suspend (Api) -> T): T = ApiCaller.call(task)

    suspend fun <T> runRequest(task: suspend (Api) -> T): T = ApiCaller.call(task)

    suspend fun <T> withApi(task: suspend (Api) -> T): T = ApiCaller.call(task)

    suspend fun <T> runCoroutine(task: suspend (Api) -> T): T = ApiCaller.call(task)

    suspend fun <T> runTask(task: suspend (Api) -> T): T = ApiCaller.call(task)

    /** Como [execute], con la Api como receptor de la lambda (`run { colgar(id) }`). */
    suspend fun <T> run(task: suspend Api.() -> T): T = ApiCaller.call { api -> api.task() }

    /** Como [run]: `fetch { sesionesWeb() }`. */
    suspend fun <T> fetch(task: suspend Api.() -> T): T = ApiCaller.call { api -> api.task() }

    /** El texto para el usuario (ver [app.support2.errorMessage]). */
    fun errorMessage(e: Throwable): String = app.support2.errorMessage(e)

    fun message(e: Throwable): String = errorMessage(e)

    fun failure(e: Throwable): String = errorMessage(e)

    fun toErrorState(e: Throwable): String = errorMessage(e)

    fun describeError(e: Throwable): String = errorMessage(e)

    /** El error tal como lo entrega [ApiCaller.call]: un ErrorApi (o la cancelación misma). */
    fun mapError(e: Exception): Exception = Red.traducir(e) as Exception
}
