/*
 * Describes one asset on one network, with its precision, whether it needs a memo, its limits, its
 * fee and its enablement flags.
 */
package com.galbelia.app.datos

/**
 * Every field is nullable and defaults to null, and the minimums and fee are kept as strings.
 */
data class ActivoRed(
    val activo: String? = null,
    val nombre: String? = null,
    val decimales: Int? = null,
    val esEstable: Boolean? = null,
    val red: String? = null,
    val redNombre: String? = null,
    val requiereMemo: Boolean? = null,
    val minimoDeposito: String? = null,
    val minimoRetiro: String? = null,
    val comisionRedEstimada: String? = null,
    val depositoHabilitado: Boolean? = null,
    val retiroHabilitado: Boolean? = null,
)
