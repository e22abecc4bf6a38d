package app.ui.screens

import java.time.format.DateTimeFormatter

/**
 * The texts of a scheduled payment ([com.galbelia.app.datos.Programado]) as the screens show them:
 * ScheduleListContent's rows and PaymentSheetContent's "Pago programado (...)" line. Written from
 * those calls: [frequencyLabel] names the server's frequencies (unica, semanal, quincenal,
 * mensual); [dateFormatter] is the wallet's date format (WalletScreens).
 */
object ScheduleFormat {
    @JvmStatic
    val dateFormatter: DateTimeFormatter get() = app.ui.screens.dateFormatter

    /** "Semanal" for "semanal" ...; an unknown frequency as it came, "-" when missing. */
    @JvmStatic
    fun frequencyLabel(frecuencia: String?): String = when (frecuencia) {
        "unica" -> "Una vez"
        "semanal" -> "Semanal"
        "quincenal" -> "Quincenal"
        "mensual" -> "Mensual"
        null -> "-"
        else -> frecuencia
    }
}
