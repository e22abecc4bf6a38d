/*
 * Data class holding one Mensaje, marked with the EmptyMarker interface.
 */
package app.chat.ui

import com.galbelia.app.datos.Mensaje

data class Votos(
    val m: Mensaje,
) : EmptyMarker {
}
