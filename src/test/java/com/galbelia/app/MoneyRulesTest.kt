/*
 * Runs the wallet's and the ledger's money helpers on the plain JVM. It covers amount normalizers
 * and formatters, balance and entry texts, status and type labels, the request bodies two senders
 * build, the running mark of a ledger action, and LoanMessageParser's reading of amounts, intents
 * and due dates in chat text. The senders are checked through a reflection proxy of Api that
 * records each body instead of reaching a server, so the tests can compare the exact map sent.
 */
package com.galbelia.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.chat.AppException
import app.chat.KeyAction
import app.chat.LoanMessageParser
import app.ledger.ui.annotarCoroutine
import app.ledger.ui.ejecutarAccion
import app.ledger.ui.formatearMontoEditable
import app.ledger.ui.formatearPesos
import app.ledger.ui.normalizarMonto
import app.ledger.ui.resumenSaldo
import app.ledger.ui.textoRelacion
import app.ui.screens.ScheduledTransferLambda
import app.ui.screens.movementTypeLabel
import app.ui.screens.normalizeAmount
import app.ui.screens.statusLabel
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.UsuarioEncontrado
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The money rules of the wallet and the ledger that need no Android: amounts, labels, entries. */
class MoneyRulesTest {

    /**
     * Wallet amounts: the text is trimmed, a comma becomes the decimal point, and a dot stays a
     * decimal point. So "10.500" keeps its three decimals, and mixed separators are refused. 18
     * integer digits pass.
     */
    @Test
    fun theWalletAmountAcceptsAPositivePlainDecimalWithACommaAndKeepsItsDigits() {
        assertEquals("12.50", normalizeAmount(" 12,50 "))
        assertEquals("10.500", normalizeAmount("10.500"))
        assertNull("thousands separators", normalizeAmount("1.000,50"))
        assertNull("zero", normalizeAmount("0.00"))
        assertNull("sign", normalizeAmount("-5"))
        assertNull("exponent", normalizeAmount("1e3"))
        assertNull("19 integer digits", normalizeAmount("1234567890123456789"))
        assertEquals("123456789012345678", normalizeAmount("123456789012345678"))
        assertNull("blank", normalizeAmount("  "))
    }

    /**
     * Ledger amounts read the other way. "$", spaces and dots are dropped, so "20.5" becomes 205,
     * and a comma marks at most two decimals. 12 integer digits pass, 13 do not.
     */
    @Test
    fun theLedgerAmountReadsDotsAsThousandsAndACommaAsTheDecimalMark() {
        assertEquals("20000", normalizarMonto("\$20.000"))
        assertEquals("20.5", normalizarMonto("20,5"))
        assertEquals("205", normalizarMonto("20.5"))
        assertEquals("1500", normalizarMonto(" \$ 1 500 "))
        assertNull("zero", normalizarMonto("0,00"))
        assertNull("three decimals", normalizarMonto("1,234"))
        assertNull("13 integer digits", normalizarMonto("1234567890123"))
        assertEquals("123456789012", normalizarMonto("123456789012"))
        assertNull("not a number", normalizarMonto("abc"))
    }

    /**
     * The sign is dropped, and cents are shown with a comma only when nonzero. 2000.999 rounds up
     * to 2001. Zero, empty, non-numeric or null input gives null.
     */
    @Test
    fun anEditableLedgerAmountIsPositiveWithCommaCentsOnlyWhenThereAreCents() {
        assertEquals("2000", formatearMontoEditable("2000"))
        assertEquals("2000", formatearMontoEditable("2000.00"))
        assertEquals("2000,50", formatearMontoEditable(" 2000.5 "))
        assertEquals("2000,05", formatearMontoEditable("2000.05"))
        assertEquals("2000,50", formatearMontoEditable("-2000.5"))
        assertEquals("cents that round to a whole peso carry", "2001", formatearMontoEditable("2000.999"))
        assertNull(formatearMontoEditable("0"))
        assertNull(formatearMontoEditable(""))
        assertNull(formatearMontoEditable("abc"))
        assertNull(formatearMontoEditable(null))
    }

    /**
     * Dots group thousands after "$" and the sign is dropped. Non-numeric or null input shows $0.
     * 1234.996 rounds to 1235.00, so no cents are printed.
     */
    @Test
    fun pesosAreGroupedByThousandsWithoutSignAndWithCentsOnlyWhenNonzero() {
        assertEquals("\$1.234.567", formatearPesos("1234567"))
        assertEquals("\$123.456", formatearPesos("123456"))
        assertEquals("\$999", formatearPesos("999"))
        assertEquals("\$1.234,50", formatearPesos("1234.5"))
        assertEquals("\$1.234", formatearPesos("1234.00"))
        assertEquals("\$0,07", formatearPesos("0.07"))
        assertEquals("cents that round to a whole peso carry", "\$1.235", formatearPesos("1234.996"))
        assertEquals("\$50", formatearPesos("-50"))
        assertEquals("\$0", formatearPesos(null))
        assertEquals("\$0", formatearPesos("n/a"))
    }

    /**
     * A negative balance means the user owes the other person, and a positive one the reverse.
     * Zero, null and unparseable text all read as settled. Only the first of the returned pair is
     * checked.
     */
    @Test
    fun anAccountBalanceReadsFromTheUsersSide() {
        assertEquals("Usted le debe \$1.500 a Beto", resumenSaldo("-1500", "Beto").first)
        assertEquals("Beto le debe \$2.000,50", resumenSaldo("2000.5", "Beto").first)
        assertEquals("Estan a paz y salvo", resumenSaldo("0.00", "Beto").first)
        assertEquals("Estan a paz y salvo", resumenSaldo(null, "Beto").first)
        assertEquals("Estan a paz y salvo", resumenSaldo("abc", "Beto").first)
    }

    /**
     * Only true makes the user the creditor; false and null both read as the user owing or paying.
     * ajuste and a null type both read as Correccion.
     */
    @Test
    fun aLedgerEntryReadsByItsTypeAndWhoIsTheCreditor() {
        assertEquals("Beto me debe", textoRelacion("deuda", true, "Beto"))
        assertEquals("Le debo a Beto", textoRelacion("deuda", false, "Beto"))
        assertEquals("Le debo a Beto", textoRelacion("deuda", null, "Beto"))
        assertEquals("Beto me pago", textoRelacion("abono", true, "Beto"))
        assertEquals("Le pague a Beto", textoRelacion("abono", null, "Beto"))
        assertEquals("Correccion", textoRelacion("ajuste", true, "Beto"))
        assertEquals("Correccion", textoRelacion(null, true, "Beto"))
    }

    /**
     * Known codes get Spanish labels. An unknown code is shown as it came. Null shows "-" for a
     * status and "Operacion" for a type.
     */
    @Test
    fun walletStatesAndTypesHaveSpanishLabelsAndUnknownOnesShowAsReceived() {
        assertEquals("Vencida", statusLabel("expirada"))
        assertEquals("En revision", statusLabel("aprobacion_requerida"))
        assertEquals("Liquidado", statusLabel("liquidada"))
        assertEquals("otro_estado", statusLabel("otro_estado"))
        assertEquals("-", statusLabel(null))
        assertEquals("Pago protegido", movementTypeLabel("transferencia_protegida"))
        assertEquals("Pago", movementTypeLabel("transferencia_directa"))
        assertEquals("Recarga", movementTypeLabel("deposito"))
        assertEquals("canje", movementTypeLabel("canje"))
        assertEquals("Operacion", movementTypeLabel(null))
    }

    /** An Api whose [call] keeps the body it was sent; every other call fails. */
    private fun apiKeeping(sent: MutableList<Map<String, Any?>>, call: String = "anotar"): Api =
        Proxy.newProxyInstance(Api::class.java.classLoader, arrayOf(Api::class.java)) { _, method, args ->
            require(method.name == call) { "unexpected call ${method.name}" }
            // The request body is the first argument; for a suspend method the continuation comes
            // after it, so args[0] is still the body.
            @Suppress("UNCHECKED_CAST")
            sent += args[0] as Map<String, Any?>
            // Returning null ends the call at once with a null result, without suspending.
            null
        } as Api

    @Test
    fun aDebtEntryCarriesCategoryAndDueDateAndAPaymentCarriesItsMethod() = runBlocking {
        val sent = mutableListOf<Map<String, Any?>>()
        val api = apiKeeping(sent)
        fun s(v: String) = mutableStateOf(v)
        // The boolean chooses the entry type: true builds a deuda, false an abono. The amount goes
        // through the ledger normalizer ("$20.000" becomes 20000), and the concept is trimmed.
        annotarCoroutine(api, "otro-1", true, "acreedor", s("\$20.000"), s("  almuerzo "), s("mercado"), s("2024-05-01"), s("2024-06-01"), s("efectivo"))
        annotarCoroutine(api, "otro-1", false, "deudor", s("20,5"), s("abono"), s("mercado"), s("2024-05-02"), s("2024-06-01"), s("breb"))
        val (deuda, abono) = sent
        assertEquals(mapOf("otro_uuid" to "otro-1", "tipo" to "deuda", "yo_soy" to "acreedor", "monto" to "20000", "concepto" to "almuerzo",
            "categoria" to "mercado", "fecha" to "2024-05-01", "vence_en" to "2024-06-01", "metodo_pago" to null), deuda)
        // A payment keeps its method but drops the due date, and its category is sent as otro even
        // though mercado was given. A debt sends metodo_pago as null.
        assertEquals(mapOf("otro_uuid" to "otro-1", "tipo" to "abono", "yo_soy" to "deudor", "monto" to "20.5", "concepto" to "abono",
            "categoria" to "otro", "fecha" to "2024-05-02", "vence_en" to null, "metodo_pago" to "breb"), abono)
    }

    @Test
    fun aScheduledPaymentSendsItsTypeFromTheProtectedFlagAndABlankNoteAsNull() = runBlocking {
        val sent = mutableListOf<Map<String, Any?>>()
        val api = apiKeeping(sent, "crearProgramado")
        fun <T : Any> s(v: T): MutableState<Any> = mutableStateOf(v)
        // The true protected flag makes the type transferencia_protegida. The blank note is sent
        // as null, and the date is sent as ISO text.
        ScheduledTransferLambda("25.5", s(UsuarioEncontrado(uuid = "beto-1")), s("USDT"), s("  "), s(true), s("mensual"),
            s(LocalDate.of(2024, 7, 1)), 0).invoke(api)
        ScheduledTransferLambda("10", s(UsuarioEncontrado(uuid = "beto-1")), s("USDT"), s(" arriendo "), s(false), s("semanal"),
            s(LocalDate.of(2024, 7, 1)), 0).invoke(api)
        val (protegido, directo) = sent
        assertEquals(mapOf("destinatario_uuid" to "beto-1", "activo" to "USDT", "monto" to "25.5", "nota" to null,
            "tipo" to "transferencia_protegida", "frecuencia" to "mensual", "fecha" to "2024-07-01"), protegido)
        assertEquals("transferencia_directa", directo["tipo"])
        assertEquals("arriendo", directo["nota"])
    }

    @Test
    fun aLedgerActionIsMarkedWhileItRunsAndAFailureLeavesItsMessage() = runBlocking {
        val enCurso: MutableState<String?> = mutableStateOf(null)
        val error: MutableState<String?> = mutableStateOf("antes")
        // The gate keeps the action suspended, so its in-progress state can be checked before it
        // throws.
        val gate = CompletableDeferred<Unit>()
        ejecutarAccion(this, enCurso, error, "recordar") { gate.await(); throw AppException("No se pudo recordar") }
        // The mark and the cleared error are already in place when ejecutarAccion returns, before
        // the launched block has run.
        assertEquals("recordar", enCurso.value)
        assertNull(error.value)
        gate.complete(Unit)
        // Joins every coroutine launched on runBlocking's job, so the finished action's state is
        // visible.
        coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.join() }
        assertNull(enCurso.value)
        assertEquals("No se pudo recordar", error.value)

        // A successful action clears both the mark and the error left by the failed one.
        ejecutarAccion(this, enCurso, error, "cobrar") { }
        coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.join() }
        assertNull(enCurso.value)
        assertNull(error.value)
    }

    @Test
    fun anAmountInAChatMessageIsReadFromDigitsWordsOrSlangButNotFromPhonesOrYears() {
        val p = LoanMessageParser
        // A comma is a decimal mark before a magnitude word, so "1,5 millones" gives 1500000. A
        // "$" lets a small number count, and a dotted thousands group does too. A number under
        // 1000 with neither is refused, and so is a plain four-digit year. 0,05 k is 50, which
        // falls under the minimum of 100.
        assertEquals(5_000L, p.parseAmount("me prestas 5 mil?"))
        assertEquals(1_500_000L, p.parseAmount("son 1,5 millones"))
        assertEquals(15_000L, p.parseAmount("quince mil pesos"))
        assertEquals(1_000L, p.parseAmount("pasame la luca"))
        assertEquals(500L, p.parseAmount("te debo \$500"))
        assertNull("a bare amount under 1.000", p.parseAmount("te debo 500"))
        assertEquals(20_000L, p.parseAmount("te debo 20.000"))
        assertNull("a bare year", p.parseAmount("desde 2024"))
        assertEquals(2_024L, p.parseAmount("son 2.024"))
        assertNull("a mobile number", p.parseAmount("llameme al 300 123 4567"))
        assertNull("above 50.000.000", p.parseAmount("son 60.000.000"))
        assertNull("a magnitude product under 100", p.parseAmount("0,05 k"))
    }

    @Test
    fun aLoanMessageBecomesADebtOrPaymentFromWhoWroteItWithReasonAndDueDate() {
        val hoy = LocalDate.of(2024, 3, 6) // a Wednesday
        // Asked by the other person, the loan means they will owe the user (ME_DEBE). From a
        // Wednesday, "hasta el viernes" falls two days later.
        val pedido = LoanMessageParser.parse("¿Me prestas 20.000 para el almuerzo hasta el viernes?", fromMe = false, today = hoy)!!
        assertEquals(KeyAction.ME_DEBE, pedido.tipo)
        assertEquals(20_000L, pedido.monto)
        assertEquals("Almuerzo", pedido.concepto)
        assertEquals(LocalDate.of(2024, 3, 8), pedido.vence)
        assertEquals("the longer article first", "Onces", LoanMessageParser.parse("¿Me prestas 20.000 para las onces?", fromMe = false, today = hoy)!!.concepto)
        // The same request written by the user makes the user the debtor.
        assertEquals(KeyAction.LE_DEBO, LoanMessageParser.parse("¿Me prestas 20.000?", fromMe = true, today = hoy)!!.tipo)
        val pago = LoanMessageParser.parse("Te pague 50 mil el viernes", fromMe = true, today = hoy)!!
        assertEquals(KeyAction.LE_PAGUE, pago.tipo)
        assertNull("payments have no due date", pago.vence)
        assertEquals(KeyAction.MANDAR_LLAVE, LoanMessageParser.parse("cual es tu llave?", fromMe = false, today = hoy)!!.tipo)
        // A key request becomes an action only when the other person sent it. Text with an amount
        // but no loan or payment wording gives null.
        assertNull("my own key request", LoanMessageParser.parse("cual es tu llave?", fromMe = true, today = hoy))
        assertNull("no intent", LoanMessageParser.parse("compre 20.000 de pan", fromMe = true, today = hoy))
    }

    @Test
    fun aDebtsDueDateFollowsTheWordsForTheFortnightTheMonthsEndAndNamedDates() {
        fun vence(texto: String, hoy: LocalDate) = LoanMessageParser.parse("te debo 20.000 $texto", fromMe = true, today = hoy)!!.vence
        // For quincena, a day before the 15th maps to that 15th, the 15th itself maps to the
        // month's last day, and the last day maps to the next month's 15th.
        assertEquals(LocalDate.of(2024, 3, 15), vence("para la quincena", LocalDate.of(2024, 3, 10)))
        assertEquals(LocalDate.of(2024, 3, 31), vence("para la quincena", LocalDate.of(2024, 3, 15)))
        assertEquals(LocalDate.of(2024, 4, 15), vence("para la quincena", LocalDate.of(2024, 3, 31)))
        // Month end counted from January's last day lands on February's last day, the 29th in a
        // leap year.
        assertEquals(LocalDate.of(2024, 2, 29), vence("a fin de mes", LocalDate.of(2024, 1, 31)))
        assertEquals(LocalDate.of(2024, 3, 8), vence("pasado mañana", LocalDate.of(2024, 3, 6)))
        assertEquals(LocalDate.of(2024, 3, 7), vence("mañana", LocalDate.of(2024, 3, 6)))
        // mañana counts as tomorrow only on its own; "en la mañana" sets no date.
        assertNull("in the morning", vence("en la mañana", LocalDate.of(2024, 3, 6)))
        // A day and month already past this year roll over to next year. One that does not exist
        // gives null.
        assertEquals(LocalDate.of(2025, 1, 28), vence("hasta el 28 de enero", LocalDate.of(2024, 3, 6)))
        assertNull("an impossible date", vence("hasta el 30 de febrero", LocalDate.of(2024, 3, 6)))
        // A bare day number earlier than today's day falls in the next month.
        assertEquals(LocalDate.of(2024, 4, 5), vence("el 5", LocalDate.of(2024, 3, 6)))
    }
}
