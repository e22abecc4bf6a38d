package app.agreement.ui

import app.actions2.PaymentActionLambda

/**
 * The two option tabs' labels of a split between the deal's parts (ChatPromptLambda kind 2, whose
 * StepInvoker kinds 5 and 6 pick option 0 or 1): "Partes iguales" and "Montos distintos"
 * (PaymentActionLambda 5 and 6). Written from that call.
 */
object AgreementScreenLambdas {
    @JvmField
    val optionOneLabel: w2.c_2 = w2.c_2(-1102346705, PaymentActionLambda(5), false)

    @JvmField
    val optionTwoLabel: w2.c_2 = w2.c_2(-1102346706, PaymentActionLambda(6), false)
}
