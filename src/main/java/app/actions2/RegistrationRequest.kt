package app.actions2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.galbelia.app.datos.Api
import kotlin.coroutines.Continuation

/**
 * The registration request [completeRegistration] runs through CoroutineRunner:
 * [RegistroCuentaCoroutine.registrar] with the accepted policies and the form's nine states, in
 * order (torokey, nombres, apellidos, correo, celular, fecha de nacimiento, clave, confirmación,
 * código de invitación).
 */
@Suppress("UNCHECKED_CAST")
class RegistrationRequest(
    private val politicas: SnapshotStateList<String>,
    private val torokey: MutableState<Any?>,
    private val nombres: MutableState<Any?>,
    private val apellidos: MutableState<Any?>,
    private val correo: MutableState<Any?>,
    private val celular: MutableState<Any?>,
    private val fechaNacimiento: MutableState<Any?>,
    private val clave: MutableState<Any?>,
    private val claveConfirm: MutableState<Any?>,
    private val codigoInvitacion: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? = RegistroCuentaCoroutine().registrar(
        api,
        politicas,
        torokey as MutableState<String>,
        nombres as MutableState<String>,
        apellidos as MutableState<String>,
        correo as MutableState<String>,
        celular as MutableState<String>,
        fechaNacimiento as MutableState<String>,
        clave as MutableState<String>,
        claveConfirm as MutableState<String>,
        codigoInvitacion as MutableState<String>,
    )
}
