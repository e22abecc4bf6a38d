package app.chat.actions

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import com.galbelia.app.datos.Contacto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The contact options of another person's profile ([uuid] is the person's user uuid), on the
 * server: kind 1 marks or unmarks the contact as favourite (PATCH contacts/{uuid}), kind 2 removes
 * the contact (DELETE contacts/{uuid}), kind 3 adds the person to the contacts (POST contacts),
 * kind 4 unblocks the person (DELETE blocks/{uuid}). After each the person's profile is loaded again
 * (GET users/{uuid}) into [profile], the contact into [contacto], and [notice] gets the result or
 * the error. Written from its calls in PerfilSectionsLambda (two argument orders).
 */
class ContactoAction(
    private val uuid: String,
    private val scope: CoroutineScope,
    private val profile: MutableState<*>,
    private val notice: MutableState<*>,
    private val contacto: MutableState<*>,
    private val kind: Int,
) : () -> Unit {

    constructor(uuid: String, contacto: MutableState<*>, scope: CoroutineScope, profile: MutableState<*>, notice: MutableState<*>, kind: Int) :
        this(uuid, scope, profile, notice, contacto, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val notice = notice as MutableState<Any?>
        val contacto = contacto as MutableState<Any?>
        scope.launch {
            try {
                val text = when (kind) {
                    1 -> {
                        val favorito = (contacto.value as Contacto?)?.favorito == true
                        contacto.value = CoroutineRunner.callApi { api -> api.actualizarContacto(uuid, mapOf("favorito" to !favorito)) }
                        if (favorito) "Quitado de favoritos" else "Marcado como favorito"
                    }
                    2 -> {
                        CoroutineRunner.callApi { api -> api.eliminarContacto(uuid) }
                        contacto.value = null
                        "Quitado de contactos"
                    }
                    3 -> {
                        contacto.value = CoroutineRunner.callApi { api -> api.agregarContacto(mapOf("usuario_uuid" to uuid)) }
                        "Agregado a contactos"
                    }
                    else -> {
                        CoroutineRunner.callApi { api -> api.desbloquear(uuid) }
                        "Desbloqueado"
                    }
                }
                (profile as MutableState<Any?>).value = CoroutineRunner.callApi { api -> api.verUsuario(uuid) }
                notice.value = text
            } catch (e: Exception) {
                notice.value = CoroutineRunner.errorMessage(e)
            }
        }
    }
}
