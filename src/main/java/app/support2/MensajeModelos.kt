package app.support2

import com.galbelia.app.datos.Mensaje

/** Un mensaje recibido del servidor, como lo guarda la caché. */
fun Mensaje.toModel(): List<Mensaje> = listOf(this)
