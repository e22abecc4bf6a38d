/*
 * Maps one value to a derived value, with the constructor's kind choosing a branch of invoke. Most
 * branches cast the value to a data record and return an identifier that tells items apart. That
 * identifier is the uuid or user uuid, or the numeric id or hashCode when that is null, sometimes
 * with a letter prefix. Other branches ignore the value and return Unit, a packed base value or a
 * transition pair, build a short display name, or push an update into ArchivosState for a message.
 * Kinds above 28 and negative kinds read a SessionInfo.
 */
package app.actions2

import app.chat.ArchivosState
import app.chat.ChatResult
import app.chat.SessionInfo
import app.chat.ui.ChatViewModel as ChatSender
import app.keys.ComposeCache
import app.layoutvalues.PackedValue
import app.layoutvalues.ValueSource
import app.support2.Packing
import androidx.compose.animation.ContentTransform as TransitionPair
import app.transitions.TransitionSpecs
import app.updates.UpdateLambda
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.DatoRevisado
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Miembro
import com.galbelia.app.datos.Movimiento
import com.galbelia.app.datos.PagoPreparado
import com.galbelia.app.datos.Programado
import com.galbelia.app.datos.Reciente
import com.galbelia.app.datos.SolicitudPago
import java.io.File

class MappingLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * The sender is not kept; this constructor only selects kind 27.
     */
    constructor(sender: ChatSender) : this(27)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return Unit
            1 -> {
                val programado = value as Programado
                // True unless the item is both pending and active, and a null esPendiente counts
                // as not pending.
                return programado.esPendiente != true || programado.estado != "activo"
            }
            2 -> {
                val programado = value as Programado
                return programado.estado != "activo"
            }
            3 -> {
                val programado = value as Programado
                return programado.proximaFecha ?: ""
            }
            4 -> {
                val programado = value as Programado
                // When uuid is null, the hashCode string stands in, so two items without a uuid
                // share a key whenever their hash codes match.
                return programado.uuid ?: programado.hashCode().toString()
            }
            5 -> {
                val movimiento = value as Movimiento
                return movimiento.uuid ?: movimiento.id.toString()
            }
            6 -> {
                val reciente = value as Reciente
                return reciente.usuarioUuid ?: reciente.hashCode().toString()
            }
            7 -> {
                val pago = value as SolicitudPago
                return pago.uuid ?: pago.hashCode().toString()
            }
            8 -> {
                val preparado = value as PagoPreparado
                // Unlike most other fallbacks, this returns the Int hashCode itself, so the key
                // type differs between items with and without a uuid.
                return preparado.uuid ?: preparado.hashCode()
            }
            9 -> {
                val mensaje = value as Mensaje
                return mensaje.uuid ?: mensaje.id.toString()
            }
            10 -> {
                val mensaje = value as Mensaje
                return mensaje.uuid ?: mensaje.id.toString()
            }
            11 -> {
                val mensaje = value as Mensaje
                return mensaje.uuid ?: mensaje.id.toString()
            }
            12 -> {
                val resumen = value as ChatResumen
                return ComposeCache.key("c", resumen.chatUuid)
            }
            13 -> {
                val result = value as ChatResult
                val mensaje = result.mensaje
                val uuid = mensaje.uuid
                // The "m" prefix turns a message uuid "x" into the key "mx", so it cannot equal an
                // unprefixed uuid.
                return "m" + (uuid ?: mensaje.id.toString())
            }
            14 -> {
                val contacto = value as Contacto
                return contacto.usuarioUuid ?: contacto.hashCode()
            }
            15 -> {
                val contacto = value as Contacto
                return contacto.usuarioUuid ?: contacto.hashCode()
            }
            16 -> {
                val resumen = value as ChatResumen
                return resumen.chatUuid ?: resumen.hashCode()
            }
            17 -> {
                val contacto = value as Contacto
                return "f" + (contacto.usuarioUuid ?: contacto.hashCode())
            }
            18 -> {
                val contacto = value as Contacto
                return contacto.usuarioUuid ?: contacto.hashCode()
            }
            19 -> {
                // The value is ignored, and branches 19, 20, 22 and 23 all return the same packed
                // base value.
                return PackedValue(Packing.pack(ValueSource.base))
            }
            20 -> {
                return PackedValue(Packing.pack(ValueSource.base))
            }
            21 -> {
                val file = value as File
                return file.getName()
            }
            22 -> {
                return PackedValue(Packing.pack(ValueSource.base))
            }
            23 -> {
                return PackedValue(Packing.pack(ValueSource.base))
            }
            24 -> {
                // Enter and exit each combine two specs, and the pair is the same for any input.
                val enter = TransitionSpecs.enterFirst(null, 7).combine(TransitionSpecs.enterSecond(null, 3))
                val exit = TransitionSpecs.exitFirst().combine(TransitionSpecs.exitSecond(null, 3))
                return TransitionPair(enter, exit)
            }
            25 -> {
                return Unit
            }
            26 -> {
                val pojo = value as Miembro
                // Anyone not marked as the current user, including a null soyYo, shows the first
                // space-separated word of the display name, so "A B" gives "A" and an empty name
                // gives "". The current user shows "Tú".
                if (pojo.soyYo != true) {
                    val active = pojo.nombreMostrar
                    return active.split(" ").first()
                } else {
                    return "Tú"
                }
            }
            27 -> {
                val mensaje = value as Mensaje
                val localId = mensaje.localId
                // Messages without a localId have no entry to update. Otherwise, listeners are
                // notified right after the update.
                if (localId != null) {
                    ArchivosState.update(localId, UpdateLambda(4))
                    ArchivosState.notifyListeners()
                }
                return Unit
            }
            28 -> {
                val input = value as DatoRevisado
                // A null valor becomes the empty string.
                return input.valor ?: ""
            }
            else -> {
                val info = value as SessionInfo
                return info.sessionId
            }
        }
    }
}
