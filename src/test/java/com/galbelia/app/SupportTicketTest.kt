/*
 * Takes a support ticket through its whole life with UI taps and API checks: it is created with an
 * attachment through the picker, clarified, answered and resolved by the server, then rated. Each
 * step waits for the screen or the server to show the result before the next tap, because every
 * screen change depends on an asynchronous reload.
 */
package com.galbelia.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A support request written with an attachment, then answered, replied to and rated. */
@RunWith(RobolectricTestRunner::class)
class SupportTicketTest : ChatTestBase() {

    @Test
    fun aRequestWithAnAttachmentIsRepliedToAndRated() = withServerAndAccount { cuenta ->
        signIn(cuenta)
        val api = Red.api(AppState.baseUrl!!, AppState.http)
        val activity = start(Intent(Intent.ACTION_MAIN).putExtra("abrir_destino", "soporte"))
        tap("Nueva solicitud")
        tap("pagos")
        type(activity, "Asunto", "Cobro repetido")
        type(activity, "Descripcion", "Me cobraron dos veces")
        tap("Adjuntar archivo")
        // Waits until the tap has launched the file picker for a result, which Robolectric records
        // instead of opening.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val recibo = java.io.File(activity.cacheDir, "recibo.txt").apply { writeText("recibo 123") }
        // Answers that launch as the picker would, with a file in the cache folder as the chosen
        // document.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(recibo)))
        // "Cambiar adjunto" replacing the attach button shows the file was accepted.
        idleUntil { "Cambiar adjunto" in shown() }
        tap("Enviar")
        idleUntil { shown().any { it.startsWith("Cobro repetido - ") } }
        // The account has exactly one ticket, so single() gives its uuid; its first message must
        // carry the uploaded file.
        val uuid = runBlocking { api.tickets() }.data!!.single().uuid!!
        assertTrue(runBlocking { api.ticket(uuid) }.mensajes!!.first().archivoUuid != null)

        tap(shown().first { it.startsWith("Cobro repetido - ") })
        idleUntil { "Me cobraron dos veces" in shown() }
        type(activity, "Aclaracion opcional", "Fue el martes")
        tap("Enviar")
        // Polls the server until the clarification arrives as the second message.
        idleUntil { runBlocking { api.ticket(uuid) }.mensajes!!.size == 2 }
        assertEquals("Fue el martes", runBlocking { api.ticket(uuid) }.mensajes!!.last().mensaje)
        // The stars take taps again once the reply's reload has shown it.
        idleUntil { "Fue el martes" in shown() }
        // POSTs to the test server's own hook, which adds a staff answer and, with resolver true,
        // resolves the ticket so it can be rated.
        val hook = java.net.URL("http://127.0.0.1:${server.port()}/standin/tickets/$uuid/reply").openConnection() as java.net.HttpURLConnection
        hook.requestMethod = "POST"
        hook.doOutput = true
        hook.outputStream.use { it.write("""{"mensaje":"Ya devolvimos el cobro","resolver":true}""".toByteArray()) }
        assertEquals(200, hook.responseCode)
        // Taps the star whose content description is "4".
        tapDescribed("4")
        idleUntil { "Calificacion: 4" in shown() }
        // The dialog's "Enviar", not the reply's under it.
        val dialog = windows().first { w -> nodes(w).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Calificacion: 4" } } }
        // Merged nodes are searched, so a button's clickable node carries its child's "Enviar"
        // text.
        nodes(dialog, merged = true).first { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Enviar" } }
            .config[SemanticsActions.OnClick].action!!()
        idleUntil { runBlocking { api.ticket(uuid) }.ticket!!.satisfaccion == 4 }
        // Once rated, the ticket is closed on the server.
        assertEquals("cerrado", runBlocking { api.ticket(uuid) }.ticket!!.estado)
    }
}
