package com.galbelia.app.datos

import json.h_2
import json.j_2

/** Página de resultados con cursor para pedir la siguiente. */
data class Pagina<T>(
    val data: List<T>? = null,
    /** Un valor [j_2] se trata como ausencia de cursor. */
    val siguiente: h_2? = null,
) {
    /** Siguiente cursor, o null si no hay más páginas. */
    val cursor: String? get() = (siguiente.takeIf { it !is j_2 })?.asString
}
