/*
 * Runs the app's own Api, built by Red over each account's PreferenceStore, against a local
 * StandInServer through whole user flows. The first test registers two users and logs one in. It
 * then exchanges a chat message and makes a signed 25 USDT transfer, checking balances and history
 * on both sides. The second test checks two things: a wrong password translates into an ErrorApi,
 * and after the server clock jumps ahead a call still succeeds with a renewed token that gets
 * stored.
 */
package com.galbelia.app.datos

import android.app.Application
import app.chat.PreferenceStore
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** The app's own client (Red and Api) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedTest {
    private lateinit var server: StandInServer

    /**
     * Each test gets a fresh server that is stopped afterwards. Both tests register "ana" with the
     * same phone, which relies on this.
     */
    @Before fun start() { server = StandInServer.start(0) }
    @After fun stop() { server.stop() }

    /**
     * Pairs a session store with an Api whose client Red.cliente built from that same store.
     * guardar writes the tokens of a registration or login response into that store for the later
     * calls.
     */
    private class Cuenta(val sesion: PreferenceStore, val api: Api) {
        fun guardar(r: RespuestaIngreso) {
            sesion.token = r.token
            sesion.refreshToken = r.refreshToken
        }
    }

    private fun cuenta(): Cuenta {
        val sesion = PreferenceStore(RuntimeEnvironment.getApplication())
        return Cuenta(sesion, Red.api(server.baseUrl(), Red.cliente(sesion) {}))
    }

    /**
     * torokey doubles as the first name and as the local part of the e-mail, and clave matches its
     * confirmation.
     */
    private fun registro(torokey: String, celular: String, politicas: List<String?>) = mapOf(
        "torokey" to torokey, "nombres" to torokey, "apellidos" to "Prueba", "correo" to "$torokey@example.com",
        "celular" to celular, "pais" to "CO", "fecha_nacimiento" to "1990-05-01", "clave" to "Clave1234",
        "clave_confirmation" to "Clave1234", "politicas" to politicas,
    )

    @Test
    fun registersLogsInSendsAMessageAndTransfers() = runBlocking {
        val ana = cuenta()
        val beto = cuenta()
        val politicas = ana.api.politicas().data!!.filter { it.obligatoria == true }.map { it.uuid }
        // Ana's registration response is dropped so that the login path is exercised for her,
        // while Beto keeps his registration tokens.
        ana.api.registrar(registro("ana", "3001112233", politicas))
        beto.guardar(beto.api.registrar(registro("beto", "3004445566", politicas)))
        val ingreso = ana.api.ingresar(mapOf("login" to "ana", "clave" to "Clave1234"))
        ana.guardar(ingreso)
        assertEquals("ana", ana.api.yo().usuario?.torokey)

        val betoUuid = beto.api.perfil().usuario!!.uuid!!
        val chat = ana.api.chatDirecto(mapOf("usuario_uuid" to betoUuid)).chat!!.chatUuid!!
        val enviado = ana.api.enviarMensaje(chat, mapOf("tipo" to "texto", "contenido" to "Hola Beto"))
        val leido = beto.api.mensajes(chat, null).data!!.single { it.uuid == enviado.uuid }
        assertEquals("Hola Beto", leido.contenido)

        ana.api.depositar(mapOf("activo" to "USDT", "red" to "tron", "monto" to "100"))
        // A P-256 device key. Its public half goes to registrarDispositivo as PEM (MIME Base64,
        // line-wrapped), and its private half signs the quote challenge below.
        val llaves: KeyPair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
        val pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.getMimeEncoder().encodeToString(llaves.public.encoded) + "\n-----END PUBLIC KEY-----"
        ana.api.retoAtestacion()
        ana.api.registrarDispositivo(mapOf("nombre" to "Pixel", "plataforma" to "android", "llave_publica_pem" to pem, "atestacion" to "software"))
        val cotizacion = ana.api.cotizar(mapOf("tipo" to "transferencia_directa", "destinatario_uuid" to betoUuid, "activo" to "USDT", "monto" to "25"))
        val reto = ana.api.retoCotizacion(cotizacion.cotizacionUuid!!)
        val firma = Signature.getInstance("SHA256withECDSA").run {
            initSign(llaves.private); update(reto.mensajeAFirmar!!.toByteArray()); Base64.getEncoder().encodeToString(sign())
        }
        val operacion = ana.api.ejecutar(mapOf("cotizacion_uuid" to cotizacion.cotizacionUuid, "autorizacion_uuid" to reto.autorizacionUuid,
            "reto" to reto.reto, "firma" to firma)).operacion!!
        assertEquals("completada", operacion.estado)
        // 100 deposited minus 25 sent leaves 75.00, so this assertion requires the transfer to
        // charge nothing on top.
        assertEquals("75.00", ana.api.saldos().data!!.first { it.activo == "USDT" }.disponible)
        assertEquals("25.00", beto.api.saldos().data!!.first { it.activo == "USDT" }.disponible)
        assertTrue(beto.api.historial().data!!.any { it.uuid == operacion.uuid && it.sentido == "entrada" })
    }

    @Test
    fun aRejectedLoginReadsAsErrorApiAndAnExpiredTokenIsRenewed() = runBlocking {
        val ana = cuenta()
        val politicas = ana.api.politicas().data!!.filter { it.obligatoria == true }.map { it.uuid }
        ana.guardar(ana.api.registrar(registro("ana", "3001112233", politicas)))

        val rechazo = runCatching { ana.api.ingresar(mapOf("login" to "ana", "clave" to "otra1234")) }.exceptionOrNull()!!
        val error = Red.traducir(rechazo) as ErrorApi
        assertEquals("TC-SEG-001", error.codigo)
        assertEquals(401, error.estado)

        val anterior = ana.sesion.token
        // Moves the server clock 86400 (24 × 3600) ahead so the saved token is stale, yet yo()
        // must still succeed.
        server.advanceClock(24 * 3600)
        assertEquals("ana", ana.api.yo().usuario?.torokey)
        assertTrue(ana.sesion.token != anterior && ana.sesion.read("token") == ana.sesion.token)
    }
}
