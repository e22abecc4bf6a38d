/*
 * Pairs a report UUID with a message; both default to null.
 */
package com.galbelia.app.datos

data class Denuncia(val reporteUuid: String? = null, val mensaje: String? = null)
