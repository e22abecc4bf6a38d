package app.ui.screens

import app.support2.run3
import app.support2.showChatHint
import com.galbelia.app.datos.SolicitudPago

internal suspend fun fetchPayments(
    payment: SolicitudPago,
    listHolder: androidx.compose.runtime.MutableState<List<Profile>>,
    errorHolder: androidx.compose.runtime.MutableState<String>,
    page: Int
) {
    try {
        // Null data clears the list; a failure keeps the old list and sets only the error.
        listHolder.value = run3(SolicitudPagoResponder(payment, null, page)).data ?: emptyList()
    } catch (e: Exception) {
        errorHolder.value = showChatHint(e)
    }
}
