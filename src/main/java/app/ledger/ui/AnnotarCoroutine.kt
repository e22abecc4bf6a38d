package app.ledger.ui

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Api

/**
 * Sends a ledger entry built from the form fields through [Api.anotar]. Debts carry a category
 * and a due date; payments carry a payment method and the category "otro".
 */
public suspend fun annotarCoroutine(
    apiService: Api,
    participantUuid: String,
    isDebt: Boolean,
    creatorUuid: String,
    amountStr: MutableState<String>,
    conceptStr: MutableState<String>,
    categoryTarget: MutableState<String>,
    transactionDateStr: MutableState<String>,
    reminderStr: MutableState<String>,
    paymentMethodTarget: MutableState<String>,
): Any? {
    // Debts send category and due date with a null payment method; payments send a payment method,
    // a null due date and the category "otro". The concept is trimmed and the amount normalized
    // first.
    val requestPayload =
        mapOf(
            "otro_uuid" to participantUuid,
            "tipo" to (if (isDebt) "deuda" else "abono"),
            "yo_soy" to creatorUuid,
            "monto" to normalizarMonto(amountStr.value),
            "concepto" to conceptStr.value.trim(),
            "categoria" to (if (isDebt) categoryTarget.value else "otro"),
            "fecha" to transactionDateStr.value,
            "vence_en" to (if (isDebt) reminderStr.value else null),
            "metodo_pago" to (if (isDebt) null else paymentMethodTarget.value),
        )
    return apiService.anotar(requestPayload)
}
