package app.chat.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.ui.shareConstancia
import app.support2.CoroutineRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "Constancia" on a ledger person's header: builds the certificate of the ledger account with
 * [uuid] (POST ledger/people/{uuid}/certificate) as a PDF and shares it (shareConstancia), with
 * [busy] set while it runs and [error] given the failure. Written from its call in
 * PerfilSectionsLambda.
 */
class ConstanciaAction(
    private val busy: MutableState<*>,
    private val nombre: String,
    private val context: Context,
    private val uuid: String,
    private val scope: CoroutineScope,
    private val error: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val busy = busy as MutableState<Any?>
        scope.launch {
            busy.value = true
            try {
                shareConstancia(nombre, context, uuid)
            } catch (e: Exception) {
                (error as MutableState<Any?>).value = CoroutineRunner.errorMessage(e)
            } finally {
                busy.value = false
            }
        }
    }
}
