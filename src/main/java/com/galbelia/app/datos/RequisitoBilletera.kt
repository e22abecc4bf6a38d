/*
 * Immutable holder of three nullable fields; each defaults to null, so any may be omitted.
 */
package com.galbelia.app.datos

data class RequisitoBilletera(
    val codigo: String? = null,
    val texto: String? = null,
    val cumple: Boolean? = null
)
