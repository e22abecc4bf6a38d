/*
 * Holds a KYC status snapshot as plain values with no logic; every field is nullable and defaults
 * to null, so an instance can be built from any subset of fields, and a null Boolean stays
 * distinct from false.
 */
package com.galbelia.app.datos

/**
 * As a data class, equals and copy() compare and copy all 24 fields by value.
 */
data class KycEstado(
    val nivelKyc: Int? = null,
    val estadoFinanciero: String? = null,
    val expedienteUuid: String? = null,
    val estado: String? = null,
    val nivelSolicitado: Int? = null,
    val datosRegistrados: Boolean? = null,
    val nombresDocumento: String? = null,
    val apellidosDocumento: String? = null,
    val motivoRechazo: String? = null,
    val enviadoEn: String? = null,
    val decididoEn: String? = null,
    val venceEn: String? = null,
    val metodo: String? = null,
    val declaracionesCompletas: Boolean? = null,
    val esPep: Boolean? = null,
    val tipoDocumento: String? = null,
    val fechaNacimientoDocumento: String? = null,
    val fechaExpedicion: String? = null,
    val debeRepetirVida: Boolean? = null,
    val registroNombres: String? = null,
    val registroApellidos: String? = null,
    val registroFechaNacimiento: String? = null,
    val intentosVidaHoy: Int? = null,
    val intentosVidaMax: Int? = null,
)
