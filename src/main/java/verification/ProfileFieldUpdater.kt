/*
 * Wraps one key/value pair in a single-entry map and sends it through the given Api: to
 * actualizarPerfil when variant is 0, and to privacidad for any other variant. Returns whatever
 * that call returns.
 */
package verification

import com.galbelia.app.datos.Api
import java.util.Collections

class ProfileFieldUpdater(
    private val key: String,
    private val value: Any,
    private val variant: Int
) : suspend (Api) -> Any? {

    override suspend fun invoke(api: Api): Any? {
        if (this.variant != 0) {
            return invokeVariant1(api)
        }
        return invokeVariant0(api)
    }

    internal suspend fun invokeVariant0(api: Api): Any? = api.actualizarPerfil(
            Collections.singletonMap(key, value)
        )

    internal suspend fun invokeVariant1(api: Api): Any? = api.privacidad(
            Collections.singletonMap(key, value)
        )
}
