package app.ui

import app.support2.errorMessage
import app.ui3.Usuario
import com.galbelia.app.datos.Estado
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * A person's status menu rows (ChatSectionsLambda branch 2), written from their calls, as the
 * readable status menu's OpenProfileAction and StatusAction do: each closes the menu ([menu]);
 * mode 1 ("Ver estados") opens the status viewer at the person, mode 2 ("Ver perfil") their profile.
 */
class EstadoMenuAction(
    private val perfil: Estado,
    private val menu: o2.b1_2<*>,
    private val navigator: w6.v_2,
    private val mode: Int,
) : jg.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        (menu as o2.b1_2<Any?>).value = false
        val uuid = perfil.usuarioUuid ?: return Unit
        if (mode == 1) navigator.navigate("ver_estado/$uuid") else navigator.C(Usuario(uuid))
        return Unit
    }
}

/**
 * The "Silenciar sus estados" / "Dejar de silenciar" row (ChatSectionsLambda branch 2), written
 * from its call: closes the menu ([menu]), then mutes the person's statuses when [silenciado] is
 * false and unmutes them when it is true (stories/mute); the new muted value goes into [muted];
 * [aviso] receives the notice to show, or the error's text.
 */
class SilenciarEstadosAction(
    private val perfil: Estado,
    private val scope: ug.w_2,
    private val menu: o2.b1_2<*>,
    private val silenciado: Boolean,
    private val muted: o2.b1_2<*>,
    private val busy: o2.b1_2<*>,
    private val aviso: o2.b1_2<*>,
    private val aviso2: o2.b1_2<*>,
) : jg.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        (menu as o2.b1_2<Any?>).value = false
        scope.launch {
            (busy as o2.b1_2<Any?>).value = true
            try {
                StatusRepository.setMuted(perfil.usuarioUuid, !silenciado)
                (muted as o2.b1_2<Any?>).value = !silenciado
                (aviso as o2.b1_2<Any?>).value = if (silenciado) "Ya vera sus estados" else "Sus estados quedaron silenciados"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                (aviso as o2.b1_2<Any?>).value = errorMessage(e)
            } finally {
                busy.value = false
            }
        }
        return Unit
    }
}
