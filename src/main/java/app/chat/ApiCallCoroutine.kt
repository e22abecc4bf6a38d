/*
 * Runs one suspend call picked by a case index fixed when the object is built. Most cases cast the
 * receiver to Api and return what one of its methods gives back. Any index other than 0 to 21 goes
 * to llaveBreb. Cases 15, 19 and 20 instead cast the receiver to CoroutineScope without using it,
 * load the profile through SessionManager, and return Unit.
 */
package app.chat

/** Llamadas suspendidas a la Api (o carga del perfil), elegidas por caseIndex. */
internal class ApiCallCoroutine(
    private val caseIndex: Int,
) {
    /**
     * The receiver's type must match the case. Otherwise the cast throws ClassCastException before
     * any call is made.
     */
    suspend fun invoke(receiver: Any?): Any? {
        return when (caseIndex) {
            0 -> (receiver as com.galbelia.app.datos.Api).retoAtestacion()
            1 -> (receiver as com.galbelia.app.datos.Api).yo()
            2 -> (receiver as com.galbelia.app.datos.Api).resumen()
            3 -> (receiver as com.galbelia.app.datos.Api).perfil()
            4 -> (receiver as com.galbelia.app.datos.Api).acuerdos()
            5 -> (receiver as com.galbelia.app.datos.Api).disputas()
            6 -> (receiver as com.galbelia.app.datos.Api).activos()
            7 -> (receiver as com.galbelia.app.datos.Api).bloqueados()
            8 -> (receiver as com.galbelia.app.datos.Api).dispositivos()
            9 -> (receiver as com.galbelia.app.datos.Api).contactos()
            10 -> (receiver as com.galbelia.app.datos.Api).notificaciones(null)
            11 -> (receiver as com.galbelia.app.datos.Api).consentimientos()
            12 -> (receiver as com.galbelia.app.datos.Api).politicas()
            13 -> (receiver as com.galbelia.app.datos.Api).politicasProximas()
            14 -> (receiver as com.galbelia.app.datos.Api).eventosSeguridad()
            15 -> {
                val p = receiver as kotlinx.coroutines.CoroutineScope
                // runCatching takes in any Throwable from fetchPerfil or from the cast to Perfil,
                // so a failed profile load is silent and the caller still gets Unit.
                runCatching { app.ui3.SessionManager.fetchPerfil() as com.galbelia.app.datos.Perfil }
                Unit
            }
            16 -> (receiver as com.galbelia.app.datos.Api).desactivarDosfa()
            17 -> (receiver as com.galbelia.app.datos.Api).configurarDosfa()
            18 -> (receiver as com.galbelia.app.datos.Api).salirOtras()
            19 -> {
                val s = receiver as kotlinx.coroutines.CoroutineScope
                runCatching { app.ui3.SessionManager.fetchPerfil() as com.galbelia.app.datos.Perfil }
                Unit
            }
            20 -> {
                val p = receiver as kotlinx.coroutines.CoroutineScope
                runCatching { app.ui3.SessionManager.fetchPerfil() as com.galbelia.app.datos.Perfil }
                Unit
            }
            21 -> (receiver as com.galbelia.app.datos.Api).misInvitaciones()
            else -> (receiver as com.galbelia.app.datos.Api).llaveBreb()
        }
    }
}
