package com.galbelia.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.AppState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In a JVM of its own (surefire forks one per class): the tap recomposes the activity. */
@RunWith(RobolectricTestRunner::class)
class LedgerReportsTest : ActivityTestBase() {

    @Test
    fun theLedgersReportButtonOpensItsReports() = withServerAndAccount { cuenta ->
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "cuaderno"))
        idleUntil { "Cuaderno de cuentas" in texts(activity) }
        // The top bar's action: the clickable icon without a label nearest the top.
        val reports = nodes(activity.window.decorView, merged = true)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null }
            .minBy { it.boundsInRoot.top }
        reports.config[SemanticsActions.OnClick].action!!()
        idleUntil { "Reportes del cuaderno" in texts(activity) }
        assertTrue(texts(activity).toString(), "Reportes del cuaderno" in texts(activity) && "Vencimientos" in texts(activity))
    }
}
