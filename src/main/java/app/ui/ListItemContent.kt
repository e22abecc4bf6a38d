/*
 * Renders one lazy-list row: the item at the given index, itself a list, is shown by stateRow with
 * an open action and a select action. Both actions are kept in the composer and rebuilt only when
 * their input checks return true. kind picks the group key and the variant of each action. When
 * the flag test at the start passes, composer.W() runs instead of the row.
 */
package app.ui

import android.view.View
import androidx.compose.runtime.Composable
import com.galbelia.app.datos.Estado
import kotlin.jvm.internal.Lambda
import o2.b1_2
import o2.r_2
import w6.v_2

class ListItemContent(
    val items: List<*>,
    val navController: v_2,
    val view: View,
    val stateHolder: b1_2<*>,
    val kind: Int
) : Lambda<Any?>(4),
    (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as androidx.compose.foundation.lazy.a_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as r_2
        val changed = (changedArg as Number).toInt()

        var flags = changed
        if ((changed and 6) == 0) {
            // Flags for scope are computed only when the caller left those bits unset; the
            // composer check then adds 4 or 2.
            flags = flags or if (composer.f(scope)) 4 else 2
        }
        if ((changed and 48) == 0) {
            flags = flags or if (composer.d(index)) 32 else 16
        }
        if ((flags and 147) == 146 && composer.F()) {
            composer.W()
        } else {
            val groupItem = items[index] as List<*>
            composer.c0(if (kind == 0) 1878229321 else 166686386)

            val modifier = androidx.compose.foundation.lazy.a_2.a(scope)
            var needsOpen = composer.h(groupItem)
            needsOpen = needsOpen or composer.f(navController)
            var openAction = composer.Q()
            // A true check, or the o2.l_2.a value from Q(), creates a new OpenUserAction and
            // stores it with m0. Otherwise the stored action is reused, so the row keeps the same
            // instance across recompositions.
            if (needsOpen || openAction === o2.l_2.a) {
                openAction = OpenUserAction(groupItem, navController, if (kind == 0) 0 else 1)
                composer.m0(openAction)
            }

            @Suppress("UNCHECKED_CAST")
            val onOpen = openAction as () -> Unit

            var needsSelect = composer.h(view)
            needsSelect = needsSelect or composer.h(groupItem)
            var selectAction = composer.Q()
            if (needsSelect || selectAction === o2.l_2.a) {
                selectAction = SelectEstadoAction(view, groupItem, stateHolder, if (kind == 0) 0 else 1)
                composer.m0(selectAction)
            }

            @Suppress("UNCHECKED_CAST")
            val onSelect = selectAction as () -> Unit

            @Suppress("UNCHECKED_CAST")
            val row: @Composable () -> Unit = { stateRow(groupItem as List<Estado>, modifier, onOpen, onSelect) }
            // A composable lambda is, on the JVM, a function of (Composer, changed bits).
            @Suppress("UNCHECKED_CAST")
            (row as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
            // Closes the group begun by c0, so the two calls must stay paired on this path.
            composer.q(false)
        }
        return Unit
    }
}
