package app.ui3

import com.galbelia.app.datos.ErrorApi

/**
 * Reintenta una acción protegida cuando el backend responde con un [ErrorApi] que pide
 * reautenticación, tras pedir la decisión del usuario a través de [REEMITIENDO].
 */
internal object ReauthRetrier
{
    /**
     * Ejecuta `accion`. Si falla con un [ErrorApi] cuyo `pideReautenticacion` es true,
     * publica un [ModalState] en [REEMITIENDO] y espera la decisión del usuario:
     * - si confirma → limpia el estado y reintenta `accion` una vez, devolviendo su resultado.
     * - si cancela → limpia el estado y relanza el [ErrorApi] original.
     * Cualquier otro error se relanza sin cambios.
     */
    suspend fun <T: Any> alFallar401ReautenticarYReintentar(accion: suspend () -> T): T
    {
        return try {
            accion()
        }
        catch (e: ErrorApi)
        {
            // Only errors asking for reauthentication wait for the user. All other errors pass
            // through unchanged.
            if (!e.pideReautenticacion) throw e

            val decision = ug.y_2.a<Boolean>()
            ReauthRetrier.REEMITIENDO.value = ModalState(
                e.codigo == "TC-SEG-031",
                decision
            )

            val confirmado = decision.t()
            // The request is cleared before either outcome, so it doesn't outlive the user's
            // decision.
            ReauthRetrier.REEMITIENDO.value = null
            if (confirmado)
            {
                // The retry is not guarded. A second failure, even another reauthentication
                // request, goes straight to the caller.
                return accion()
            }
            // On cancel, the original error is rethrown so callers see the first failure.
            throw e
        }
    }

    suspend fun retryWithReauth(accion: suspend () -> Any): Any = alFallar401ReautenticarYReintentar(accion)

    /** Solicitud de reautenticación pendiente, o null si no hay ninguna. */
    val REEMITIENDO = xg.i0.c<ModalState?>(null)
}
