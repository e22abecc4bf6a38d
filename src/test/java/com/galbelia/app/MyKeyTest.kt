package com.galbelia.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): the user's Bre-B key, opened by "mi_llave". */
@RunWith(RobolectricTestRunner::class)
class MyKeyTest : ActivityTestBase() {

    @Test
    fun aRefusedKeyShowsWhyAndAKeyTypeSavedOnItsScreenIsTheServersKey() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "mi_llave"))
        idleUntil { "Mi llave Bre-B" in texts(activity) }

        // A phone key needs a verified phone: the server's refusal shows and nothing is saved.
        type(activity, "Llave", "celular")
        node(activity, "Guardar").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Verifique su celular primero" in texts(activity) }
        assertTrue(texts(activity).toString(), "Verifique su celular primero" in texts(activity) && "Llave guardada" !in texts(activity))

        type(activity, "Llave", "torokey")
        node(activity, "Guardar").config[SemanticsActions.OnClick].action!!()
        idleUntil { "Llave guardada" in texts(activity) }

        assertTrue(texts(activity).toString(), "Llave guardada" in texts(activity))
        assertEquals("torokey", runBlocking { Red.api(AppState.baseUrl!!, AppState.http).llaveBreb() }.llave?.tipo)

        // Opened again, the field shows the saved key once it loads.
        val again = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "mi_llave"))
        idleUntil { "torokey" in texts(again) }
        assertTrue(texts(again).toString(), "torokey" in texts(again))
    }
}
