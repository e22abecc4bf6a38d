package app.chat.ui

import app.support2.apiCall
import app.support2.errorMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The group options' "Solo administradores escriben" switch (ChatSectionsLambda branch 0, which
 * names it FlagToggleAction), written from its call: sets the group's solo_admins_escriben to the
 * switch's new value (PATCH chats/{uuid}/group); the chat returned goes into [info], a failure's
 * text into [error].
 */
class AdminsOnlyToggle(
    private val chatId: String,
    private val info: o2.b1_2<*>,
    private val scope: ug.w_2,
    private val error: o2.b1_2<*>,
    private val kind: Int,
) : jg.l_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Any?): Any {
        scope.launch {
            try {
                val detalle = apiCall { actualizarGrupo(chatId, mapOf("solo_admins_escriben" to (checked == true))) }
                (info as o2.b1_2<Any?>).value = detalle.chat
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                (error as o2.b1_2<Any?>).value = errorMessage(e)
            }
        }
        return Unit
    }
}
