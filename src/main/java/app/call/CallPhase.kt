package app.call

/**
 * Fase de la llamada. The order is the one the call screen's status text follows: entrante,
 * llamando, conectando, en curso, terminada.
 */
enum class CallPhase {
    ENTRANTE,
    LLAMANDO,
    CONECTANDO,
    EN_CURSO,
    TERMINADA,
}
