package app.ui.screens

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.MisInvitaciones
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that FormSubmitter's case 3 launches when the invitations screen's "Agregar código"
 * is tapped, built as `SyncTask(code, message, invitations, error, busy, completion)`: it redeems
 * the typed invite code with [redeemCode] (the code, the message for the user, the invitations
 * summary reloaded after it, the error text and the in-progress flag), the continuation not kept.
 * Written from its call.
 */
class SyncTask(
    private val code: MutableState<*>,
    private val message: MutableState<*>,
    private val invitations: MutableState<*>,
    private val error: MutableState<*>,
    private val busy: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        redeemCode(
            code as MutableState<String>,
            message as MutableState<String>,
            invitations as MutableState<MisInvitaciones?>,
            error as MutableState<String?>,
            busy as MutableState<Boolean>,
        )
    }
}
