/*
 * Starts the app at the support screen and taps "Ayuda" to reach the help center. The server's
 * four article titles must show in their listed order. Opening an article shows its text, and
 * closing it clears the screen. A search for "etapas" then narrows the list to one title, which
 * also opens.
 */
package com.galbelia.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import app.chat.AppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): the help center, reached from support. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterTest : ChatTestBase() {

    /**
     * The server's articles in the order the list must show them; the check below compares the
     * order as well.
     */
    private val titulos = listOf("Olvide mi clave", "Que es un pago protegido", "Como funcionan los acuerdos por etapas", "El cuaderno de fiados")

    @Test
    fun supportOpensTheHelpCenterWithTheServersArticlesAndASearchNarrowsThem() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        // The "soporte" value of "abrir_destino" opens the support screen at start.
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "soporte"))
        idleUntil { "Ayuda" in texts(activity) }
        node(activity, "Ayuda").config[SemanticsActions.OnClick].action!!()
        idleUntil { titulos.all { it in texts(activity) } }
        assertEquals(titulos, texts(activity).filter { it in titulos })
        // An article opens with its text, as the list gives it.
        tap("Olvide mi clave")
        // The body is longer than this opening, so only its start is matched.
        idleUntil { shown().any { it.startsWith("En la pantalla de ingreso toque Olvide mi clave") } }
        assertTrue(shown().toString(), shown().any { it.startsWith("En la pantalla de ingreso toque Olvide mi clave") })
        tap("Cerrar")
        // Waiting until the article is closed keeps the search from being typed into it.
        idleUntil { "Cerrar" !in shown() }

        type(activity, "Buscar en la ayuda", "etapas")
        // Of the four titles, only one must remain after the search.
        idleUntil { texts(activity).count { it in titulos } == 1 }
        assertEquals(listOf("Como funcionan los acuerdos por etapas"), texts(activity).filter { it in titulos })
        tap("Como funcionan los acuerdos por etapas")
        idleUntil { shown().any { it.startsWith("Quien paga fondea el acuerdo") } }
        assertTrue(shown().toString(), shown().any { it.startsWith("Quien paga fondea el acuerdo") })
    }
}
