/*
 * Pairs one LlaveBreb with a list of OpcionBreb, either of which may be null.
 */
package com.galbelia.app.datos

data class LlaveBrebRespuesta(val llave: LlaveBreb? = null, val opciones: List<OpcionBreb>? = null)
