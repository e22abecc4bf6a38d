/*
 * Wraps one optional CuentaChat, which stays null when none is given.
 */
package com.galbelia.app.datos

data class CuentaChatRespuesta(
    val cuenta: CuentaChat? = null,
)
