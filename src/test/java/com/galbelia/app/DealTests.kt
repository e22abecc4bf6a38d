package com.galbelia.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.agreement.ui.aceptarAcuerdoCall
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.RespuestaIngreso
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The deals' helpers: Ana proposes a deal to Beto from the wallet's "Acuerdos", and Beto's side through his own client. */
abstract class DealTestBase : WalletTestBase() {
    protected lateinit var deal: String

    /** The [index]th node showing [text] that takes [action], in the windows on screen. */
    private fun <T> nth(text: String, index: Int, action: androidx.compose.ui.semantics.SemanticsPropertyKey<T>) =
        windows().flatMap { nodes(it, merged = true) }.filter { n -> action in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }[index]

    protected fun typeNth(label: String, index: Int, text: String) {
        nth(label, index, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
        idleUntil(100) { false }
        nth(label, index, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idleUntil(100) { false }
    }

    /** Ana, with 25 USDT, fills the new deal's form from the wallet's "Acuerdos" for Beto: "Logo", she pays 10 for "Boceto" and 5 for "Final". */
    protected fun fillProposal(ana: RespuestaIngreso, titulo: String = "Logo"): MainActivity {
        betoApi = beto().first
        val activity = wallet(ana)
        tap("Acuerdos")
        tap("Nuevo acuerdo")
        idleUntil { "ToroKey, correo o celular" in texts(activity) }
        type(activity, "ToroKey, correo o celular", "beto")
        tap("Buscar")
        idleUntil { "@beto · sin verificar" in shown() }
        type(activity, "Titulo", titulo)
        type(activity, "Condiciones (que se entrega, como y cuando)", "Un logo en PNG")
        tap("Agregar etapa")
        typeNth("Entrega", 0, "Boceto")
        typeNth("Monto", 0, "10")
        typeNth("Entrega", 1, "Final")
        typeNth("Monto", 1, "5")
        return activity
    }

    /** The proposal sent: the deal opens, waiting for Beto. */
    protected fun proposeDeal(ana: RespuestaIngreso): MainActivity {
        val activity = fillProposal(ana)
        tap("Enviar propuesta")
        idleUntil { "Esperando aceptacion" in shown() }
        deal = runBlocking { this@DealTestBase.api.acuerdos().data!!.single().uuid!! }
        return activity
    }

    /** Beto proposes "Logo" to Ana, who pays 10 for "Boceto" and 5 for "Final"; Ana opens it from the wallet's "Acuerdos". */
    protected fun betoProposes(ana: RespuestaIngreso): MainActivity {
        betoApi = beto().first
        deal = runBlocking {
            betoApi.crearAcuerdo(mapOf("contraparte_uuid" to ana.usuario!!.uuid, "mi_rol" to "proveedor", "titulo" to "Logo", "activo" to "USDT",
                "etapas" to listOf(mapOf("titulo" to "Boceto", "monto" to "10"), mapOf("titulo" to "Final", "monto" to "5")))).acuerdo!!.uuid!!
        }
        val activity = wallet(ana)
        tap("Acuerdos")
        tap("Beto - Esperando aceptacion")
        return activity
    }

    /** Ana funds the open deal: its deposit quote, then "Confirmar y firmar" with the phone's key. */
    protected fun fund() {
        tap("Depositar 15,00 USDT")
        tap("Confirmar y firmar")
        idleUntil { "Con fondos" in shown() }
    }

    /** Ana leaves the deal's screen and opens it again, which reads the deal anew. */
    protected fun reopenDeal(activity: MainActivity) {
        activity.getViewModel().navigator.popBackStack()
        idleUntil { "Etapas" !in shown() }
        activity.getViewModel().navigator.navigate("acuerdo/$deal")
        idleUntil { "Etapas" in shown() }
    }

    /** Beto delivers the first stage; Ana opens the deal again to see it. */
    protected fun betoDeliversTheFirstStage(activity: MainActivity) {
        runBlocking { betoApi.entregarEtapa(betoApi.acuerdo(deal).etapas!!.first().uuid!!, mapOf("descripcion" to "Boceto listo", "archivos" to emptyList<String>())) }
        reopenDeal(activity)
        idleUntil { "Entregada, en revision" in shown() }
    }
}

@RunWith(RobolectricTestRunner::class)
class DealProposalTest : DealTestBase() {
    @Test
    fun aDealProposedFromTheFormReachesTheOtherAccountWhichAcceptsIt() = withServerAndAccount { ana ->
        val activity = proposeDeal(ana)
        // Back from the sent proposal's deal lands on the deals.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { "Beto - Esperando aceptacion" in shown() }
        assertTrue(shown().toString(), "Beto - Esperando aceptacion" in shown())
        val visto = runBlocking { betoApi.acuerdos().data!!.single() }
        assertEquals(listOf("Logo", "pendiente_aceptacion", "15.00", "2", "pagador"), listOf(visto.titulo, visto.estado, visto.montoTotal, "${visto.etapas}", runBlocking { api.acuerdos().data!!.single().miRol }))
        runBlocking { aceptarAcuerdoCall(betoApi, deal, betoApi.acuerdo(deal).acuerdo!!) }
        assertEquals("aceptado", runBlocking { api.acuerdo(deal).acuerdo!!.estado })
    }
}

@RunWith(RobolectricTestRunner::class)
class DealReleaseTest : DealTestBase() {
    @Test
    fun aDealAcceptedAndFundedOnItsScreenPaysTheProviderTheReleasedStage() = withServerAndAccount { ana ->
        val activity = betoProposes(ana)
        tap("Aceptar condiciones")
        fund()
        // 15 for the stages and the stand-in's 1 % fee.
        assertEquals("9.85", usdt(this.api))
        betoDeliversTheFirstStage(activity)
        tap("Liberar pago")
        idleUntil { "Pago liberado" in shown() }
        assertEquals("10.00", usdt(betoApi))
    }
}

@RunWith(RobolectricTestRunner::class)
class DealDisputeTest : DealTestBase() {
    @Test
    fun aDisputeOnADeliveredStageIsAnsweredAndBothSidesReadItsState() = withServerAndAccount { ana ->
        val activity = proposeDeal(ana)
        runBlocking { aceptarAcuerdoCall(betoApi, deal, betoApi.acuerdo(deal).acuerdo!!) }
        reopenDeal(activity)
        fund()
        betoDeliversTheFirstStage(activity)
        tap("Reclamar")
        idleUntil { "Abrir reclamo" in shown() }
        tap("Fraude")
        typeNth("Detalle", 0, "No es lo pedido")
        tap("Enviar")
        idleUntil { "Abierta" in shown() }
        val disputa = runBlocking { betoApi.disputas().data!!.single() }
        assertEquals("fraude" to "abierta", disputa.motivo to disputa.estado)
        runBlocking { betoApi.mensajeDisputa(disputa.uuid!!, mapOf("mensaje" to "Lo entregue completo")) }
        type(activity, "Escribir mensaje", "Faltan los colores")
        tap("Enviar")
        // The conversation shows both sides' messages, and the server holds them for Beto too.
        idleUntil { "En revision" in shown() && "Faltan los colores" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("Conversacion", "Usted", "Faltan los colores", "Lo entregue completo")))
        assertEquals("en_revision", runBlocking { betoApi.disputa(disputa.uuid!!).disputa!!.estado })
        assertTrue(runBlocking { betoApi.disputa(disputa.uuid!!) }.mensajes!!.map { it.mensaje }.containsAll(listOf("Lo entregue completo", "Faltan los colores")))
    }
}

@RunWith(RobolectricTestRunner::class)
class DealFormCheckTest : DealTestBase() {
    @Test
    fun aProposalWithoutItsTitleCannotBeSent() = withServerAndAccount { ana ->
        fillProposal(ana, titulo = "")
        idleUntil { "Enviar propuesta" in shown() }
        val enviar = windows().flatMap { nodes(it, merged = true) }.last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Enviar propuesta" } }
        assertEquals(true, SemanticsProperties.Disabled in enviar.config)
        assertEquals(emptyList<Any>(), runBlocking { api.acuerdos().data!! })
    }
}
