package app.chat.ui

import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import kotlin.coroutines.Continuation

/**
 * The suspend action behind [variant]; 3, the only one built so far, saves the alias typed in
 * [aliasState] for the user [userUuid]: an existing contact gets its alias updated, anyone else is
 * added as a contact with that alias. The continuation argument of the merged lambda is not used.
 */
class MessageActionCoroutine3(
    val isContact: Boolean,
    val userUuid: String?,
    val aliasState: MutableState<Any?>,
    completion: Continuation<*>?,
    val variant: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (isContact) {
            CoroutineRunner.execute { api -> loadAliasUpdate(api, userUuid, aliasState) }
        } else {
            CoroutineRunner.execute { api -> addContact(api, userUuid, aliasState) }
        }
    }
}
