/*
 * Turns one uuid and one flag into request maps for group write permissions and status muting.
 */
package app.chat.ui

import com.galbelia.app.datos.Api

/**
 * API calls for group write permissions and muting a user's statuses.
 */
class ChatGroupSettingsTask(
    private val chatUuid: String,
    private val soloAdmins: Boolean,
) {
    suspend fun actualizarGrupo(api: Api) =
        api.actualizarGrupo(chatUuid, mapOf("solo_admins_escriben" to soloAdmins))

    /**
     * Sends the negated flag, so soloAdmins = true unmutes and false mutes.
     */
    suspend fun silenciarNoSolo(api: Api) =
        api.silenciarEstados(mapOf("usuario_uuid" to chatUuid, "silenciar" to !soloAdmins))

    suspend fun silenciarSolo(api: Api) =
        api.silenciarEstados(mapOf("usuario_uuid" to chatUuid, "silenciar" to soloAdmins))
}
