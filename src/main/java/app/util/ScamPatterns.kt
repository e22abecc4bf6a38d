package app.util

/*
 * The scam check of an incoming chat text (MessageRenderer.showMessageBody). The text is first
 * normalized (lower case, no accents: ChatStore.normalizeText); the trigger, account-context and
 * warning patterns read that form, the number patterns read the raw text. The words are the ones
 * the warning itself names: money sent "por error" that is asked back, and keys or codes asked for.
 */

/** Words that open a money request: sending, depositing or transferring, or a payment app or account. */
val triggerPattern = Regex(
    "\\b(consign\\w*|transfi\\w*|transfer\\w*|envi\\w*|mand\\w*|deposit\\w*|pag\\w*|devuelv\\w*|devolv\\w*|nequi|daviplata|llave|cuenta)\\b"
)

/** A Colombian mobile number written in one piece: ten digits starting with 3, optionally after +57 or 57. */
val directNumberPattern = Regex("(?<!\\d)(?:\\+?57)?3\\d{9}(?!\\d)")

/** A run of digits that may be split by spaces, dots or hyphens ("300 123 4567", "+57 300-123-4567"). */
val numberPattern = Regex("\\+?\\d[\\d .-]*\\d")

/** Words that say the number is a bank or wallet account. */
val accountContextPattern = Regex(
    "\\b(cuenta|ahorros?|corriente|banco|bancolombia|davivienda|bbva|nequi|daviplata|llave|numero de cuenta)\\b"
)

/**
 * The warning's cases: money "consignado por error" asked back, a request to give it back, and a
 * request for a key or code.
 */
val warningPatterns: List<Regex> = listOf(
    Regex("\\b(consign|transfi|transfer|envi|mand|deposit|pas)\\w*\\b.{0,60}\\bpor (error|equivocacion)\\b"),
    Regex("\\bpor (error|equivocacion)\\b.{0,60}\\b(consign|transfi|transfer|envi|mand|deposit|pas)\\w*\\b"),
    Regex("\\b(devuelv|devolv|reintegr|regres)\\w*\\b.{0,60}\\b(plata|dinero|pesos|consignacion|transferencia|nequi|daviplata|cuenta)\\b"),
    Regex("\\b(envi|mand|pas|dict|compart|dig|regal)\\w*\\b.{0,40}\\b(codigo|clave|contrasena|pin)\\b"),
    Regex("\\b(codigo|clave|contrasena|pin)\\b.{0,40}\\b(envi|mand|pas|dict|compart|dig|regal)\\w*\\b"),
)
