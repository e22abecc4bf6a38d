/*
 * Draws one row of a chat list. For the given index it takes the ChatResumen from chats and marks
 * it as sending when any pending message in listState names that chat. It then builds four click
 * actions and passes them, with the summary, to ChatRowLambda. Each action object comes from
 * composer.Q and is reused, and is rebuilt only when a check on its captured values returns true
 * or Q yields o2.l_2.a. All rows drawn by one instance share the same navigator, scope and state
 * holders.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat.actions.SetStateAction
import app.chat.PendingMessage
import com.galbelia.app.datos.ChatResumen
import kotlinx.coroutines.CoroutineScope

/**
 * Only chats and listState are read here. The navigator, the scope and every MutableState are
 * handed on to the actions, and resumenState goes only to ChatItemAction.
 */
class ChatItemLambda(
    @JvmField val chats: java.util.ArrayList<com.galbelia.app.datos.ChatResumen>,
    @JvmField val navigator: w6.v_2,
    @JvmField val viewModel: kotlinx.coroutines.CoroutineScope,
    @JvmField val uuidState: androidx.compose.runtime.MutableState<kotlin.String?>,
    @JvmField val listState: androidx.compose.runtime.State<kotlin.collections.List<app.chat.PendingMessage>>,
    @JvmField val selectedState: androidx.compose.runtime.MutableState<kotlin.String?>,
    @JvmField val resumenState: y2.p_2<*>,
    @JvmField val mensajeState: androidx.compose.runtime.MutableState<kotlin.String?>,
    @JvmField val leidoState: androidx.compose.runtime.MutableState<kotlin.String?>,
    @JvmField val borrarState: androidx.compose.runtime.MutableState<kotlin.String?>,
    @JvmField val archivarState: androidx.compose.runtime.MutableState<kotlin.String?>,
) : Function4<androidx.compose.foundation.lazy.a_2, Int, o2.r_2, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: o2.r_2, changed: Int): Unit {
        var dirty = changed
        // Worked example: with changed 0, composer.f(scope) true and composer.d(index) false,
        // dirty becomes 4 and then 4 or 16, which is 20. 20 and 0x93 is 16, not 146, so the row is
        // drawn.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // The skip test needs the 0x93 bits to equal 146, as when changed arrives as 146. Both
        // earlier tests then leave dirty unchanged, and composer.F() decides whether W runs
        // instead of the drawing.
        if ((dirty and 0x93) == 146 && composer.F()) {
            composer.W()
        } else {
            // An index outside chats makes the ArrayList lookup throw, so it must stay within the
            // list size.
            val resumen: com.galbelia.app.datos.ChatResumen = this.chats[index]
            composer.c0(972068372)
            val enviando = this.listState.value.any { it.chat == resumen.chatUuid }

            val openChanged = composer.f(resumen) or composer.f(this.navigator)
            var openAction = composer.Q()
            val empty = o2.l_2.a
            if (openChanged || openAction === empty) {
                openAction = ResumenNavAction(resumen, this.navigator, 1)
                composer.m0(openAction)
            }
            val onOpen = openAction as Function0<*>

            val selectChanged = composer.f(resumen)
            var selectAction = composer.Q()
            if (selectChanged || selectAction === empty) {
                selectAction = SetStateAction(8, resumen, this.selectedState)
                composer.m0(selectAction)
            }
            val onSelect = selectAction as Function0<*>

            val primaryChanged = composer.h(this.viewModel) or composer.f(this.uuidState) or composer.f(resumen)
            var primaryAction = composer.Q()
            if (primaryChanged || primaryAction === empty) {
                // The primary and secondary actions use identical checks and arguments and differ
                // only in the final 0 or 1 passed to ChatItemAction.
                primaryAction = ChatItemAction(resumen, this.viewModel, this.uuidState, this.resumenState, this.mensajeState,
                    this.leidoState, this.borrarState, this.archivarState, 0)
                composer.m0(primaryAction)
            }
            val onPrimary = primaryAction as Function0<*>

            val secondaryChanged = composer.h(this.viewModel) or composer.f(this.uuidState) or composer.f(resumen)
            var secondaryAction = composer.Q()
            if (secondaryChanged || secondaryAction === empty) {
                secondaryAction = ChatItemAction(resumen, this.viewModel, this.uuidState, this.resumenState, this.mensajeState,
                    this.leidoState, this.borrarState, this.archivarState, 1)
                composer.m0(secondaryAction)
            }
            // ChatListKt.chatRow is ChatRow, drawn through its restart lambda with this composer.
            ChatRowLambda(
                resumen,
                enviando,
                onOpen,
                onSelect,
                onPrimary,
                secondaryAction as Function0<*>,
                androidx.compose.foundation.lazy.a_2.a(scope),
                0
            ).invoke(composer, 0)
            // This pairs with the c0 call at the top of this branch; both run only when the row is
            // drawn.
            composer.q(false)
        }
    }
}
