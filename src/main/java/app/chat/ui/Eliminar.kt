/*
 * Wraps one Mensaje as a ChatSheet value, and data-class equality and hashing compare that
 * message.
 */
package app.chat.ui

import com.galbelia.app.datos.Mensaje

data class Eliminar(val m: Mensaje) : ChatSheet
