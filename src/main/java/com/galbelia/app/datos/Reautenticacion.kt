package com.galbelia.app.datos

import com.google.gson.annotations.SerializedName

/**
 * Respuesta de la reautenticación.
 */
data class Reautenticacion(
    val ok: Boolean? = null,
    val dosfaVerificado: Boolean? = null,
    @SerializedName("requiere_2fa") val requiere2fa: Boolean? = null,
)
