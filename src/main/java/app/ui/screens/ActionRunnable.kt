/*
 * Zero-argument callback with three variants chosen by caseIndex: store an address into Compose
 * state, navigate to a SendRequest route, or restyle the host window from a Palette. target and
 * state hold the objects each variant casts to the type it needs, so the index and the arguments
 * must match or the cast throws ClassCastException. Every variant returns Unit.
 */
package app.ui.screens

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.ui3.Palette
import app.ui3.SendRequest
import com.galbelia.app.datos.DireccionRetiro
import com.galbelia.app.datos.Miembro

class ActionRunnable(
    private val caseIndex: Int,
    private val target: Any?,
    private val state: Any?,
    private val flag: Boolean,
) : () -> Any? {
    /**
     * Always builds variant 0, with retiro as target and autoEditSection as state.
     */
    constructor(flag: Boolean, retiro: DireccionRetiro, autoEditSection: MutableState<DireccionRetiro?>) : this(0, retiro, autoEditSection, flag)

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val r = target as DireccionRetiro
                val s = state as MutableState<DireccionRetiro?>
                // When flag is false nothing is written and the state keeps its previous value.
                if (flag) s.value = r
                return Unit
            }
            1 -> {
                val miembros = target as List<Miembro>
                val nav = state as NavController
                // First member that is not the current user.
                val administrator = miembros.firstOrNull { it.soyYo != true }
                // Takes the no-argument route when flag is set or no other member has a torokey;
                // for example, an empty list gives a null administrator and lands here.
                if (flag || administrator?.torokey == null) nav.navigate(SendRequest())
                else nav.navigate(SendRequest(administrator.torokey))
                return Unit
            }
            else -> {
                val videoView = target as View
                val drawerView = state as Palette
                // The block runs only when the view's context is an Activity; otherwise nothing is
                // changed.
                val dought = (videoView.context as? Activity)?.window
                if (dought != null) {
                    // One of three o5 calls is chosen by SDK level: 35 and up, 30 to 34, or below
                    // 30.
                    val actionBar: kb.fb_2 = when {
                        Build.VERSION.SDK_INT >= 35 -> o5.s1_2(dought)
                        Build.VERSION.SDK_INT >= 30 -> o5.r1_2(dought)
                        else -> o5.q1_2(dought)
                    }
                    // Both calls below receive the inverse of flag.
                    val light = !flag
                    actionBar.c(light)
                    actionBar.b(light)
                    dought.decorView.setBackgroundColor(h3.h0_2.A(drawerView.background))
                }
                return Unit
            }
        }
    }
}
