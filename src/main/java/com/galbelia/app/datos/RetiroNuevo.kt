/*
 * Pairs a retiro UUID with its estado; both default to null.
 */
package com.galbelia.app.datos

data class RetiroNuevo(val retiroUuid: String? = null, val estado: String? = null)
