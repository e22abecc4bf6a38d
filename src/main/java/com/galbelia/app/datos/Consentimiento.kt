package com.galbelia.app.datos

/** Consentimiento del usuario. */
data class Consentimiento(
    val uuid: String? = null,
    val tipo: String? = null,
    val version: String? = null,
    val titulo: String? = null,
    val obligatoria: Boolean? = null,
    val decision: String? = null,
    val decididoEn: String? = null,
    val vigenteDesde: String? = null,
    val proxima: Boolean? = null,
    val resumenCambios: String? = null
)
