package com.galbelia.app.datos

/**
 * PerfilOtro — perfil de otro usuario visto por mí.
 */
data class PerfilOtro(
    val uuid: String? = null,
    val torokey: String? = null,
    val nombres: String? = null,
    val apellidos: String? = null,
    val avatarUuid: String? = null,
    val bio: String? = null,
    val enLinea: Boolean? = null,
    val ultimaConexionEn: String? = null,
    val verificado: Boolean? = null,
    val esMiContacto: Boolean? = null,
    val alias: String? = null,
    val loBloquee: Boolean? = null,
    val cuentaDias: Int? = null,
    val tieneLlaveBreb: Boolean? = null,
    val puedeLlamar: Boolean? = null,
    val perfilColor: String? = null,
)
