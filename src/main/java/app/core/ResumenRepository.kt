package app.core

import app.support2.apiCall
import com.galbelia.app.datos.Resumen
import kotlinx.coroutines.CancellationException

/** The account summary of the server's sync endpoint. */
object ResumenRepository {
    /** Fetches the summary; a failed request gives null (cancellation is passed on). */
    suspend fun load(): Resumen? = try {
        apiCall { it.resumen() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
