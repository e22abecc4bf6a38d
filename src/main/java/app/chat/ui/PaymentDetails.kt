/*
 * Reads a payment message once, at construction, from its JSON content and its "breb" and "cobro"
 * metadata, falling back between sources; normalizedDocumento then cleans the key by tipo.
 */
package app.chat.ui

import com.galbelia.app.datos.Mensaje
import org.json.JSONObject

internal class PaymentDetails(mensaje: Mensaje) {
    /**
     * Null content parses as an empty object, and unparsable content leaves json null, so every
     * str call returns null.
     */
    private val json = runCatching { JSONObject(mensaje.contenido ?: "{}") }.getOrNull()
    private val breb = mensaje.metaObject("breb")
    private val cobro = mensaje.metaObject("cobro")
    val llave = str("llave") ?: ""
    val titular = str("titular") ?: breb.metaStr("titular") ?: ""
    val titularBanco = breb.metaStr("titular_banco")
    val verificada = runCatching { breb?.get("verificada")?.asBoolean }.getOrNull() == true
    val tipo = breb.metaStr("tipo")
    val nota = str("nota")
    val monto = cobro.metaStr("monto") ?: str("monto") ?: breb.metaStr("monto")
    val estado = cobro.metaStr("estado")
    val montoReportado = cobro.metaStr("monto_reportado")
    val movimientoUuid = cobro.metaStr("movimiento_uuid")
    val reportadoEn = cobro.metaStr("reportado_en")

    fun str(clave: String): String? {
        // A missing key comes back as "", so blank values and the literal text "null" both count
        // as absent.
        return json?.optString(clave)?.takeIf { it.isNotBlank() && it != "null" }
    }

    /**
     * For example, celular "+57 300 123 4567" keeps digits 573001234567, twelve long and starting
     * with 57, giving 3001234567.
     */
    fun normalizedDocumento(): String = when (tipo) {
        // 12-digit mobile numbers lose their leading "57" prefix
        "celular" -> llave.filter(Char::isDigit).let { digits ->
            if (digits.length == 12 && digits.startsWith("57")) digits.substring(2) else digits
        }
        "cedula" -> llave.filter(Char::isDigit)
        else -> llave.trim()
    }
}
