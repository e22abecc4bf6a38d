package app.chat

/** Cambió por push el [estado] de la llamada [llamadaUuid] (por ejemplo "timbrando"). */
data class CallState(val llamadaUuid: String, val estado: String?) : CallStateSource
