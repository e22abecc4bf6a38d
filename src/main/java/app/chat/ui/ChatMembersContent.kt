/*
 * Shows a chat's member list screen. While the chat detail is still null it renders only the
 * members header, plus a spacer when there is no title. Once the detail is loaded it sorts and
 * filters the members and lays them out in a LazyColumn. The caller's state holders pass unchanged
 * to ChatInfoLambda, which builds the list rows. This composable itself reads chatDetailState,
 * chatWithTitle and searchQuery.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import app.chat.tasks.ActivityCallback
import nav.AppNavigator
import app.ui3.GroupMembersHeader
import app.ui3.HeightSpacer
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.Miembro
import kotlinx.coroutines.CoroutineScope

@Composable
fun ChatMembersContent(
    paddingValues: PaddingValues,
    chat: ChatInfo,
    isOwner: Boolean,
    chatRepository: ActivityCallback,
    navController: AppNavigator,
    selfUserId: String,
    scope: CoroutineScope,
    chatDetailState: MutableState<ChatDetalle?>,
    chatWithTitle: MutableState<String?>,
    searchQuery: MutableState<String>,
    memberToRemove: MutableState<Miembro?>,
    showExitDialog: MutableState<Boolean?>,
    contextMenuTarget: MutableState<Miembro?>,
    modalMenuTarget: MutableState<Miembro?>,
    addMembers: MutableState<Boolean?>,
    groupToAdd: SnapshotStateList<String>,
    addMembersLoading: MutableState<Boolean?>,
    addMembersError: MutableState<String?>,
    showEditDescDialog: MutableState<Boolean?>
) {
    val chatDetail = chatDetailState.value
    // Until the detail arrives, no member rows are built, and the function returns before any
    // sorting or filtering.
    if(chatDetail == null) {
        Column(Modifier.padding(paddingValues)) {
            GroupMembersHeader(chatWithTitle.value)
            if(chatWithTitle.value == null) {
                HeightSpacer(6)
            }
        }
        return
    }

    // Members with a non-empty torokey come first, because false sorts before true. Ties are
    // broken by lowercase display name, then by torokey. For example, a member named "Zoe" with
    // torokey "k1" sorts before "Ana" with a null torokey.
    val allMembers = chatDetailState.value?.miembros.orEmpty()
        .sortedWith(compareBy<Miembro>(
            { it.torokey.isNullOrEmpty() },
            { it.nombreMostrar.lowercase() },
            { it.torokey }
        ))

    // A blank query, whether empty or only spaces, keeps every member in sorted order.
    val members = if(searchQuery.value.isBlank()) {
        allMembers
    } else {
        // This is a case-insensitive substring match on either field. A null torokey becomes "",
        // so a non-blank query can match only the name.
        allMembers.filter { miembro: Miembro ->
            miembro.nombreMostrar.contains(searchQuery.value, ignoreCase = true) ||
            miembro.torokey.orEmpty().contains(searchQuery.value, ignoreCase = true)
        }
    }

    // ChatInfoLambda gets both the filtered list and the full sorted list, so any part of the
    // content that needs every member still sees them during a search.
    LazyColumn(
        Modifier.fillMaxSize().padding(paddingValues),
        content = ChatInfoLambda(
            members, chat, allMembers, isOwner, chatRepository, memberToRemove,
            navController, showExitDialog, contextMenuTarget, modalMenuTarget, addMembers,
            chatWithTitle, selfUserId, groupToAdd, addMembersLoading, scope, chatDetailState,
            searchQuery, addMembersError, showEditDescDialog
        )
    )
}
