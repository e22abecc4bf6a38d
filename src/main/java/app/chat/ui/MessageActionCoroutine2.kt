/*
 * Suspend wrappers for message actions, each sending the message uuid, or an empty string when it
 * is null.
 */
package app.chat.ui

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Mensaje

suspend fun cobroLlego(api: Api, mensaje: Mensaje, llego: Boolean,) = api.cobroLlego(mensaje.uuid.orEmpty(), java.util.Collections.singletonMap("llego", llego))

suspend fun destacar(api: Api, mensaje: Mensaje, destacar: Boolean,) = api.destacar(mensaje.uuid.orEmpty(), java.util.Collections.singletonMap("destacar", destacar))

suspend fun eliminarMensaje(api: Api, mensaje: Mensaje, todos: Boolean,) = api.eliminarMensaje(mensaje.uuid.orEmpty(), if (todos) "todos" else "mi")
