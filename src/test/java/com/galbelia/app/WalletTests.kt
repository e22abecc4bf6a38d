/*
 * Drives the wallet screens end to end against the test server. WalletTestBase signs the main
 * account in, funds it, registers the device key and brings up the money tab; each subclass then
 * taps through one flow and checks balances or records through the API. Screens show amounts with
 * a decimal comma, as in "-10,00 USDT", while the API returns them with a point, as in "10.00",
 * and the tests assert both forms.
 */
package com.galbelia.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chat.AppHelpers
import app.chat.AppState
import com.galbelia.app.datos.Red
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.json.JSONObject

/** The wallet's helpers: Ana signed in on the money tab, and the send form. One test a class, each in a JVM of its own. */
abstract class WalletTestBase : ChatTestBase() {


    /**
     * A getter, so each use reads AppState.baseUrl and AppState.http as they are at that moment;
     * it throws if baseUrl is unset.
     */
    protected val api get() = Red.api(AppState.baseUrl!!, AppState.http)

    /** Ana signed in with [deposito] USDT, on the wallet tab. */
    protected fun wallet(cuenta: com.galbelia.app.datos.RespuestaIngreso, deposito: String = "25"): MainActivity {
        // The key store must exist before the device key is registered and before any signed
        // operation.
        TestKeyStore.install()
        signIn(cuenta)
        // The deposit runs after signIn so it credits this account, whose USDT balance then equals
        // deposito.
        runBlocking { api.depositar(mapOf("activo" to "USDT", "monto" to deposito)) }
        // This phone's key, registered as the main tabs register it, before they open.
        runBlocking { AppHelpers.keys.registerDevice() }
        val activity = start()
        // The money tab reads "Billetera" once the server's configuration has loaded.
        idleUntil(60_000) { "Billetera" in shown() }
        // The tab bar shows before the main tabs settle: tap the money tab until the wallet shows.
        val until = System.currentTimeMillis() + 40_000
        // Repeats the tap, waiting up to 3 seconds each time, for at most 40 seconds in all; if
        // "Enviar" never shows, the loop just ends and later taps fail.
        while ("Enviar" !in shown() && System.currentTimeMillis() < until) {
            tap("Billetera")
            idleUntil(3_000) { "Enviar" in shown() }
        }
        return activity
    }

    /** Ana, with 25 USDT, opens the send form from the wallet and picks Beto. */
    protected fun openSendForm(cuenta: com.galbelia.app.datos.RespuestaIngreso): MainActivity {
        val activity = wallet(cuenta)
        tap("Enviar")
        // The recipient field's label is the signal that the send form has opened.
        idleUntil { "ToroKey, correo o celular" in texts(activity) }
        type(activity, "ToroKey, correo o celular", "beto")
        tap("Buscar")
        // The lookup's result line confirms the recipient before the asset is picked.
        idleUntil { "@beto · sin verificar" in shown() }
        tap("USDT")
        return activity
    }

    /**
     * Reads the available USDT balance as the server's two-decimal string, such as "25.00"; first
     * throws if the account has no USDT entry.
     */
    protected fun usdt(api: com.galbelia.app.datos.Api) = runBlocking { api.saldos().data!!.first { it.activo == "USDT" }.disponible }
}

@RunWith(RobolectricTestRunner::class)
class WalletTransferTest : WalletTestBase() {
    @Test
    fun aTransferMovesTheMoneyFromOneAccountToTheOtherAndOpensItsReceipt() = withServerAndAccount { ana ->
        val (betoApi, _) = beto()
        val activity = openSendForm(ana)
        type(activity, "Monto", "10")
        tap("Continuar")
        tap("Confirmar y enviar")
        idleUntil { "Referencia" in shown() }
        // The receipt shows the amount negative for the sender, in display format.
        assertTrue(shown().toString(), shown().containsAll(listOf("Comprobante", "-10,00 USDT", "@beto")))
        assertEquals("10.00", usdt(betoApi))
        // 25 deposited minus 10 sent leaves 15.00, and the recipient holds the 10.00 received.
        assertEquals("15.00", usdt(api))
    }
}

@RunWith(RobolectricTestRunner::class)
class WalletOverdraftTest : WalletTestBase() {
    @Test
    fun anAmountAboveTheBalanceIsRefusedWithTheServersMessage() = withServerAndAccount { ana ->
        beto()
        val activity = openSendForm(ana)
        type(activity, "Monto", "100")
        tap("Continuar")
        // 100 is above the 25 funded, so the server refuses it at "Continuar" and its message is
        // shown.
        idleUntil { "Saldo insuficiente" in shown() }
        assertTrue(shown().toString(), "Saldo insuficiente" in shown())
        // The refused transfer leaves the balance untouched.
        assertEquals("25.00", usdt(api))
    }
}

@RunWith(RobolectricTestRunner::class)
class WalletSpendingTest : WalletTestBase() {
    @Test
    fun theSpendingSummaryShowsTheMonthsTotals() = withServerAndAccount { ana ->
        wallet(ana)
        tap("Resumen")
        idleUntil { "Recibido" in shown() }
        // The only movement this month is the 25 deposit, which shows under received.
        assertTrue(shown().toString(), shown().containsAll(listOf("Resumen de gastos", "Recibido", "25,00 USDT", "Enviado", "Comisiones")))
    }
}

@RunWith(RobolectricTestRunner::class)
class WalletPaymentLinkTest : WalletTestBase() {
    @Test
    fun aPaymentLinkOpensTheSendFormForItsRecipientAndAmount() = withServerAndAccount { ana ->
        beto()
        signIn(ana)
        // The link's query fills recipient, amount, asset and note, opening the send form directly
        // without the wallet tab.
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse("galbelia://pagar?torokey=beto&monto=7&activo=USDT&nota=pan")))
        idleUntil { "@beto · sin verificar" in shown() }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Enviar dinero", "@beto · sin verificar", "7", "pan")))
    }
}

@RunWith(RobolectricTestRunner::class)
class WalletQrScanTest : WalletTestBase() {
    @Test
    fun aScannedPaymentCodeOpensTheSendFormForItsRecipient() = withServerAndAccount { ana ->
        beto()
        val activity = wallet(ana)
        // Beto's QR, as his "Mi codigo QR" draws it, read back from its image.
        val qr = AppHelpers.encodeQrBitmap(300, "galbelia://pagar?torokey=beto&monto=4&activo=USDT")
        // Copies the bitmap row by row into ARGB ints for ZXing's luminance source.
        val pixels = IntArray(300 * 300).also { qr.getPixels(it, 0, 300, 0, 0, 300, 300) }
        // Decoding the drawn image checks that the bitmap holds the link, and gives the text a
        // scanner would return.
        val leido = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(300, 300, pixels)))).text
        tap("Escanear")
        // Tapping "Escanear" starts the scanner for a result; the test takes that launch and
        // answers it.
        val escaner = shadowOf(activity).nextStartedActivityForResult
        // The decoded text goes back in the SCAN_RESULT extra, as a scanner returns it.
        shadowOf(activity).receiveResult(escaner.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", leido))
        idleUntil { "@beto · sin verificar" in shown() }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Enviar dinero", "@beto · sin verificar", "4")))
    }
}

@RunWith(RobolectricTestRunner::class)
class WalletScheduledTest : WalletTestBase() {
    @Test
    fun aScheduledPaymentIsCreatedListedAndCancelled() = withServerAndAccount { ana ->
        beto()
        val activity = wallet(ana)
        tap("Programados")
        tap("Programar un pago")
        idleUntil { "ToroKey, correo o celular" in texts(activity) }
        type(activity, "ToroKey, correo o celular", "beto")
        tap("Buscar")
        idleUntil { "@beto · sin verificar" in shown() }
        type(activity, "Monto", "5")
        tap("Programar")
        // "Proximo:" is only part of a row's text, so the shown strings are joined before
        // searching.
        idleUntil { "Proximo:" in shown().joinToString() }
        // The new schedule is listed at 5,00 USDT and monthly, a frequency the test never picked.
        assertTrue(shown().toString(), shown().any { "5,00 USDT" in it && "Mensual" in it })
        tap("Beto")
        tap("Cancelar pago programado")
        idleUntil { "Sin pagos programados" in shown() }
        assertTrue(shown().toString(), "Sin pagos programados" in shown())
        // After cancelling, the server lists no scheduled payments for the account.
        assertEquals(emptyList<Any>(), runBlocking { api.programados().data!! })
    }
}

@RunWith(RobolectricTestRunner::class)
class WalletPreparedPaymentTest : WalletTestBase() {
    @Test
    fun aDueScheduledPaymentWaitsAsPreparedAndIsCancelledFromItsList() = withServerAndAccount { ana ->
        val (_, beto) = beto()
        signIn(ana)
        runBlocking {
            api.depositar(mapOf("activo" to "USDT", "monto" to "10"))
            // A one-time payment dated today in UTC, so it is already due when the app starts.
            api.crearProgramado(mapOf("destinatario_uuid" to beto, "activo" to "USDT", "monto" to "4", "frecuencia" to "unica", "fecha" to java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString()))
        }
        start()
        // "Ver" opens the prepared payments that await confirmation.
        tap("Ver")
        idleUntil { "Para Beto" in shown() }
        tap("Cancelar")
        idleUntil { "No tiene pagos preparados por confirmar." in shown() }
        // Cancelling keeps the record, with estado "cancelado", instead of removing it.
        assertEquals("cancelado", runBlocking { api.pagosPreparados().data!!.single().estado })
    }
}

@RunWith(RobolectricTestRunner::class)
class WalletDepositTest : WalletTestBase() {
    @Test
    fun aDepositFromTheReloadTabRaisesTheBalance() = withServerAndAccount { ana ->
        val activity = wallet(ana)
        tap("Recargar")
        idleUntil { "Recargar desde una billetera externa" in shown() }
        tap("USDT · Tron (TRC-20)")
        type(activity, "Monto en USDT", "30")
        tap("Generar datos de recarga")
        // The deposit instructions appear as a line beginning with "Envie".
        idleUntil { shown().any { it.startsWith("Envie") } }
        // The 25 from wallet() plus the 30 entered gives 55.00, so generating the deposit data
        // credits the balance at once.
        assertEquals("55.00", usdt(api))
    }
}

@RunWith(RobolectricTestRunner::class)
class WalletRequestPaidTest : WalletTestBase() {
    @Test
    fun aReceivedRequestIsPaidFromCharges() = withServerAndAccount { ana ->
        val (betoApi, _) = beto()
        // The request asks the main account, by its uuid, for 12 USDT.
        runBlocking { betoApi.solicitarPago(mapOf("pagador_uuid" to ana.usuario!!.uuid, "activo" to "USDT", "monto" to "12", "mensaje" to "almuerzo")) }
        wallet(ana)
        tap("Cobros")
        tap("Pagar")
        tap("Continuar")
        tap("Confirmar y enviar")
        idleUntil { "Referencia" in shown() }
        // Paying marks the request "pagada" and credits the requester with 12.00.
        assertEquals("pagada", runBlocking { betoApi.solicitudes().data!!.single().estado })
        assertEquals("12.00", usdt(betoApi))
    }
}

/** In a JVM of its own: a group's attachment menu makes a poll, and splits a bill among the members. */
@RunWith(RobolectricTestRunner::class)
class ChatGroupMenuTest : WalletTestBase() {
    @Test
    fun aPollIsMadeAndABillSplitFromTheGroupsMenu() = withServerAndAccount { ana ->
        val (betoApi, beto) = beto()
        val (carlaApi, carla) = member("carla", "Carla", "3007778899")
        signIn(ana)
        val grupo = runBlocking {
            // Creates a three-member group and posts one message, so the chat has content to wait
            // on.
            api.crearGrupo(mapOf("titulo" to "Cena", "miembros" to listOf(beto, carla))).chat!!.chatUuid!!.also { api.enviarMensaje(it, mapOf("contenido" to "Hola")) }
        }
        runBlocking { api.depositar(mapOf("activo" to "USDT", "monto" to "1")) }
        ShadowChoreographer.setPaused(true)
        start()
        tap("Cena")
        // "Billetera" disappearing shows the chat has replaced the tab bar, and "Hola" shows its
        // messages have loaded.
        idleUntil { "Billetera" !in shown() && "Hola" in shown() }
        tapDescribed("Adjuntar")
        tap("Encuesta")
        typeShown("Pregunta", "¿Pizza?")
        typeShown("Opción 1", "Sí")
        typeShown("Opción 2", "No")
        tap("Crear encuesta")
        idleUntil { "¿Pizza?" in shown() }
        // Read from another member's side, the poll is the only message of type "encuesta", and
        // its JSON content keeps the question.
        assertEquals("¿Pizza?", JSONObject(runBlocking { betoApi.mensajes(grupo, null) }.data!!.single { it.tipo == "encuesta" }.contenido!!).getString("pregunta"))

        tapDescribed("Adjuntar")
        tap("Dividir cuenta")
        tap("Beto")
        tap("Carla")
        typeShown("Total de la cuenta", "30")
        // With two members chosen and a total of 30, each person pays 10,00, so the sender's own
        // share counts in the split.
        idleUntil { "Cada persona paga 10,00 USDT" in shown() }
        tap("Enviar 2 cobros")
        // The button goes away once the charges have been sent.
        idleUntil { "Enviar 2 cobros" !in shown() }
        // Each chosen member reads a charge of their share in the group's chat.
        for ((otroApi, otro) in listOf(betoApi to beto, carlaApi to carla)) {
            // Each member finds the charge meant for them by the deudor_uuid in the message's
            // metadata.
            val cobro = runBlocking { otroApi.mensajes(grupo, null).data!!.single { it.metadatos?.asJsonObject?.get("deudor_uuid")?.asString == otro } }
            val md = cobro.metadatos!!.asJsonObject
            // Metadata amounts use a decimal point, and each charge starts out pending.
            assertEquals("10.00" to "pendiente", md["monto"].asString to md["estado"].asString)
        }
    }
}

/** In a JVM of its own: "Enviar dinero" in a chat's attachment menu opens the send form to the chat's person, and the money reaches him. */
@RunWith(RobolectricTestRunner::class)
class ChatSendMoneyTest : WalletTestBase() {
    @Test
    fun moneySentFromTheChatReachesThePerson() = withServerAndAccount { ana ->
        TestKeyStore.install()
        openChatWithBeto(ana) { api.depositar(mapOf("activo" to "USDT", "monto" to "25")) }
        // This phone's key, registered for the signed-in user (the tabs' own registration stops when the chat opens).
        runBlocking { AppHelpers.keys.registerDevice() }
        tapDescribed("Adjuntar")
        tap("Enviar dinero")
        idleUntil { "@beto · sin verificar" in shown() }
        tap("USDT")
        typeShown("Monto", "10")
        tap("Continuar")
        tap("Confirmar y enviar")
        idleUntil { "Referencia" in shown() }
        // The latest toast is added to the failure text, so a refusal shown only as a toast
        // appears in the report.
        assertTrue(shown().toString() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), "Referencia" in shown())
        assertEquals("10.00", usdt(betoApi))
    }
}

@RunWith(RobolectricTestRunner::class)
class WalletWithdrawalTest : WalletTestBase() {
    /** Ana's identity verified on the server through its KYC steps (withdrawals need it). */
    private fun verifyIdentity(ana: com.galbelia.app.datos.RespuestaIngreso) {
        signIn(ana)
        verifyIdentity(api, nivel = 1)
    }

    @Test
    fun aWithdrawalIsQuotedSignedAndCancelledBackToTheBalance() = withServerAndAccount { ana ->
        verifyIdentity(ana)
        val activity = wallet(ana)
        tap("Recargar")
        tap("Retirar")
        tap("Agregar direccion")
        tap("USDT · Tron (TRC-20)")
        // A 34-character address beginning with "T".
        type(activity, "Direccion", "T" + "1".repeat(33))
        tap("Guardar")
        idleUntil { "Direccion guardada." in shown() }
        // The saved address is offered as a radio button in whichever window shows it; picking it
        // brings up the amount field.
        val radio = { windows().flatMap { nodes(it, merged = true) }.firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton } }
        // Waits until the saved addresses have rendered.
        idleUntil { radio() != null }
        radio()!!.config[SemanticsActions.OnClick].action!!()
        idleUntil { "Monto en USDT" in shown() }
        type(activity, "Monto en USDT", "10")
        tap("Continuar")
        tap("Confirmar y firmar retiro")
        // The withdrawal is held as "en_espera", which still allows it to be cancelled.
        idleUntil { "Retiro solicitado (en_espera). Le avisaremos cuando se envie." in shown() }
        // From 25.00, withdrawing 10 leaves 14.00, so 1.00 beyond the amount is held along with
        // it.
        assertEquals("14.00", usdt(api))
        tap("Cancelar")
        tap("Cancelar retiro")
        idleUntil { "Retiro cancelado. El dinero volvio a su saldo." in shown() }
        // Cancelling returns all 11.00, amount and extra alike, bringing the balance back to
        // 25.00.
        assertEquals("25.00", usdt(api))
    }
}
