/*
 * Holds an operation's authorization id, challenge and signature, and turns them into request
 * parameters together with a quote and an idempotency key.
 */
package app.chat

data class FirmaOperacion(val autorizacionUuid: String, val reto: String, val firma: String) {
    fun toParams(quote: String?, idempotency: String): Map<String, String?> = mapOf(
        "cotizacion_uuid" to quote,
        "autorizacion_uuid" to autorizacionUuid,
        "reto" to reto,
        "firma" to firma,
        "idempotencia" to idempotency
    )
}
