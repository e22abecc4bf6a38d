/*
 * Bundles an optional KycEstado, a KycDocumento list and a KycVida, each defaulting to null.
 */
package com.galbelia.app.datos

data class KycRespuesta(
    val estado: KycEstado? = null,
    val documentos: List<KycDocumento>? = null,
    val pruebaVida: KycVida? = null,
)
