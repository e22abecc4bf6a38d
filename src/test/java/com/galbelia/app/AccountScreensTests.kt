/*
 * Robolectric tests for the account tab's screens, one class per screen, each built on
 * AccountTabTestBase and run inside withServerAndAccount with the account it hands over (ana).
 * Each test drives the screen through its semantics nodes: it taps by shown text, types into a
 * labelled field and invokes click actions directly. It then checks the outcome on the server
 * through api calls wrapped in runBlocking, or in app.chat.ChatSettings and its prefs. Most steps
 * first wait with idleUntil on the same condition that the following assertion repeats, so a
 * condition that never becomes true fails with the assertion's message. Where a test sets up data
 * through api or a second member's API, signIn(ana) comes before those calls.
 */
package com.galbelia.app

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.AppState
import com.google.zxing.client.android.Intents
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Editar perfil" from the account tab. Each test a class, in a JVM of its own. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest : AccountTabTestBase() {

    @Test
    fun anEditedProfileIsKeptByTheServerAndShownOnTheTab() = withServerAndAccount { ana ->
        val activity = openFromAccountTab(ana, "Editar perfil")
        // Waits for the last field's label so the form is on screen before anything is typed into
        // it.
        idleUntil { "Frase fija (la ven en su perfil)" in shown() }
        type(activity, "Nombres", "Ana Maria")
        type(activity, "Frase fija (la ven en su perfil)", "Siempre puntual")
        tap("Guardar")
        // A local function, so each call fetches the profile from the server again and idleUntil
        // sees each new value.
        fun perfil() = runBlocking { api.perfil().usuario!! }
        // Waits on the bio, the field typed last, then checks the first names in the same saved
        // profile.
        idleUntil { perfil().bio == "Siempre puntual" }
        assertEquals("Ana Maria", perfil().nombres)
        // Taps the first accent by its content description; the server's colour is compared with
        // that accent's hex, ignoring letter case.
        val color = app.ui3.AccentPalette.ACCENTS.first()
        tapDescribed(color.name)
        idleUntil { perfil().perfilColor.equals(color.hex, ignoreCase = true) }
        assertTrue(perfil().perfilColor.equals(color.hex, ignoreCase = true))
        // Back on the account tab, the item is brought into view and the tab's name line must
        // start with the new first names.
        activity.onBackPressedDispatcher.onBackPressed()
        showOnAccountTab("Verificar identidad")
        assertTrue(shown().toString(), shown().any { it.startsWith("Ana Maria") })
    }
}

/** "Bloqueados" from the account tab. */
@RunWith(RobolectricTestRunner::class)
class BlockedPeopleTest : AccountTabTestBase() {

    @Test
    fun aBlockedPersonIsListedAndUnblockingRemovesThem() = withServerAndAccount { ana ->
        val (_, beto) = beto()
        signIn(ana)
        // Beto is blocked through the API before the screen opens, so the list loads with him
        // already in it.
        runBlocking { api.bloquear(mapOf("usuario_uuid" to beto)) }
        openFromAccountTab(ana, "Bloqueados")
        idleUntil { "Desbloquear" in shown() }
        assertTrue(shown().toString(), shown().any { it.startsWith("Beto") })
        tap("Desbloquear")
        // The button's absence means the row has left the list; orEmpty() then counts a null list
        // from the server as empty.
        idleUntil { "Desbloquear" !in shown() }
        assertTrue(runBlocking { api.bloqueados() }.data.orEmpty().isEmpty())
    }
}

/** "Mensajes destacados" and "Términos y autorizaciones" open from the account tab. */
@RunWith(RobolectricTestRunner::class)
class StarredAndTermsTest : AccountTabTestBase() {

    @Test
    fun theStarredMessagesAndTheTermsOpenFromTheirItems() = withServerAndAccount { ana ->
        val (betoApi, _) = beto()
        signIn(ana)
        runBlocking {
            // Beto opens a direct chat with Ana and sends a message, and Ana stars it through her
            // api, so the starred screen has exactly that message to show.
            val chat = betoApi.chatDirecto(mapOf("usuario_uuid" to ana.usuario!!.uuid!!)).chat!!.chatUuid!!
            val mensaje = betoApi.enviarMensaje(chat, mapOf("contenido" to "Nos vemos el lunes"))
            api.destacar(mensaje.uuid!!, mapOf("destacar" to true))
        }
        val activity = openFromAccountTab(ana, "Mensajes destacados")
        idleUntil { "Nos vemos el lunes" in shown() }
        assertTrue(shown().toString(), "Nos vemos el lunes" in shown())
        activity.onBackPressedDispatcher.onBackPressed()
        showOnAccountTab("Términos y autorizaciones")
        tap("Términos y autorizaciones")
        // The screen's heading is matched without the accent that the item's label carries.
        idleUntil { "Terminos y autorizaciones" in shown() }
        // The first policy title the server returns must appear on the terms screen.
        val titulo = runBlocking { api.politicas() }.data!!.first().titulo!!
        idleUntil { titulo in shown() }
        assertTrue(shown().toString(), titulo in shown())
    }
}

/** "Parlo Web" from the account tab: the computer's QR scanned, the link approved with its number, the session listed and closed. */
@RunWith(RobolectricTestRunner::class)
class ParloWebTest : AccountTabTestBase() {

    @Test
    fun aScannedComputerIsApprovedListedAndClosed() = withServerAndAccount { ana ->
        val activity = openFromAccountTab(ana, "Parlo Web")
        tap("Escanear código QR")
        // Finds the intent that the activity started for a result with the scanner's action.
        val scanner = startedForResult(activity, Intents.Scan.ACTION)
        val qr = "web-login-12345678"
        // Sends the fixed QR text back as a successful scan in the SCAN_RESULT extra.
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", qr))
        idleUntil { "Vincular navegador" in shown() }
        // The confirm button's label ends with the number the server issued for this QR, so
        // tapping it approves the link with the matching number.
        tap("Confirmar " + server.lastCodeFor(qr))
        idleUntil { runBlocking { api.sesionesWeb() }.data.orEmpty().isNotEmpty() }
        // single() fails unless exactly one web session exists.
        val sesion = runBlocking { api.sesionesWeb() }.data!!.single()
        assertEquals(true, sesion.activa)
        tap(sesion.uuid!!)
        tap("Cerrar sesión")
        // Closing leaves the session listed with activa false instead of removing it.
        idleUntil { runBlocking { api.sesionesWeb() }.data!!.single().activa == false }
        assertEquals(false, runBlocking { api.sesionesWeb() }.data!!.single().activa)
    }
}

/** "Privacidad" from the account tab: who sees the photo, with an exception for one contact. */
@RunWith(RobolectricTestRunner::class)
class PrivacyTest : AccountTabTestBase() {

    /** The first node on screen that shows [text] and takes a click (the photo's row comes first). */
    private fun tapFirst(text: String) {
        idleUntil { text in shown() }
        windows().flatMap { nodes(it, merged = true) }.first { n ->
            SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun thePhotosAudienceIsKeptWithAnExceptionForOneContact() = withServerAndAccount { ana ->
        val (_, beto) = beto()
        signIn(ana)
        runBlocking { api.agregarContacto(mapOf("usuario_uuid" to beto)) }
        // The exceptions open in a sheet, whose Popup checks its place each frame: frames only as the clock advances.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        openFromAccountTab(ana, "Privacidad")
        fun perfil() = runBlocking { api.perfil().usuario!! }
        tapFirst("Nadie")
        idleUntil { perfil().verFoto == "nadie" }
        tapFirst("Todos")
        idleUntil { perfil().verFoto == "todos" }
        // Opens the exceptions sheet for the photo audience.
        tapFirst("Excepto...")
        // Beto's row, once the contacts have loaded: its check box.
        idleUntil { windows().flatMap { nodes(it, merged = true) }.any { SemanticsProperties.ToggleableState in it.config } }
        // The only toggleable node is Beto's check box, since he is the only contact added.
        windows().flatMap { nodes(it, merged = true) }.first { SemanticsProperties.ToggleableState in it.config }
            .config[SemanticsActions.OnClick].action!!()
        tap("Guardar")
        idleUntil { runBlocking { api.excepciones("foto") }.data.orEmpty().isNotEmpty() }
        // The "foto" exceptions must hold Beto's uuid and nothing else.
        assertEquals(listOf(beto), runBlocking { api.excepciones("foto") }.data!!.map { it.usuarioUuid })
        assertEquals("todos", perfil().verFoto)
        // Who sees the statuses (the second row): "Todos" stays chosen once the profile has reloaded.
        fun estadoTodos() = windows().flatMap { nodes(it, merged = true) }.last { n ->
            SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Todos" }
        }
        estadoTodos().config[SemanticsActions.OnClick].action!!()
        idleUntil { estadoTodos().config.getOrNull(SemanticsProperties.Selected) == true }
        // Server value and selection state are compared as one pair, so a mismatch in either shows
        // both.
        assertEquals("todos" to true, perfil().privacidadEstado to estadoTodos().config.getOrNull(SemanticsProperties.Selected))
    }
}

/** "Seguridad" from the account tab: two-step verification turned on with the authenticator's code, then a new password; the next log-in takes both. */
@RunWith(RobolectricTestRunner::class)
class SecurityTest : AccountTabTestBase() {

    @Test
    fun twoStepVerificationAndANewPasswordAreAskedAtTheNextLogIn() = withServerAndAccount { ana ->
        openFromAccountTab(ana, "Seguridad")
        tap("Verificación en dos pasos")
        idleUntil { "Activar" in shown() }
        // The secret is the first shown text of 16 or more base32 characters (A–Z, 2–7); totp
        // derives the current code from it.
        val secreto = shown().first { it.matches(Regex("[A-Z2-7]{16,}")) }
        typeShown("Código", totp(secreto))
        tap("Activar")
        tap("Listo")
        tap("Cambiar clave")
        typeShown("Clave actual", "Clave1234")
        typeShown("Clave nueva", "Clave5678")
        tap("Guardar")
        // The field disappears once the password dialog has saved and closed.
        idleUntil { "Clave nueva" !in shown() }
        // A separate API client on the same base URL and HTTP client logs in without the app's
        // session.
        val fuera = com.galbelia.app.datos.Red.api(AppState.baseUrl!!, AppState.http)
        // runCatching turns a failed login into a Result, so each attempt can be checked with
        // isFailure or isSuccess.
        fun ingresar(vararg extra: Pair<String, Any?>) = runCatching { runBlocking { fuera.ingresar(mapOf("login" to "ana", *extra)) } }
        // With two-step on, the new password alone is refused; with the code added the same
        // password logs in.
        assertTrue(ingresar("clave" to "Clave5678").isFailure)
        assertTrue(ingresar("clave" to "Clave5678", "codigo_2fa" to totp(secreto)).isSuccess)
    }
}

/** "Contactos" from the account tab: the contacts listed, a person looked up and blocked from their profile. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest : AccountTabTestBase() {

    @Test
    fun theContactsAreListedAndAPersonLookedUpIsBlocked() = withServerAndAccount { ana ->
        val (_, beto) = beto()
        val (_, carla) = member("carla", "Carla", "3007778899")
        signIn(ana)
        runBlocking { api.agregarContacto(mapOf("usuario_uuid" to beto)) }
        val activity = openFromAccountTab(ana, "Contactos")
        idleUntil { "Beto" in shown() }
        type(activity, "ToroKey, correo o celular", "carla")
        tap("Buscar")
        tap("Carla")
        // A longer limit for the profile to load; if the button is still not shown, the screen is
        // scrolled to its end.
        idleUntil(5_000) { "Bloquear" in shown() }
        if ("Bloquear" !in shown()) scrollToEnd()
        tap("Bloquear")
        idleUntil { runBlocking { api.bloqueados() }.data.orEmpty().isNotEmpty() }
        // Only Carla is blocked; Beto stays a contact.
        assertEquals(listOf(carla), runBlocking { api.bloqueados() }.data!!.map { it.usuarioUuid })
    }
}

/** "Invitar a Parlo": the own code, then a code redeemed. */
@RunWith(RobolectricTestRunner::class)
class InvitationsTest : AccountTabTestBase() {

    @Test
    fun theInviteCodeShowsAndAnotherCodeIsRedeemed() = withServerAndAccount { ana ->
        val (betoApi, _) = beto()
        signIn(ana)
        // Both codes are read from the server before the screen opens, so the checks can use them.
        val deBeto = runBlocking { betoApi.misInvitaciones().codigo!! }
        val propio = runBlocking { api.misInvitaciones().codigo!! }
        val activity = openFromAccountTab(ana, "Invitar a Parlo")
        idleUntil { "Código de quien le invitó" in shown() }
        assertTrue(shown().toString(), shown().any { propio in it })
        // Its own code is refused with the server's message.
        type(activity, "Código de quien le invitó", propio)
        tap("Agregar código")
        // Redeeming one's own code shows the server's message.
        idleUntil { "No puede usar su propio codigo" in shown() }
        assertTrue(shown().toString(), "No puede usar su propio codigo" in shown())
        type(activity, "Código de quien le invitó", deBeto)
        tap("Agregar código")
        idleUntil { "Usted llegó con el código $deBeto." in shown() }
        assertTrue(shown().toString(), shown().any { it.startsWith("Listo: le invitó @") })
        // The redemption shows up in Beto's invited count.
        assertEquals(1, runBlocking { betoApi.misInvitaciones().invitados })
    }
}

/** "Datos y almacenamiento": the download choice kept after reopening, and the cache cleared. */
@RunWith(RobolectricTestRunner::class)
class StorageTest : AccountTabTestBase() {

    @Test
    fun theDownloadChoiceIsKeptAndTheCacheIsCleared() = withServerAndAccount { ana ->
        val activity = openFromAccountTab(ana, "Datos y almacenamiento")
        // A 4096-byte file in the cache gives the clear step something to free.
        java.io.File(activity.cacheDir, "temporal.bin").writeBytes(ByteArray(4096))
        idleUntil { "Fotos en alta calidad" in shown() }
        tap("Solo con Wi-Fi")
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { "Fotos en alta calidad" !in shown() }
        showOnAccountTab("Datos y almacenamiento")
        tap("Datos y almacenamiento")
        idleUntil { "Fotos en alta calidad" in shown() }
        // The choice is kept as "wifi" both in the live setting and under the prefs key
        // "descarga_auto".
        assertEquals("wifi", app.chat.ChatSettings.autoDownload.value)
        assertEquals("wifi", app.chat.ChatSettings.prefs.getString("descarga_auto", null))
        tap("Liberar espacio")
        tap("Borrar")
        idleUntil { "Listo. Se libero espacio." in shown() }
        // orEmpty() treats a null listing as empty; the cache must hold no files after "Borrar".
        assertTrue(activity.cacheDir.listFiles().orEmpty().isEmpty())
    }
}

/** "Apariencia": the black theme chosen is kept after reopening. */
@RunWith(RobolectricTestRunner::class)
class AppearanceTest : AccountTabTestBase() {

    @Test
    fun theChosenThemeIsKeptAfterReopening() = withServerAndAccount { ana ->
        val activity = openFromAccountTab(ana, "Apariencia")
        // This note shows only while "Negro" is chosen, so its presence marks the chosen theme.
        val nota = "Negro puro: ahorra batería en pantallas AMOLED. Las tarjetas se separan con bordes del color elegido."
        tap("Negro")
        idleUntil { nota in shown() }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { nota !in shown() }
        showOnAccountTab("Apariencia")
        tap("Apariencia")
        idleUntil { nota in shown() }
        assertTrue(shown().toString(), nota in shown())
        assertEquals("negro", app.chat.ChatSettings.prefs.getString("tema", null))
    }
}

/** "Notificaciones": the "muuu" sound switch is kept after reopening. */
@RunWith(RobolectricTestRunner::class)
class NotificationSoundTest : AccountTabTestBase() {

    /**
     * The first toggleable node on the notifications screen is taken as the sound switch.
     */
    private fun soundSwitch() = windows().flatMap { nodes(it, merged = true) }.first { SemanticsProperties.ToggleableState in it.config }

    @Test
    fun theSoundChoiceIsKeptAfterReopening() = withServerAndAccount { ana ->
        val activity = openFromAccountTab(ana, "Notificaciones")
        idleUntil { "Sonido \"muuu\" en los mensajes" in shown() }
        assertEquals(androidx.compose.ui.state.ToggleableState.Off, soundSwitch().config[SemanticsProperties.ToggleableState])
        soundSwitch().config[SemanticsActions.OnClick].action!!()
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { "Sonido \"muuu\" en los mensajes" !in shown() }
        showOnAccountTab("Notificaciones")
        tap("Notificaciones")
        idleUntil { "Sonido \"muuu\" en los mensajes" in shown() }
        assertEquals(androidx.compose.ui.state.ToggleableState.On, soundSwitch().config[SemanticsProperties.ToggleableState])
        // The pref defaults to false here, so only a stored true passes.
        assertTrue(app.chat.ChatSettings.prefs.getBoolean("sonido_muuu", false))
    }
}
