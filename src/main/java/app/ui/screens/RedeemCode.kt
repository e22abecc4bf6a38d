/*
 * Loads network accounts and pages, fetches one inviter page, and redeems an invite code. Results
 * and error text go into Compose MutableState holders passed in by the caller. Each function runs
 * its requests through run3 and turns any exception into text via showChatHint. redeemCode
 * refreshes ChatSettings after a successful redeem, sets a message, then reloads invitations.
 */
package app.ui.screens

import app.actions2.ApiCallCoroutine as LoadActiveNetworkAccount
import app.chat.ChatSettings
import app.chat.ui.InviterPagesPage
import verification.loadInvitations
import app.support2.CoroutineRunner.execute as run3
import app.support2.errorMessage as showChatHint
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.Deposito as PaginaRed
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.MisInvitaciones

internal suspend fun loadActiveAccounts(
    accountsHolder: androidx.compose.runtime.MutableState<List<ActivoRed>>,
    activeHolder: androidx.compose.runtime.MutableState<ActivoRed?>,
    pagesHolder: androidx.compose.runtime.MutableState<List<PaginaRed>>,
    errorHolder: androidx.compose.runtime.MutableState<String>
) {
    try {
        val data1 = (run3(LoadActiveNetworkAccount(2, null, 21)) as Lista<ActivoRed>).data ?: emptyList()
        // `== true` treats a null flag as false, so those accounts are dropped.
        accountsHolder.value = data1.filter { it.depositoHabilitado == true }
        // Reads the filtered list just stored, so this is the first kept account, or null when
        // none pass.
        activeHolder.value = accountsHolder.value.firstOrNull()
        // If this request throws, the accounts and active account set above stay; only pages keep
        // their old value.
        pagesHolder.value = (run3(LoadActiveNetworkAccount(2, null, 22)) as Lista<PaginaRed>).data ?: emptyList()
    } catch (e: Exception) {
        errorHolder.value = showChatHint(e)
    }
}

internal suspend fun loadPagesPage(
    hasMoreHolder: androidx.compose.runtime.MutableState<Boolean>,
    errorHolder: androidx.compose.runtime.MutableState<String>,
    pagesHolder: androidx.compose.runtime.MutableState<List<PaginaRed>>
) {
    // Starts empty, so a failed request still overwrites pagesHolder with an empty list below,
    // while hasMoreHolder keeps its old value.
    var result: List<PaginaRed> = emptyList()
    try {
        val page = run3(InviterPagesPage(2, null, 23))
        // True only with a cursor and at least one item; a cursor with empty or null data gives
        // false.
        hasMoreHolder.value = page.cursor != null && page.data?.takeIf { it.isNotEmpty() } != null
        result = page.data ?: emptyList()
    } catch (e: Exception) {
        errorHolder.value = showChatHint(e)
    }
    pagesHolder.value = result
}

internal suspend fun redeemCode(
    codeHolder: androidx.compose.runtime.MutableState<String>,
    messageHolder: androidx.compose.runtime.MutableState<String>,
    activeHolder: androidx.compose.runtime.MutableState<MisInvitaciones?>,
    pagesHolder: androidx.compose.runtime.MutableState<String?>,
    errorHolder: androidx.compose.runtime.MutableState<Boolean>
) {
    try {
        val redeemed = run3(RedeemInviteCode(codeHolder, null, 10))
        ChatSettings.refresh()
        // invitadoPor wins over aliado when both are set.
        messageHolder.value = when {
            redeemed.invitadoPor != null -> "Listo: le invitó @${redeemed.invitadoPor}."
            redeemed.aliado != null -> "Listo: llegó por ${redeemed.aliado}."
            else -> "Listo: código agregado."
        }
        loadInvitations(activeHolder, pagesHolder)
    } catch (e: Exception) {
        // Error text goes into pagesHolder, the same holder loadInvitations writes.
        pagesHolder.value = showChatHint(e)
    } finally {
        // Always clear the in-progress flag, also when the request fails
        errorHolder.value = false
    }
}
