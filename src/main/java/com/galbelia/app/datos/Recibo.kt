package com.galbelia.app.datos

/** Un recibo: quién lo recibió y cuándo se entregó y leyó. */
data class Recibo(
    val usuarioUuid: String? = null,
    val nombreMostrar: String? = null,
    val avatarUuid: String? = null,
    val entregadoEn: String? = null,
    val leidoEn: String? = null,
)
