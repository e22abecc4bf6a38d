/*
 * Checks data-layer rules directly, with no activity or server: how Red.leerError builds an
 * ErrorApi from a status and a body, how Red.traducir maps any thrown failure to one, how Red.gson
 * reads a loose boolean, how directorySize sums a folder and how timeAgo words a state's age. Each
 * test compares exact user-facing strings, so a change to any message fails here first.
 */
package com.galbelia.app

import app.ui.timeAgo
import com.galbelia.app.datos.ErrorApi
import com.galbelia.app.datos.Perfil
import com.galbelia.app.datos.Red
import com.google.gson.JsonParseException
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import verification.directorySize

/** Plain rules of the data layer's error mapping, settings' storage sizes and the states' age. */
class SupportDataRulesTest {

    @Test
    fun aServerErrorKeepsItsCodeAndCapitalizedMessageElseTheStatusGivesThem() {
        // A JSON body with an error object supplies both the code and the message, and only the
        // message's first letter is raised: "verifique" becomes "Verifique".
        val propio = Red.leerError(422, """{"error": {"codigo": "TC-BRE-002", "mensaje": "verifique su celular"}}""")
        assertEquals("TC-BRE-002", propio.codigo)
        assertEquals("Verifique su celular", propio.message)
        assertEquals(422, propio.estado)
        // Without a server code or message, the status picks both.
        val vencida = Red.leerError(401, null)
        assertEquals("TC-HTTP-401", vencida.codigo)
        assertEquals("Su sesion vencio. Ingrese de nuevo.", vencida.message)
        // A body such as "[]" carries no error object, so 413 falls back to its status message.
        assertEquals("El archivo es demasiado grande.", Red.leerError(413, "[]").message)
        // An HTML body is not JSON at all, and it still yields the status's own code and message.
        val caido = Red.leerError(502, "<html>Bad gateway</html>")
        assertEquals("TC-HTTP-502", caido.codigo)
        assertEquals("El servidor no respondio. Intente de nuevo.", caido.message)
        // A status with no message of its own, such as 418, gets the generic text with the number
        // in parentheses.
        assertEquals("Ocurrio un error (418).", Red.leerError(418, "{}").message)
    }

    @Test
    fun everyFailureIsTranslatedToAnApiErrorByItsKind() {
        // An empty error body leaves the 429 status to choose the message.
        val http = HttpException(Response.error<Any>(429, "".toResponseBody("application/json".toMediaType())))
        assertEquals("Demasiadas solicitudes. Espere un momento.", Red.traducir(http).message)
        val red = Red.traducir(IOException("refused")) as ErrorApi
        assertEquals("TC-RED-000", red.codigo)
        assertTrue(red.sinConexion)
        // Malformed JSON gets a code of its own, apart from a lost connection's.
        assertEquals("TC-RED-001", (Red.traducir(JsonParseException("bad")) as ErrorApi).codigo)
        val otro = Red.traducir(IllegalStateException("Sin saldo")) as ErrorApi
        assertEquals("TC-APP-000" to "Sin saldo", otro.codigo to otro.message)
        // Without a message, the generic text is used with no number appended.
        assertEquals("Ocurrio un error", Red.traducir(IllegalStateException()).message)
        // An ErrorApi and a cancellation pass through unchanged.
        val propio = ErrorApi("TC-SEG-030", "Confirme")
        assertSame(propio, Red.traducir(propio))
        val cancelado = CancellationException("fin")
        // The same CancellationException instance comes back, so coroutine cancellation keeps
        // propagating instead of turning into a shown error.
        assertSame(cancelado, Red.traducir(cancelado))
    }

    @Test
    fun aBooleanFieldReadsNumbersAndTextAsTheServerSendsThem() {
        // Parses a Perfil from this one field and returns its nullable Boolean, so each call shows
        // how a single JSON value is read.
        fun correo(valor: String) = Red.gson.fromJson("""{"correoVerificado": $valor}""", Perfil::class.java).correoVerificado
        assertEquals(false, correo("0"))
        // Any non-zero number reads true, even a fraction; only zero reads false.
        assertEquals(true, correo("0.5"))
        assertEquals(true, correo("\"1\""))
        assertEquals(true, correo("\"TRUE\""))
        // Strings are matched to a fixed set: "1", and "true" in any case, read true, while "yes"
        // reads false rather than null.
        assertEquals(false, correo("\"yes\""))
        assertEquals(true, correo("true"))
        assertNull(correo("null"))
    }

    @Test
    fun aFolderSizeAddsItsFilesAtEveryDepthAndAMissingOneCountsZero() {
        // A fresh temp folder for each run; the finally block deletes it even when an assertion
        // fails.
        val dir = Files.createTempDirectory("tam").toFile()
        try {
            File(dir, "a.bin").writeBytes(ByteArray(10))
            File(dir, "sub/hondo").mkdirs()
            File(dir, "sub/b.bin").writeBytes(ByteArray(5))
            File(dir, "sub/hondo/c.bin").writeBytes(ByteArray(7))
            // 10 + 5 + 7 bytes across three levels give 22, and the directories themselves add
            // nothing.
            assertEquals(22L, directorySize(dir))
            // A plain file counts as its own length.
            assertEquals(10L, directorySize(File(dir, "a.bin")))
            assertEquals(0L, directorySize(File(dir, "no-existe")))
            assertEquals(0L, directorySize(null))
        } finally {
            dir.deleteRecursively()
        }
    }

    @Test
    fun aStateAgeReadsInMinutesHoursYesterdayOrDays() {
        // Builds an ISO-8601 instant the given number of minutes in the past.
        fun hace(minutos: Long) = timeAgo(Instant.now().minus(Duration.ofMinutes(minutos)).toString())
        assertEquals("ahora", hace(0))
        // A time 30 minutes in the future is clamped to "ahora" instead of a negative age.
        assertEquals("ahora", hace(-30))
        assertEquals("hace 59 min", hace(59))
        // 90 minutes rounds down to whole hours, giving 1 h.
        assertEquals("hace 1 h", hace(90))
        // 30 hours is past one day but under two, so it reads "ayer".
        assertEquals("ayer", hace(30 * 60))
        assertEquals("hace 3 dias", hace(3 * 24 * 60))
        // Both null and text that is not an instant give an empty string, not an exception.
        assertEquals("", timeAgo(null))
        assertEquals("", timeAgo("ayer por la tarde"))
    }
}
