package app.tasks

import app.support2.apiCall

/**
 * The task that ChatLoadCoroutine's agreementLoad hands to AgreementScreensKt.startAgreementLoad:
 * it loads the deal [acuerdoUuid] (GET deals/{uuid}) and gives its AcuerdoDetalle, which the
 * launcher puts into its result state. Written from that call.
 */
fun agreementTextTask(acuerdoUuid: String): suspend () -> Any? = { apiCall { acuerdo(acuerdoUuid) } }
