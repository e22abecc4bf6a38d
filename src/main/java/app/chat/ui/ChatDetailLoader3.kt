package app.chat.ui

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.ChatDetalle
import app.support2.CoroutineRunner

/** Carga el detalle del chat [chatUuid] y lo publica en [detailState]. */
class ChatDetailLoader3(
    private val chatUuid: String,
    private val refresh: Boolean,
    private val detailState: MutableState<ChatDetalle?>
) {

    suspend fun load() {
        val task = ChatGroupSettingsTask(chatUuid, refresh)::actualizarGrupo
        // A null or differently typed result throws here and reaches the caller, so this never
        // stores null.
        detailState.value = CoroutineRunner.execute(task) as ChatDetalle
    }

}
