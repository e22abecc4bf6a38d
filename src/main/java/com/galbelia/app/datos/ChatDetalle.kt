/*
 * Groups a ChatInfo, a nullable Miembro list and two nullable Int counts, omitidos and agregados,
 * all defaulting to null.
 */
package com.galbelia.app.datos

data class ChatDetalle(
    val chat: ChatInfo? = null,
    val miembros: List<Miembro>? = null,
    val omitidos: Int? = null,
    val agregados: Int? = null
)
