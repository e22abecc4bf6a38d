package com.galbelia.app.datos

/**
 * Cotización de un movimiento. Todos los campos son opcionales; los que no
 * aplican a la operación quedan nulos.
 */
data class Cotizacion(
    val cotizacionUuid: String? = null,
    val tipoOperacion: String? = null,
    val activo: String? = null,
    val red: String? = null,
    val monto: String? = null,
    val comision: String? = null,
    val comisionRed: String? = null,
    val totalDebito: String? = null,
    val montoDestinatario: String? = null,
    val equivalenteUsd: String? = null,
    val ventanaSeguridadMin: Int? = null,
    val plazoAceptacionMin: Int? = null,
    val nota: String? = null,
    val hashCarga: String? = null,
    val expiraEn: String? = null,
    val destinatarioUuid: String? = null,
    val destinatarioTorokey: String? = null,
    val destinatarioNombres: String? = null,
    val destinatarioApellidos: String? = null,
    val destinatarioVerificado: Boolean? = null,
    val direccionDestino: String? = null,
    val direccionEtiqueta: String? = null,
    val tipo: String? = null,
    val destinatarioNombre: String? = null,
    val destinatarioTitular: String? = null,
    val destinatarioCuentaDias: Int? = null,
    val destinatarioConocido: Boolean? = null,
    val destinatarioEsContacto: Boolean? = null,
    val recibe: String? = null,
)
