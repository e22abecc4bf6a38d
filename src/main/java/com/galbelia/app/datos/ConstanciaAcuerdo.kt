/*
 * Immutable holder of a constancia with its etapas, movimientos, disputas and verificacion string;
 * every field defaults to null.
 */
package com.galbelia.app.datos

data class ConstanciaAcuerdo(
    val constancia: Constancia? = null,
    val etapas: List<EtapaConstancia>? = null,
    val movimientos: List<MovimientoConstancia>? = null,
    val disputas: List<DisputaConstancia>? = null,
    val verificacion: String? = null,
)
