package app.chat.ui

import a3.q_2 as FillElement
import androidx.navigation.NavController
import com.galbelia.app.datos.Mensaje
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ui.screens.MovementsScreen
import app.ledger.ui.CuentasListado
import app.ui.statesScreen
import app.llamadas.ui.LlamadasScreen
import app.ui2.MainScreens

/**
 * caseId 0 redraws one message. Any other caseId draws the selected tab. variant holds the changed
 * flags for case 0 and the tab index otherwise.
 */
class MessageContentLambda private constructor(val caseId: Int,
val variant: Int,
val payload: Any?,
val showFlag: Boolean) : Function2<Any?, Any?, Any?> {

    constructor(tab: Int, nav: NavController, showFlag: Boolean) : this(1, tab, nav, showFlag)

    constructor(mensaje: Mensaje, showFlag: Boolean, changed: Int) : this(0, changed, mensaje, showFlag)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
      0 -> {
        // Recompone MessageContent (the media viewer's page, mediaMessage) con los mismos argumentos.
        val mensaje = payload as Mensaje
        val composer = p1 as o2.r_2
        drawReadable(composer) { mediaMessage(mensaje, showFlag) }
      }
      else -> {
        // Columna a pantalla completa con la pantalla de la pestaña elegida.
        val nav = payload as NavController
        val composer = p1 as o2.r_2
        val changed = p2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            val modifier: FillElement = androidx.compose.foundation.layout.c_2.b
            val measurePolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = a3.a_2.c(modifier, composer)
            val factory = z3.j_2.b
            composer.g0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            o2.y_2.D(measurePolicy, z3.j_2.f, composer)
            o2.y_2.D(localMap, z3.j_2.e, composer)
            val setHash = z3.j_2.g
            // hashCode is stored on the first pass (S) or when Q() no longer equals keyHash.
            if (composer.S || composer.Q() != keyHash) {
                ga.c_2.s(keyHash, composer, keyHash, setHash)
            }
            o2.y_2.D(materialized, z3.j_2.d, composer)
            // Each tab passes its own key to c0 and closes with q(false), so tabs do not share
            // entries.
            when (variant) {
                0 -> {
                    composer.c0(-2073382258)
                    drawReadable(composer) { ChatListScreen(nav) }
                    composer.q(false)
                }
                1 -> {
                    composer.c0(-2073380751)
                    drawReadable(composer) { LlamadasScreen(nav as NavHostController) }
                    composer.q(false)
                }
                2 -> {
                    composer.c0(-2073379152)
                    drawReadable(composer) { statesScreen(nav) }
                    composer.q(false)
                }
                3 -> {
                    composer.c0(-2073377517)
                    // Tab 3 calls c0 twice, once for the tab and once for the chosen screen. It
                    // therefore ends with two q(false) calls.
                    // The money tab: the wallet when finance is on (showFlag), the ledger's accounts
                    // otherwise, as the bottom bar names it.
                    if (showFlag) {
                        composer.c0(-2073377102)
                        drawReadable(composer) { MovementsScreen(nav) }
                    } else {
                        composer.c0(-2073375440)
                        drawReadable(composer) { CuentasListado(nav) }
                    }
                    composer.q(false)
                    composer.q(false)
                }
                else -> {
                    composer.c0(-2073373777)
                    drawReadable(composer) { MainScreens.SettingsContent(nav) }
                    composer.q(false)
                }
            }
            composer.q(true)
        } else {
            // When the check on the changed flags fails, the column and its content are not
            // emitted.
            composer.W()
        }
      }
        }
        return Unit
    }
}

/**
 * Draws a readable composable (a tab's screen, a media page) from the composer-passing form above:
 * a composable lambda is compiled to invoke(Composer, Int), so it runs with the caller's composer.
 */
@Suppress("UNCHECKED_CAST")
private fun drawReadable(composer: o2.r_2, screen: @Composable () -> Unit) {
    (screen as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
}
