/*
 * Holds a single reusable no-argument action whose behaviour is chosen by an integer fixed at
 * construction, with two untyped captured values. When invoked, each branch casts those values to
 * the types it expects. It then does one of these: writes a MutableState, navigates a
 * NavController to a route built from a summary's key or uuid, passes a value to a callback,
 * toggles a list entry, publishes a string, or reads frames until they stop and then closes a
 * connection. Some numbers are handed on to ClickAction or ListRowAction with the same arguments.
 * Whoever builds an instance must pair the number with values of the matching types and in the
 * matching order.
 */
package app.ui.screens

import app.chat.ui.ListRowAction
import clicks.ClickAction
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.chat.ChatResult
import app.chat.SessionInfo
import app.chat.ui.filterTabs
import app.coroutines.Publisher
import app.llamadas.ui.joinCall
import app.llamadas.ui.startCallActivity
import app.net.Connection
import app.net.FrameReader
import app.net.Util
import app.ui.estados.estadoOptions
import app.ui3.Agreement
import app.ui3.Conversation
import app.ui3.Dispute
import app.ui3.NotebookAccount
import app.ui3.Operation
import app.ui3.SendRequest
import app.ui3.TicketId
import com.galbelia.app.datos.AcuerdoResumen
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.DisputaResumen
import com.galbelia.app.datos.Dispositivo
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.LlamadaHistorial
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Miembro
import com.galbelia.app.datos.Movimiento
import com.galbelia.app.datos.PagoPreparado
import com.galbelia.app.datos.PendienteCuaderno
import com.galbelia.app.datos.PersonaCuaderno
import com.galbelia.app.datos.Programado
import com.galbelia.app.datos.Reciente
import com.galbelia.app.datos.SesionWeb
import com.galbelia.app.datos.TicketResumen
import java.io.File
import java.io.IOException
import java.time.format.DateTimeFormatter

// Shared no-argument callback; `__arity` selects the action and `__first` / `__second` hold the two captured values.
class ActionLambda : () -> Unit {
    /**
     * Numbers 0 to 24 each have their own branch in invoke, and any other value falls to the last
     * branch, which stores a Dispositivo.
     */
    private val __arity: Int
    private val __first: Any?
    private val __second: Any?

    constructor(flags: Int, first: Any?, second: Any?) {
        __arity = flags
        __first = first
        __second = second
    }

    // Same as the primary constructor with the two captured values swapped.
    constructor(arity: Int, first: Any?, second: Any?, flags: Boolean) : this(arity, second, first) {
    }

    /**
     * Builds a publish action with number 7, the string first and the publisher second; the
     * lazy-list argument is not stored.
     */
    constructor(value: String?, lazyState: androidx.compose.foundation.lazy.a_2, dependencyInjection: Publisher?) : this(7, value, dependencyInjection)

    /**
     * Casts happen only here, so an instance built with values that do not match its number fails
     * with a cast exception when invoked, not when constructed.
     */
    override operator fun invoke() {
        when (__arity) {
            0 -> {
                // A null Programado is stored as is, which clears the state.
                val programado = __first as Programado?
                val state = __second as MutableState<Any?>
                // Read for its initialisation side effect only.
                val formatter: DateTimeFormatter = ScheduleFormat.getFormatter()
                state.value = programado
            }
            1 -> {
                val navController = __second as NavController
                val programado = __first as Programado
                // Only the recipient key and the uuid are passed, with the five parameters between
                // them left null.
                val request = SendRequest(programado.destinatarioTorokey, null, null, null, null, null, programado.uuid)
                navController.navigate(request)
            }
            2 -> {
                val movimiento = __first as Movimiento
                val uuid = movimiento.uuid
                // A movement without a uuid has no operation route to build, so the action does
                // nothing; branches 13, 20, 23 and 24 guard their uuid the same way.
                if (uuid == null) return
                (__second as NavController).navigate(Operation(uuid))
            }
            3 -> {
                // In branches 3 and 4 the NavController is the first value and the summary the
                // second, the reverse of branches 1 and 2.
                val navController = __first as NavController
                val reciente = __second as Reciente
                val request = SendRequest(reciente.torokey)
                navController.navigate(request)
            }
            4 -> {
                val navController = __first as NavController
                val preparado = __second as PagoPreparado
                // Unlike branch 1, the uuid goes in the third parameter here, for example
                // SendRequest(key, null, uuid).
                val request = SendRequest(preparado.destinatarioTorokey, null, preparado.uuid)
                navController.navigate(request)
            }
            // Moved word for word into clicks.ClickAction, which ChatItemsContent calls.
            5, 6 -> ClickAction(__arity, __first, __second)()
            7 -> {
                val value = __first as String?
                if (value == null) return
                val publisher = __second as Publisher?
                try {
                    // A null publisher fails at the !!, and that failure, like any failure from
                    // publish, is caught and dropped, so the action ends without effect.
                    publisher!!.publish(value)
                    return
                } catch (e: Throwable) {
                    return
                }
            }
            8 -> {
                val resumen = __first as ChatResumen?
                val state = __second as MutableState<Any?>
                // Read for its initialisation side effect only.
                val tabs = filterTabs
                state.value = resumen
            }
            9 -> {
                // Branches 9 to 11 differ only in the type the second value is cast to before it
                // reaches the callback, and the callback's result is ignored.
                val callback = __first as (Any?) -> Any?
                callback.invoke(__second as String?)
            }
            10 -> {
                val callback = __first as (Any?) -> Any?
                callback.invoke(__second as File?)
            }
            11 -> {
                val callback = __first as (Any?) -> Any?
                callback.invoke(__second as SessionInfo?)
            }
            12 -> {
                val state = __second as MutableState<Any?>
                state.value = __first as Miembro?
            }
            13 -> {
                val pendiente = __first as PendienteCuaderno
                val otroUuid = pendiente.otroUuid
                if (otroUuid == null) return
                (__second as NavController).navigate(NotebookAccount(otroUuid))
            }
            // Moved word for word into app.chat.ui.ListRowAction, which the list rows call.
            14, 15 -> ListRowAction(__arity, __first, __second)()
            16 -> {
                val state = __second as MutableState<Any?>
                // The Estado comes from a call on the captured list and may be null, in which case
                // the state is cleared.
                val estado = xf.k_2.y(__first as List<*>) as Estado?
                // Read for its initialisation side effect only.
                val options = estadoOptions
                state.value = estado
            }
            17 -> {
                // Toggles membership. For the list [a, b], value b leaves [a] and value c gives
                // [a, b, c]. Because remove drops only the first match, a value present twice
                // stays once.
                val list = __first as MutableList<String?>
                val value = __second as String?
                if (list.contains(value)) {
                    list.remove(value)
                } else {
                    list.add(value)
                }
            }
            18, 19 -> ListRowAction(__arity, __first, __second)()
            20 -> {
                val ticket = __first as TicketResumen
                val uuid = ticket.uuid
                if (uuid == null) return
                (__second as NavController).navigate(TicketId(uuid))
            }
            21 -> {
                val state = __second as MutableState<Any?>
                state.value = __first as SesionWeb?
            }
            22 -> {
                val connection = __second as Connection
                val reader = __first as FrameReader
                try {
                    // The first frame is read with the flag true and must succeed, otherwise an
                    // IOException is raised and handled like any read failure. After that, frames
                    // are read until the reader returns false.
                    if (!reader.nextFrame(true, this)) throw IOException("Required SETTINGS preface not received")
                    while (reader.nextFrame(false, this)) {}
                } catch (e: IOException) {
                    connection.close(2, 2, e)
                    Util.closeQuietly(reader)
                    return
                } catch (e: Throwable) {
                    connection.close(3, 3, null)
                    Util.closeQuietly(reader)
                    throw e
                }
                connection.close(1, 9, null)
                Util.closeQuietly(reader)
            }
            23 -> {
                val acuerdo = __first as AcuerdoResumen
                val uuid = acuerdo.uuid
                if (uuid == null) return
                (__second as NavController).navigate(Agreement(uuid))
            }
            24 -> {
                val disputa = __first as DisputaResumen
                val uuid = disputa.uuid
                if (uuid == null) return
                (__second as NavController).navigate(Dispute(uuid))
            }
            else -> {
                // Any number not listed above, such as 25 or a negative value, lands here.
                val state = __second as MutableState<Any?>
                state.value = __first as Dispositivo?
            }
        }
    }
}
