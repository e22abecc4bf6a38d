package app.chat

/**
 * A payment asked for by a payment link or a bare handle, as [AppHelpers.parsePaymentLink] reads
 * it: the payee's torokey (upper case) and, from a link, the amount, asset and note it carries
 * (null when absent). MainActivity opens the send screen filled with it.
 */
data class PaymentRequest(
    val toroKey: String,
    val monto: String?,
    val activo: String?,
    val nota: String?,
)
