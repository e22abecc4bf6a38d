/*
 * Carries activado, a nullable codigosRespaldo string list and mensaje; each defaults to null.
 */
package com.galbelia.app.datos

data class DosfaActivado(
    val activado: Boolean? = null,
    val codigosRespaldo: List<String>? = null,
    val mensaje: String? = null,
)
