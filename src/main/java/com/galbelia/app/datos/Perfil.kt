package com.galbelia.app.datos

/**
 * Perfil del titular. Todos los campos son opcionales/nullable.
 */
data class Perfil(
    // ── Identidad ───────────────────────────────────────────────────────────
    val uuid: String? = null,
    val torokey: String? = null,
    val nombres: String? = null,
    val apellidos: String? = null,
    val correo: String? = null,
    val celularE164: String? = null,
    val pais: String? = null,
    val fechaNacimiento: String? = null,

    // ── Estado / KYC / riesgo ──────────────────────────────────────────────
    val estado: String? = null,
    val nivelKyc: Int? = null,
    val estadoFinanciero: String? = null,
    val nivelRiesgo: String? = null,

    // ── Verificaciones / seguridad ─────────────────────────────────────────
    val dosfaActivo: Boolean? = null,
    val correoVerificado: Boolean? = null,
    val celularVerificado: Boolean? = null,

    // ── Otros campos del perfil ────────────────────────────────────────────
    val retencionFinancieraHasta: String? = null,
    val bio: String? = null,
    val avatarUuid: String? = null,
    // Ajustes de privacidad del titular.
    val verUltimaConexion: String? = null,
    val verEnLinea: String? = null,
    val verFoto: String? = null,
    val verBio: String? = null,
    /** Who sees the holder's stories ("todos", "contactos", "nadie"), as the privacy settings show it. */
    val privacidadEstado: String? = null,
    val confirmacionesLectura: Boolean? = null,
    val quienMeAgregaGrupos: String? = null,
    val idioma: String? = null,
    val creadoEn: String? = null,
    val codigosRespaldoRestantes: Int? = null,

    // ── Identidad pública ──────────────────────────────────────────────────
    val nombreVisible: String? = null,
    val quienMeLlama: String? = null,
    val nombrePublico: String? = null,
    /** ¿Aparece por el celular cuando buscan? */
    val buscableCelular: Boolean? = null,
    /** ¿Aparece por el correo cuando buscan? */
    val buscableCorreo: Boolean? = null,
    val llaveBrebTipo: String? = null,
    val billeteraMotivo: String? = null,
    val premios: List<String>? = null,
    val perfilColor: String? = null,
) {
    /** Nombres y apellidos presentes, separados por un espacio. */
    val nombreCompleto: String
        get() = listOfNotNull(nombres, apellidos)
            .joinToString(" ")
}
