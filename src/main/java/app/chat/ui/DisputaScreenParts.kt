@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.support2.apiCall
import app.support2.errorMessage
import app.ui3.ItemComposables
import app.ui3.Usuario
import app.ui3.Conversation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Pieces that DisputaScreenContent (the group member sheet, the ledger list and the dispute detail)
 * and ActionSwitchLambda call and that exist nowhere else, written from their calls.
 */

/** Runs [block] in [scope]; a failure's message goes to [error]. */
@Suppress("UNCHECKED_CAST")
fun launchWithState(scope: CoroutineScope, error: MutableState<*>, block: suspend () -> Any?) {
    scope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            (error as MutableState<Any?>).value = errorMessage(e)
        }
    }
}

/** Raises [loading] and clears [error], runs [block] in [scope], then lowers [loading]; a failure's message goes to [error]. */
fun launchWithStates(scope: CoroutineScope, loading: MutableState<*>, error: MutableState<*>, block: suspend () -> Any?) =
    app.agreement.ui.launchGuarded(scope, loading, error) { block() }

/**
 * A contact action on the user [key] (block, unblock, add or delete contact): as launchWithStates
 * with [loading] and [error]; a result other than Unit goes into [result].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun runChatAction(
    scope: CoroutineScope,
    key: String?,
    loading: MutableState<*>,
    error: MutableState<*>,
    result: MutableState<*>,
    block: suspend () -> Any?
) {
    launchWithStates(scope, loading, error) {
        val value = block()
        if (value != Unit) (result as MutableState<Any?>).value = value
    }
}

/** A notice on a tinted panel, in the composer-passing form ([color], [changed] and [defaults] are not needed). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ItemComposables.infoBanner(text: String?, color: Long, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = { ItemComposables.NoticeBanner(text ?: "") }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * The member sheet's "Enviar mensaje": closes the sheet ([sheet] to null), opens (or finds) the
 * direct chat with [memberId] and goes to it; a failure's message goes to [error].
 */
@Suppress("UNCHECKED_CAST")
class OpenMemberChatAction(
    private val memberId: String?,
    private val sheet: MutableState<*>,
    private val navController: w6.v_2,
    private val scope: CoroutineScope,
    private val error: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val usuario = memberId ?: return
        (sheet as MutableState<Any?>).value = null
        launchWithState(scope, error) {
            val chatUuid = apiCall { chatDirecto(mapOf("usuario_uuid" to usuario)) }.chat?.chatUuid
            if (chatUuid != null) navController.C(Conversation(chatUuid))
        }
    }
}

/** The member sheet's "Ver perfil": closes the sheet ([sheet] to null) and opens [memberId]'s profile. */
@Suppress("UNCHECKED_CAST")
class OpenProfileAction(
    private val memberId: String?,
    private val sheet: MutableState<*>,
    private val navController: w6.v_2,
) : () -> Unit {
    override fun invoke() {
        val usuario = memberId ?: return
        (sheet as MutableState<Any?>).value = null
        navController.C(Usuario(usuario))
    }
}

/**
 * The dispute detail's "Enviar" (kind 5): sends the text in [input] as a message on the dispute
 * [disputaId] with [sending] raised, puts the answered detail in [detail] and empties [input]; a
 * failure's message goes to [error].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class StateScopeAction(
    private val input: MutableState<*>,
    private val disputaId: String?,
    private val scope: CoroutineScope,
    private val sending: MutableState<*>,
    private val error: MutableState<*>,
    private val detail: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val id = disputaId ?: return
        val texto = (input.value as String).trim()
        launchWithStates(scope, sending, error) {
            (detail as MutableState<Any?>).value = apiCall { mensajeDisputa(id, mapOf("mensaje" to texto)) }
            (input as MutableState<Any?>).value = ""
        }
    }
}
