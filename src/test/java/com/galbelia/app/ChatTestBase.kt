package com.galbelia.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui3.Conversation
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.RespuestaIngreso
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import kotlinx.coroutines.runBlocking

/** The chat screen's tests: Beto writes to Ana, and Ana opens the chat from the chats tab. */
abstract class ChatTestBase : ActivityTestBase() {

    protected lateinit var betoApi: Api
    protected lateinit var chat: String

    /** Signs Ana in, lets Beto open a direct chat with her and run [setup], starts the app and taps Beto's chat. */
    protected fun openChatWithBeto(cuenta: RespuestaIngreso, setup: suspend Api.(chat: String) -> Unit = {}): MainActivity {
        signIn(cuenta)
        betoApi = beto().first
        chat = runBlocking {
            betoApi.chatDirecto(mapOf("usuario_uuid" to cuenta.usuario!!.uuid!!)).chat!!.chatUuid!!.also {
                betoApi.enviarMensaje(it, mapOf("contenido" to "Hola Ana"))
                betoApi.setup(it)
            }
        }
        // Frames only as the clock advances: a sheet's Popup checks its position every frame, and
        // with Robolectric's self-advancing frames the looper would never go idle.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val activity = start()
        idleUntil { "Beto" in texts(activity) }
        node(activity, "Beto").config[SemanticsActions.OnClick].action!!()
        // The chat screen is on once the tabs' bar has gone, and loaded once its header names Beto.
        idleUntil { activity.getViewModel().navigator.current == Conversation(chat) && "Billetera" !in texts(activity) && "Beto" in texts(activity) && "Hola Ana" in texts(activity) }
        return activity
    }

    /** The root views of every window on screen: the activity's, and the sheets' and dialogs' above it. */
    protected fun windows(): List<android.view.View> = android.view.WindowManagerGlobal.getInstance().let { g ->
        // The activity's window first, the sheets and dialogs above it after.
        g.viewRootNames.sortedBy { if ("MainActivity" in it) 0 else 1 }.map { g.getRootView(it) }
    }

    /** The texts of every window on screen. */
    protected fun shown(): List<String> = windows().flatMap { w ->
        nodes(w).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /** The node of any window on screen that shows [text] and takes [action]. */
    protected fun <T> shownNode(text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<T>): SemanticsNode =
        windows().flatMap { nodes(it, merged = true) }.last { n -> action in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** Taps what shows [text] in any window, once it shows. */
    protected fun tap(text: String) {
        idleUntil { text in shown() }
        check(text in shown()) { "no \"$text\" in ${shown()}" }
        shownNode(text, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
    }

    /** Taps the button described as [description] (an icon's), once it shows. */
    protected fun tapDescribed(description: String) {
        idleUntil { windows().flatMap { nodes(it, merged = true) }.any { description(it) == description } }
        windows().flatMap { nodes(it, merged = true) }.last { description(it) == description && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
    }

    /** Types [text] into the field labelled [label], in whichever window shows it (a dialog's). */
    protected fun typeShown(label: String, text: String) {
        tap(label)
        idleUntil(100) { false }
        shownNode(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
        idleUntil(100) { false }
    }

    /** Scrolls the lists on screen down to their end. */
    protected fun scrollToEnd() {
        windows().flatMap { nodes(it, merged = true) }.filter { SemanticsActions.ScrollBy in it.config }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f) }
    }

    /** Long-presses the message that reads [text] and picks [choice] in its options. */
    protected fun option(text: String, choice: String) {
        idleUntil { text in shown() }
        check(text in shown()) { "no \"$text\" in ${shown()}" }
        shownNode(text, SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!()
        tap(choice)
    }

    /** What the server then returns for the chat, as Beto reads it. */
    protected fun serverMessages() = runBlocking { betoApi.mensajes(chat, null).data!! }

    /** Types [text] into the chat's message field (the only editable field on the chat screen). */
    protected fun typeMessage(activity: MainActivity, text: String) {
        val field = nodes(activity.window.decorView, merged = true).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(text))
        idleUntil { nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text } }
    }

    /** The bottom row's last button: the send button while there is text, the camera's while there is none. */
    protected fun lastInputButton(activity: MainActivity): SemanticsNode =
        nodes(activity.window.decorView, merged = true).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Role in it.config }
            .maxWith(compareBy<SemanticsNode>({ it.boundsInWindow.bottom.toInt() / 8 }, { it.boundsInWindow.right }))

    protected fun description(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()

    /** Beto pays Ana [monto] USDT as the wallet does: a quote, its challenge signed with a device key, the execution. */
    protected suspend fun Api.payAna(anaUuid: String, monto: String) {
        depositar(mapOf("activo" to "USDT", "red" to "tron", "monto" to "100"))
        val llaves = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.getMimeEncoder().encodeToString(llaves.public.encoded) + "\n-----END PUBLIC KEY-----"
        retoAtestacion()
        registrarDispositivo(mapOf("nombre" to "Pixel", "plataforma" to "android", "llave_publica_pem" to pem, "atestacion" to "software"))
        val cotizacion = cotizar(mapOf("tipo" to "transferencia_directa", "destinatario_uuid" to anaUuid, "activo" to "USDT", "monto" to monto))
        val reto = retoCotizacion(cotizacion.cotizacionUuid!!)
        val firma = Signature.getInstance("SHA256withECDSA").run {
            initSign(llaves.private); update(reto.mensajeAFirmar!!.toByteArray()); Base64.getEncoder().encodeToString(sign())
        }
        ejecutar(mapOf("cotizacion_uuid" to cotizacion.cotizacionUuid, "autorizacion_uuid" to reto.autorizacionUuid, "reto" to reto.reto, "firma" to firma))
    }
}
