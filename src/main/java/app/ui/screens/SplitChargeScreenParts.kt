package app.ui.screens

import app.support2.apiCall
import app.support2.errorMessage

/*
 * The wallet call SplitChargeScreen makes, written from its call there: a split bill is one payment
 * request (Api.solicitarPago, "payment-requests") to each person, the same body as requestPayment.
 */

/** The outcome of a wallet call: done, or the server's message. */
sealed class BalanceResult {
    object Ok : BalanceResult()
    class Err(val mensaje: String) : BalanceResult()
}

/** The wallet's calls that SplitChargeScreen makes. */
object Billetera {
    /**
     * Sends each of [cobros] (a payer's "uuid" and the "monto" they owe) as a payment request in
     * [activo] with [concepto] as its message, from chat [chatId]; stops at the first refusal.
     */
    suspend fun dividirCargo(cobros: List<Map<String, String>>, activo: String?, concepto: String, chatId: String): BalanceResult {
        return try {
            for (cobro in cobros) {
                apiCall { api ->
                    api.solicitarPago(
                        mapOf(
                            "pagador_uuid" to cobro["uuid"],
                            "activo" to activo,
                            "monto" to cobro["monto"],
                            "mensaje" to concepto.takeIf { it.isNotBlank() },
                            "chat_uuid" to chatId,
                        )
                    )
                }
            }
            BalanceResult.Ok
        } catch (e: Exception) {
            BalanceResult.Err(errorMessage(e))
        }
    }
}

internal val billetera = Billetera
