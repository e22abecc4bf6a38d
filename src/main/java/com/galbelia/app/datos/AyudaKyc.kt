/*
 * Pairs a KYC step with its help text; both default to null.
 */
package com.galbelia.app.datos

data class AyudaKyc(
    val paso: String? = null,
    val texto: String? = null
)
