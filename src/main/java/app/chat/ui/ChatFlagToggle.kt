/*
 * Flips the archived or pinned flag of one chat summary by calling openChat with the scope, the
 * shared states and a one-entry map. Variant 0 sends the key "archivado"; any other variant sends
 * "fijado".
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import kotlin.Boolean as Estado
import com.galbelia.app.datos.ChatResumen
import kotlinx.coroutines.CoroutineScope

class ChatFlagToggle(
    val chatResumen: ChatResumen,
    val scope: CoroutineScope,
    val estado: MutableState<Estado>,
    val servicio: MutableList<ChatResumen>,
    val estadoArchivado: MutableState<Boolean>,
    val estadoFijado: MutableState<Boolean>,
    val estadoCarga: MutableState<Boolean>,
    val estadoError: MutableState<String?>,
    val variant: Int
) : () -> Unit {
    public override operator fun invoke(): Unit = when (variant) {
        // The new value negates the current flag, with null counted as false: null or false gives
        // true, and true gives false.
        0 -> openChat(scope, estado, servicio, estadoArchivado, estadoFijado, estadoCarga, estadoError, chatResumen, mapOf("archivado" to (chatResumen.archivado != true)))
        else -> openChat(scope, estado, servicio, estadoArchivado, estadoFijado, estadoCarga, estadoError, chatResumen, mapOf("fijado" to (chatResumen.fijado != true)))
    }
}
