package com.galbelia.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.chat.AppState
import com.galbelia.app.datos.Red
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** What the statuses tests share: Ana and Beto in each other's contacts, and the screen's unlabelled buttons. */
abstract class StatusTestBase : ChatTestBase() {

    protected val api get() = Red.api(AppState.baseUrl!!, AppState.http)

    /** Signs Ana in with Beto among her contacts and she among his, and starts the app on the statuses tab. */
    protected fun openStatuses(ana: com.galbelia.app.datos.RespuestaIngreso, setup: suspend com.galbelia.app.datos.Api.() -> Unit = {}): MainActivity {
        signIn(ana)
        val (beto, betoUuid) = beto()
        betoApi = beto
        runBlocking {
            beto.agregarContacto(mapOf("usuario_uuid" to ana.usuario!!.uuid))
            api.agregarContacto(mapOf("usuario_uuid" to betoUuid))
            beto.setup()
        }
        // The sheets' Popups check their position every frame: frames only as the clock advances.
        ShadowChoreographer.setPaused(true)
        val activity = start()
        tap("Estados")
        idleUntil { onStatusesTab() }
        return activity
    }

    /** The statuses tab is on: its title shows beside the tab's label. */
    protected fun onStatusesTab() = shown().count { it == "Estados" } > 1

    /** The buttons that show neither text nor a description (the statuses' icon buttons). */
    protected fun unlabelled(): List<SemanticsNode> = windows().flatMap { nodes(it, merged = true) }.filter {
        SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
            it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
    }

    protected fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
    }

    /** The button lowest and furthest right: the statuses tab's camera button, the editor's publish button. */
    protected fun lowestRight() = unlabelled().maxWith(compareBy<SemanticsNode>({ it.boundsInWindow.bottom.toInt() / 8 }, { it.boundsInWindow.right }))

    protected fun typeInto(text: String) {
        val field = windows().flatMap { nodes(it, merged = true) }.first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }
}

/** Ana publishes a text and a photo status; Beto gets both, views one, and Ana sees him among its viewers. */
@RunWith(RobolectricTestRunner::class)
// A phone's width, so the editor's top row shows all its buttons (the camera's is last).
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class StatusPublishTest : StatusTestBase() {

    @Test
    fun publishedStatusesReachAContactAndTheirViewerIsShown() = withServerAndAccount { ana ->
        val activity = openStatuses(ana)
        click(lowestRight())
        idleUntil { "Escriba un estado" in shown() }
        typeInto("Feliz viernes")
        // The publish button reads the text as last composed.
        idleUntil { "Escriba un estado" !in shown() }
        click(lowestRight())
        idleUntil { runBlocking { betoApi.estados() }.data.orEmpty().any { it.texto == "Feliz viernes" } }

        // The editor (its audience, "Mis contactos") closes once the status is published, back on the statuses tab.
        idleUntil { "Mis contactos" !in shown() && onStatusesTab() }
        assertTrue(shown().toString(), onStatusesTab())
        // Beto sees it, before the next status reloads the tab.
        val texto = runBlocking { betoApi.estados() }.data!!.first { it.texto == "Feliz viernes" }
        runBlocking { betoApi.verEstado(texto.estadoUuid!!, emptyMap()) }
        click(lowestRight())
        idleUntil { "Escriba un estado" in shown() }
        // The editor's top row: back, text, voice, the gallery and the camera.
        unlabelled().filter { it.boundsInWindow.width > 0f }.groupBy { it.boundsInWindow.top.toInt() / 8 }.minBy { it.key }.value.sortedBy { it.boundsInWindow.left }.let { click(it[it.size - 2]) }
        // The picker, passed the permission requests the app made before it.
        var picker: Intent? = null
        idleUntil {
            while (picker == null) picker = (shadowOf(activity).nextStartedActivityForResult ?: break).intent
                .takeIf { it.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS }
            picker != null
        }
        val foto = java.io.File(activity.cacheDir, "foto.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(Uri.fromFile(foto)))
        idleUntil { "Escriba un estado" !in shown() }
        click(lowestRight())
        idleUntil { runBlocking { betoApi.estados() }.data.orEmpty().any { it.tipo == "imagen" && it.archivoUuid != null } }

        val mio = runBlocking { api.estados() }.data!!.first { it.esMio == true }.nombreMostrar!!
        // The editor (its audience, "Mis contactos") closes once the status is published, and the tab lists both.
        idleUntil { "Mis contactos" !in shown() && "ahora · 2 estados" in shown() }
        tap(mio)
        tap("  1 vista")
        idleUntil { shown().any { it.startsWith("Beto") } }
        assertTrue(shown().toString(), shown().any { it.startsWith("Beto") })
    }
}

/** Ana views Beto's status, replies to it, and mutes him. */
@RunWith(RobolectricTestRunner::class)
class StatusReplyMuteTest : StatusTestBase() {

    @Test
    fun aViewedStatusIsRepliedToAndItsAuthorMuted() = withServerAndAccount { ana ->
        val activity = openStatuses(ana) { publicarEstado(mapOf("tipo" to "texto", "texto" to "Feliz viernes")) }
        val estado = runBlocking { betoApi.estados() }.data!!.single()
        idleUntil { "Recientes" in shown() }
        tap("Beto")
        idleUntil { "Feliz viernes" in shown() }
        idleUntil { runBlocking { betoApi.vistasEstado(estado.estadoUuid!!) }.data.orEmpty().any { it.usuarioUuid == ana.usuario!!.uuid } }
        typeInto("Que bien")
        tapDescribed("Enviar")
        idleUntil { "Respuesta enviada" in shown() }
        val chat = runBlocking { betoApi.chats() }.data!!.single().chatUuid!!
        assertTrue(runBlocking { betoApi.mensajes(chat, null) }.data!!.any { it.contenido == "Que bien" })

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { "Feliz viernes" !in shown() }
        tap("Estados")
        idleUntil { "Vistos" in shown() }
        shownNode("Beto", SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!()
        tap("Silenciar")
        idleUntil { "Silenciados" in shown() }
        assertEquals(true, runBlocking { api.estados() }.data!!.single().silenciado)
    }
}

/** A video status plays through media3: the downloaded file is the player's media, and it plays. */
@RunWith(RobolectricTestRunner::class)
class StatusVideoTest : StatusTestBase() {

    private fun playerView(view: android.view.View): androidx.media3.ui.PlayerView? = when (view) {
        is androidx.media3.ui.PlayerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aVideoStatusPlaysThroughMedia3() = withServerAndAccount { ana ->
        val activity = openStatuses(ana) {
            val video = okhttp3.MultipartBody.Part.createFormData("archivo", "paseo.mp4", ByteArray(2048).toRequestBody("video/mp4".toMediaType()))
            val archivo = subirArchivo(video, "estado".toRequestBody(null)).uuid
            publicarEstado(mapOf("tipo" to "video", "archivo_uuid" to archivo))
        }
        idleUntil { "Recientes" in shown() }
        tap("Beto")
        idleUntil { playerView(activity.window.decorView)?.player?.currentMediaItem != null }
        val player = playerView(activity.window.decorView)!!.player!!
        val archivo = java.io.File(player.currentMediaItem!!.localConfiguration!!.uri.path!!)
        assertEquals(2048L, archivo.length())
        assertTrue(player.playWhenReady)
    }
}
