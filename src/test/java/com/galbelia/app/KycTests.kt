package com.galbelia.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import app.chat.AppHelpers
import app.chat.AppState
import com.galbelia.app.datos.Red
import com.galbelia.app.datos.RespuestaIngreso
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.camera.CameraImage

/** The account tab's screens' helpers: Ana (surname Ruiz) signed in, her phone's key registered, an account tab item opened. */
abstract class AccountTabTestBase : ChatTestBase() {

    protected val api get() = Red.api(AppState.baseUrl!!, AppState.http)

    protected fun openFromAccountTab(cuenta: RespuestaIngreso, item: String): MainActivity {
        TestKeyStore.install()
        signIn(cuenta)
        runBlocking {
            api.actualizarPerfil(mapOf("apellidos" to "Ruiz"))
            AppHelpers.keys.registerDevice()
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = start()
        showOnAccountTab(item)
        tap(item)
        return activity
    }

    /** Taps the account tab until its [item] shows: the tab bar shows before the main tabs settle. */
    protected fun showOnAccountTab(item: String) {
        val until = System.currentTimeMillis() + 40_000
        while (item !in shown() && System.currentTimeMillis() < until) {
            if ("Editar perfil" in shown()) scrollToEnd() else tap("Cuenta")
            idleUntil(3_000) { item in shown() }
        }
    }

    protected fun estado() = runBlocking { api.kyc().estado!! }

    /** The activity [activity] started for a result with [action], once it has (the others it started are passed over). */
    protected fun startedForResult(activity: MainActivity, action: String): org.robolectric.shadows.ShadowActivity.IntentForResult {
        var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil {
            while (found == null) found = (shadowOf(activity).nextStartedActivityForResult ?: break).takeIf { it.intent.action == action }
            found != null
        }
        return found!!
    }
}

/** Identity verification's status: the level and the next step. Each test a class, in a JVM of its own. */
@RunWith(RobolectricTestRunner::class)
class KycStatusTest : AccountTabTestBase() {

    @Test
    fun theStatusShowsTheLevelAndTheNextStep() = withServerAndAccount { ana ->
        openFromAccountTab(ana, "Verificar identidad")
        idleUntil { "Iniciar verificacion" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("Nivel 0", "sin_iniciar", "Iniciar verificacion")))
    }
}

@RunWith(RobolectricTestRunner::class)
class KycRequiredFieldTest : AccountTabTestBase() {

    @Test
    fun aRequiredFieldLeftEmptyIsToldAndNothingIsSent() = withServerAndAccount { ana ->
        openFromAccountTab(ana, "Verificar identidad")
        tap("Iniciar verificacion")
        tap("Continuar")
        tap("Guardar datos")
        idleUntil { shown().any { it.startsWith("Complete los campos") } }
        assertTrue(shown().toString(), "Complete los campos obligatorios: Tipo de documento, Numero del documento" in shown())
        assertFalse(estado().datosRegistrados == true)
    }
}

@RunWith(RobolectricTestRunner::class)
class KycRestartTest : AccountTabTestBase() {

    @Test
    fun restartingReturnsTheFileToItsFirstStep() = withServerAndAccount { ana ->
        openFromAccountTab(ana, "Verificar identidad")
        tap("Iniciar verificacion")
        tap("Continuar")
        idleUntil { "Guardar datos" in shown() }
        val first = estado().expedienteUuid
        tap("Reiniciar verificacion")
        idleUntil { "Declaraciones" in shown() }
        assertTrue(shown().toString(), "Guardar datos" !in shown())
        assertFalse(estado().declaracionesCompletas == true)
        assertTrue(estado().expedienteUuid != first)
    }
}

/** The whole verification from the account tab: declarations, data, the document's sides, the proof of life, submitted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KycFlowTest : AccountTabTestBase() {

    /** The camera sees a sharp, evenly lit page: grey noise, so its photos pass the blur check and weigh enough. */
    private fun aSharpDocument() {
        val random = java.util.Random(7)
        CameraImage.bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply {
            setPixels(IntArray(640 * 480) { val v = 60 + random.nextInt(140); android.graphics.Color.rgb(v, v, v) }, 0, 640, 0, 0, 640, 480)
        }
    }

    private fun photograph(button: String) {
        tap(button)
        idleUntil { "Revise la foto" in shown() }
        tap(if ("Usar esta foto" in shown()) "Usar esta foto" else "Usar de todas formas")
    }

    @Test
    fun aVerifiedIdentityRaisesTheLevelAndTheAccountTabReadsVerified() = withServerAndAccount { ana ->
        aSharpDocument()
        val activity = openFromAccountTab(ana, "Verificar identidad")
        tap("Iniciar verificacion")
        tap("Continuar")
        tap("Cedula de ciudadania")
        type(activity, "Numero del documento", "1020304050")
        tap("Guardar datos")
        photograph("Fotografiar el frente")
        photograph("Fotografiar el reverso")
        tap("Grabar prueba de vida")
        // The camera app records the video into the file the app gave it.
        val camera = startedForResult(activity, android.provider.MediaStore.ACTION_VIDEO_CAPTURE)
        val output = camera.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        val video = File(File(activity.cacheDir, "camara"), output.lastPathSegment!!)
        CameraImage.writeJpeg(video)
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        tap("Enviar verificacion")
        idleUntil { "Aprobado" in shown() }
        assertEquals(2, estado().nivelKyc)
        assertEquals("aprobado", estado().estado)
        activity.onBackPressedDispatcher.onBackPressed()
        showOnAccountTab("Verificada")
        assertTrue(shown().toString(), "Verificada" in shown())
    }
}

/** The carné from the account tab, and another person's read from its QR. */
@RunWith(RobolectricTestRunner::class)
class CarneTest : AccountTabTestBase() {

    @Test
    fun aVerifiedCarneShowsItsQrAndAScannedCarneShowsItsPerson() = withServerAndAccount { ana ->
        signIn(ana)
        verifyIdentity(api)
        val (betoApi, _) = beto()
        val token = runBlocking { betoApi.crearCarne().token!! }
        val activity = openFromAccountTab(ana, "Carné verificado")
        tap("Mostrar mi carné")
        idleUntil { "Generar otro" in shown() }
        // Its real time left: the stand-in's carné lasts ten minutes.
        assertTrue(shown().toString(), shown().any { it == "Vence en 10:00" || it.startsWith("Vence en 9:") })
        // One made when the server's clock reads 700 s earlier is already past its time.
        val reloj = java.net.URL("http://127.0.0.1:${server.port()}/standin/clock").openConnection() as java.net.HttpURLConnection
        reloj.requestMethod = "POST"
        reloj.doOutput = true
        reloj.outputStream.use { it.write("""{"avanzar_seg":-700}""".toByteArray()) }
        assertEquals(200, reloj.responseCode)
        tap("Generar otro")
        idleUntil { "El carné venció. Genere otro cuando lo vaya a mostrar." in shown() }
        assertTrue(shown().toString(), "El carné venció. Genere otro cuando lo vaya a mostrar." in shown())
        tap("Revisar el carné de otra persona")
        val scanner = startedForResult(activity, com.google.zxing.client.android.Intents.Scan.ACTION)
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "galbelia://carne/$token"))
        idleUntil { "Escribirle" in shown() }
        assertTrue(shown().toString(), shown().any { it.contains("Beto") })
    }

}

/** "¿Es quien dice ser?" from the account tab. */
@RunWith(RobolectricTestRunner::class)
class IdentityCheckTest : AccountTabTestBase() {

    @Test
    fun aVerifiedPersonsPhoneReadsVerifiedAndAnUnknownOneIsNotFound() = withServerAndAccount { ana ->
        val (betoApi, _) = beto()
        verifyIdentity(betoApi)
        val activity = openFromAccountTab(ana, "¿Es quien dice ser?")
        idleUntil { "Celular (ej. 300 123 4567)" in shown() }
        type(activity, "Celular (ej. 300 123 4567)", "3004445566")
        tap("Revisar")
        idleUntil { "Es una persona verificada" in shown() }
        type(activity, "Celular (ej. 300 123 4567)", "3009998877")
        tap("Revisar")
        idleUntil { "No encontramos una persona con ese dato" in shown() }
        assertTrue(shown().toString(), "Es una persona verificada" !in shown())
    }
}
