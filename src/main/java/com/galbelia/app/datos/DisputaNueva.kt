/*
 * Carries two nullable strings, disputaUuid and radicado, both null unless set.
 */
package com.galbelia.app.datos

data class DisputaNueva(
    val disputaUuid: String? = null,
    val radicado: String? = null,
)
