package comun

import app.ui3.parseInstant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private val HORA = DateTimeFormatter.ofPattern("HH:mm")

/** The time of day of an ISO instant in the device's zone ("14:05"); the text as it is when it is no instant. */
fun formatearHora(iso: String?): String =
    parseInstant(iso)?.atZone(ZoneId.systemDefault())?.format(HORA) ?: iso.orEmpty()
