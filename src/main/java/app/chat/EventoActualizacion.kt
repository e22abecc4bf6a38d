package app.chat

/** Cambió algo de la cuenta (saldos, cuentas), sin chat de por medio. */
data object EventoActualizacion : CallStateSource
