package app.chat

/** Cambió el estado KYC del usuario; quien lo muestre lo vuelve a cargar. */
data object EventoKyc : CallStateSource
