package kb

import app.support2.ApiCaller
import com.galbelia.app.datos.Api

/**
 * Stand-in for the minified `kb.d8_2`: the app's call to its server, as its callers use it —
 * `a(task)` runs a `suspend (Api) -> T` through [ApiCaller.call] (errors come out as ErrorApi) and
 * `c(error)` gives the error's text for the screen ([app.support2.errorMessage]).
 */
object d8_2 {

    @JvmStatic
    suspend fun <T> a(task: suspend (Api) -> T): T = ApiCaller.call(task)

    @JvmStatic
    fun c(error: Throwable): String = app.support2.errorMessage(error)
}
