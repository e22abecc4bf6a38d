package com.galbelia.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.chat.AppState
import com.galbelia.app.datos.Red
import com.galbelia.app.datos.RespuestaIngreso
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/** What the activity tests share: starting MainActivity, reading its screen, the server stand-in. */
abstract class ActivityTestBase {

    private val started = mutableListOf<ActivityController<MainActivity>>()

    protected fun start(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
        startProviders()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }.get().also { ShadowLooper.idleMainLooper() }
    }

    @After
    fun finish() {
        started.forEach { it.pause().stop().destroy() }
        started.clear()
    }

    /** The screen's semantics nodes; merged, a text field's node holds its label and its actions. */
    protected fun nodes(view: View, merged: Boolean = false): List<SemanticsNode> =
        (if (view is RootForTest) view.semanticsOwner.getAllSemanticsNodes(merged) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { nodes(g.getChildAt(it), merged) } } ?: emptyList())

    protected fun texts(activity: MainActivity): List<String> = nodes(activity.window.decorView).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    protected fun node(activity: MainActivity, text: String): SemanticsNode = nodes(activity.window.decorView, merged = true)
        .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** The server stand-in of the running [withServerAndAccount]. */
    protected lateinit var server: StandInServer

    /** Runs [block] with the server stand-in up, the app pointed at it and one account, Ana's, on it. */
    protected fun withServerAndAccount(block: (RespuestaIngreso) -> Unit) {
        server = StandInServer.start(0)
        try {
            AppState.baseUrl = server.baseUrl()
            val api = Red.api(server.baseUrl(), AppState.http)
            val cuenta = runBlocking {
                val politicas = api.politicas().data!!.filter { it.obligatoria == true }.map { it.uuid }
                api.registrar(mapOf(
                    "torokey" to "ana", "nombres" to "Ana", "correo" to "ana@example.com", "celular" to "3001112233",
                    "fecha_nacimiento" to "1990-05-01", "clave" to "Clave1234", "clave_confirmation" to "Clave1234", "politicas" to politicas,
                ))
            }
            block(cuenta)
        } finally {
            finish()
            server.stop()
        }
    }

    /** Opens [cuenta]'s session, as a log-in does. */
    protected fun signIn(cuenta: RespuestaIngreso) {
        AppState.session.token = cuenta.token
        AppState.session.refreshToken = cuenta.refreshToken
    }

    /** Beto's account on the server, made through his own client; returns his Api and uuid. */
    protected fun beto(): Pair<com.galbelia.app.datos.Api, String> = member("beto", "Beto", "3004445566")

    /** Another account on the server, made through its own client; returns its Api and uuid. */
    protected fun member(torokey: String, nombre: String, celular: String): Pair<com.galbelia.app.datos.Api, String> {
        val sesion = app.chat.PreferenceStore(org.robolectric.RuntimeEnvironment.getApplication())
        val beto = Red.api(AppState.baseUrl!!, Red.cliente(sesion) {})
        return beto to runBlocking {
            val politicas = beto.politicas().data!!.filter { it.obligatoria == true }.map { it.uuid }
            val r = beto.registrar(mapOf("torokey" to torokey, "nombres" to nombre, "correo" to "$torokey@example.com", "celular" to celular,
                "fecha_nacimiento" to "1990-05-01", "clave" to "Clave1234", "clave_confirmation" to "Clave1234", "politicas" to politicas))
            sesion.token = r.token; sesion.refreshToken = r.refreshToken
            beto.perfil().usuario!!.uuid!!
        }
    }

    /**
     * The identity of [api]'s account verified on the server through its KYC steps at [nivel], as
     * its registered names read (the surname set to "Ruiz"): data, both sides, proof of life.
     */
    protected fun verifyIdentity(api: com.galbelia.app.datos.Api, nivel: Int = 2) = runBlocking {
        val yo = api.actualizarPerfil(mapOf("apellidos" to "Ruiz")).usuario!!
        val e = mapOf("expediente_uuid" to api.iniciarKyc(mapOf("nivel" to nivel)).expedienteUuid!!)
        api.declararKyc(e + ("es_pep" to false))
        api.datosKyc(e + mapOf("tipo_documento" to "cedula", "numero" to "1020304050", "nombres" to yo.nombres, "apellidos" to "Ruiz", "fecha_nacimiento" to "1990-05-01"))
        val image = ByteArray(2048).toRequestBody("image/jpeg".toMediaType())
        fun part(name: String) = MultipartBody.Part.createFormData(name, "$name.jpg", image)
        for (side in listOf("frente", "reverso")) api.documentoKyc(e.values.first().toRequestBody(), side.toRequestBody(), part("archivo"))
        val vida = api.iniciarVida(e)
        api.videoVida(vida.sesionUuid!!, part("video"), part("miniatura"), "firma".toRequestBody(), vida.nonce!!.toRequestBody())
        org.junit.Assert.assertEquals("aprobado", api.enviarKyc(e).estado?.estado)
    }

    /** The authenticator app's code of now for the base32 [secreto], as the stand-in computes it. */
    protected fun totp(secreto: String): String {
        val routes = Class.forName("standin.server.AuthRoutes")
        val key = routes.getDeclaredMethod("base32Decode", String::class.java).apply { isAccessible = true }.invoke(null, secreto)
        val totp = routes.getDeclaredMethod("totp", ByteArray::class.java, Long::class.javaPrimitiveType).apply { isAccessible = true }
        return totp.invoke(null, key, System.currentTimeMillis() / 30_000) as String
    }

    /** Taps the field labelled [label] and types [text] into it, as the keyboard would. */
    protected fun type(activity: MainActivity, label: String, text: String) {
        node(activity, label).config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        node(activity, label).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    protected fun idleUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + timeoutMs
        while (!condition() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            // Compose draws its frames on the looper's clock: let it run a frame's time each turn.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            // Robolectric draws no frame, and Compose measures a node below the root only when it
            // draws (a lazy list's new items, say): measure and lay out each root as Compose's own
            // test rule does.
            // Every window's: the activity's and the sheets', dialogs' and popups' above it.
            android.view.WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
                .forEach { window -> roots(window).forEach(RootForTest::measureAndLayoutForTest) }
        }
    }

    private fun roots(view: View): List<RootForTest> = (if (view is RootForTest) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
}

/**
 * Creates the manifest's content providers as Android does when the app's process starts (Robolectric
 * leaves them until something asks for them): androidx.startup's, which starts ProcessLifecycleOwner.
 */
fun startProviders() {
    if (!androidx.startup.AppInitializer.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
            .isEagerlyInitialized(androidx.lifecycle.ProcessLifecycleInitializer::class.java)) {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.galbelia.app.androidx-startup")
    }
}
