package com.galbelia.app.datos

/** Un equipo desde el que el usuario ha entrado. `estado`: activo/revocado; `biometriaFuerte` distingue
 *  los que pueden autorizar pagos de los "solo lectura". */
data class Dispositivo(
    val uuid: String? = null,
    val nombre: String? = null,
    val plataforma: String? = null,
    val modelo: String? = null,
    val versionApp: String? = null,
    val estado: String? = null,
    val confiableDesde: String? = null,
    val biometriaFuerte: Boolean? = null,
    val atestacionNivel: String? = null,
    val registradoEn: String? = null,
    val ultimoUsoEn: String? = null,
    val actual: Boolean? = null,
)
