/*
 * Immutable value of three nullable fields; a null habilitado means unset rather than false.
 */
package com.galbelia.app.datos

data class LlaveBreb(val tipo: String? = null, val habilitado: Boolean? = null, val titular: String? = null)
