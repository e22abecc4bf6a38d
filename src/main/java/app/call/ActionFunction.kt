/*
 * Casts the single argument to whatever type the selected kind expects, then either returns a
 * derived value (an id, a list key, a hex pair or an updated PendingMessage copy) or performs a
 * side effect and returns Unit. An argument of another type throws ClassCastException, except in
 * kind 1, which yields null, and kind 10, which returns the argument unchanged.
 */
package app.call

import app.chat.AppPrefs
import app.chat.BankPackages
import app.chat.ChatSettings
import app.chat.PendingMessage
import app.push.PushTokens
import com.galbelia.app.datos.AcuerdoResumen
import com.galbelia.app.datos.Bloqueado
import com.galbelia.app.datos.Consentimiento
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.Dispositivo
import com.galbelia.app.datos.DisputaResumen
import com.galbelia.app.datos.Notificacion

/** Funciones de un argumento agrupadas en una sola clase; [kind] elige cuál se ejecuta. */
class ActionFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as Participant).participantId
        // This is a safe cast, so the result is null when the object is not a ug.s_2.
        1 -> (p1 as ag.e_2) as? ug.s_2
        2 -> {
            val token = p1 as String?
            if (token != null) {
                PushTokens.register(token)
            }
            Unit
        }
        // A byte becomes two lowercase hex digits, with negatives read as unsigned: 10 gives "0a"
        // and -1 gives "ff".
        3 -> "%02x".format(p1 as Byte)
        // Marks the message pending again and clears its error, whereas kind 6 sets the same
        // status but keeps any error.
        4 -> (p1 as PendingMessage).copy(status = "pendiente", error = null)
        5 -> (p1 as PendingMessage).copy(status = "enviando")
        6 -> (p1 as PendingMessage).copy(status = "pendiente")
        7 -> !BankPackages.containsBankName((p1 as ChatSettings).bank)
        8 -> BankPackages.normalize((p1 as ChatSettings).bank)
        9 -> x2.d_2(p1 as Map<*, *>)
        10 -> p1
        // Throws NoSuchElementException on an empty string; "ana" gives "A".
        11 -> (p1 as String).first().uppercase()
        12 -> {
            // Avisa a cada observador registrado, bajo el mismo candado que la lista.
            synchronized(y2.l_2.c) {
                val observers = y2.l_2.i as List<*>
                // Observers run while the lock is held, so an observer that waits on another
                // thread needing the same lock would block.
                for (index in 0 until observers.size) {
                    (observers[index] as (Any?) -> Any?)(p1)
                }
            }
            Unit
        }
        13 -> {
            p1 as y2.j_2
            Unit
        }
        14 -> {
            val resumen = p1 as AcuerdoResumen
            // The key is the uuid String when present and otherwise the Int hash code, so keys of
            // both types can appear side by side; kinds 15, 22, 24 and 25 use the same rule.
            resumen.uuid ?: resumen.hashCode()
        }
        15 -> {
            val resumen = p1 as DisputaResumen
            resumen.uuid ?: resumen.hashCode()
        }
        16 -> {
            p1 as j3.d_2
            Unit
        }
        17 -> {
            val enabled = p1 as Boolean
            // The observable value is set before the stored preference, and apply writes to disk
            // in the background; kinds 19 and 23 follow the same order.
            AppPrefs.suggestions.value = enabled
            AppPrefs.p.edit().putBoolean("sugerencias", enabled).apply()
            Unit
        }
        18 -> {
            AppPrefs.setToggle(p1 as Boolean)
            Unit
        }
        19 -> {
            val enabled = p1 as Boolean
            AppPrefs.hdPhotos.value = enabled
            AppPrefs.p.edit().putBoolean("fotos_hd", enabled).apply()
            Unit
        }
        20 -> {
            val contacto = p1 as Contacto
            // Unlike the other fallbacks, this one turns the hash code into a String, so every key
            // here is a String.
            contacto.usuarioUuid ?: contacto.hashCode().toString()
        }
        21 -> {
            val notificacion = p1 as Notificacion
            // When the uuid is missing, the numeric id is used as text instead.
            notificacion.uuid ?: notificacion.id.toString()
        }
        22 -> {
            val bloqueado = p1 as Bloqueado
            bloqueado.usuarioUuid ?: bloqueado.hashCode()
        }
        23 -> {
            val enabled = p1 as Boolean
            AppPrefs.protectScreenshots.value = enabled
            AppPrefs.p.edit().putBoolean("proteger_capturas", enabled).apply()
            Unit
        }
        24 -> {
            val consentimiento = p1 as Consentimiento
            consentimiento.uuid ?: consentimiento.hashCode()
        }
        25 -> {
            val dispositivo = p1 as Dispositivo
            dispositivo.uuid ?: dispositivo.hashCode()
        }
        26 -> {
            p1 as j3.d_2
            Unit
        }
        else -> {
            // Every kind outside 0 to 26 lands here, so the argument must be a g4.l_2.
            g4.x_2.b(p1 as g4.l_2, "Rueda de color: toque o arrastre para elegir")
            Unit
        }
    }
}
