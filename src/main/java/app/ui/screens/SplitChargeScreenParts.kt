package app.ui.screens

import app.support2.apiCall
import app.support2.errorMessage

/*
 * The wallet call SplitChargeScreen makes, written from its call there: a split bill is the chat's
 * split (Api.dividirCuenta, "chats/{uuid}/split"), one charge to each person in the chat.
 */

/** The outcome of a wallet call: done, or the server's message. */
sealed class BalanceResult {
    object Ok : BalanceResult()
    class Err(val mensaje: String) : BalanceResult()
}

/** The wallet's calls that SplitChargeScreen makes. */
object Billetera {
    /**
     * Charges each of [cobros] (a payer's "uuid" and the "monto" they owe) in [activo] in chat
     * [chatId], with [concepto] as its note.
     */
    suspend fun dividirCargo(cobros: List<Map<String, String>>, activo: String?, concepto: String, chatId: String): BalanceResult {
        return try {
            apiCall { api ->
                api.dividirCuenta(chatId, mapOf(
                    "activo" to activo,
                    "nota" to concepto.takeIf { it.isNotBlank() },
                    "partes" to cobros.map { mapOf("usuario_uuid" to it["uuid"], "monto" to it["monto"]) },
                ))
            }
            BalanceResult.Ok
        } catch (e: Exception) {
            BalanceResult.Err(errorMessage(e))
        }
    }
}

internal val billetera = Billetera
