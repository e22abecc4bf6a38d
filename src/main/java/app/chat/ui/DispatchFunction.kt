/*
 * Packs many unrelated one-argument callbacks into one class. kind picks a branch, target is the
 * captured object and p1 is the call's argument. Each branch casts target and p1 to the types it
 * expects, so a mismatched kind and target throws ClassCastException. Branches that act only
 * through side effects return Unit, and the preferences branch returns null. Any kind not listed
 * falls through to the map-entry formatter.
 */
package app.chat.ui

import android.content.Context

import androidx.compose.runtime.Recomposer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

import app.support2.errorMessage
import app.call.CallState

import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.ErrorApi
import com.galbelia.app.datos.Mensaje

import effects.DisposeHandle
import format.formatTime
import handlers.HandlerFunction
import indexing.IndexedKey


import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService

import keys.KeyFunction
import prefs.DailyStore
import storage.PrefsStore
import transfers.TransferItem
import transfers.Transfers
import types.IndexedType

/** Función de un argumento cuyo comportamiento se elige con [kind] sobre el objeto capturado [target]. */
class DispatchFunction<P1>(val kind: Int, val target: Any?) : (P1) -> Any? {

    /** El tercer argumento no se usa. */
    constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: P1): Any? {
        // The order of the branches does not matter, because each kind matches exactly one branch.
        return when (kind) {
            12 -> {
                val service = target as DailyStore
                val value = p1 as MutablePreferences
                // Cada conjunto guardado se reduce a la clave del día actual o se borra si no la contiene.
                var conservados = 0L
                // Only Set values are processed. Other entries, including the Long stored under
                // countKey, are skipped and left untouched.
                for (entrada in value.asMap().entries) {
                    if (entrada.value !is Set<*>) {
                        continue
                    }
                    val clave = entrada.key as Preferences.Key<Set<String>>
                    val bloqueados = entrada.value as Set<String>
                    // The day key is recomputed for each entry from the current time. An entry
                    // survives only if its set contains that key.
                    val calculo = service.dayKey(System.currentTimeMillis())
                    if (calculo !in bloqueados) {
                        value.remove(clave)
                        continue
                    }
                    // The surviving set is replaced by a one-element set holding only today's key.
                    // Other day keys stored in it are dropped.
                    value[clave] = java.util.Set.of(calculo)
                    conservados += 1L
                }
                // Example: three stored sets, two of which contain today's key, leave countKey =
                // 2. If none contains it, countKey is removed rather than set to 0.
                if (conservados == 0L) {
                    value.remove(DailyStore.countKey)
                } else {
                    value[DailyStore.countKey] = conservados
                }
                null
            }
            22 -> {
                val ac = target as CallState
                val bloques = ac.items
                val cuentaBlock = KeyFunction(29)
                val bloquesSize = bloques.size
                (p1 as u1.i_2).o(
                    bloquesSize,
                    IndexedKey(28, cuentaBlock, bloques),
                    IndexedType(3, bloques),
                    w2.c_2(699646206, ItemContent(4, bloques), true),
                )
                Unit
            }
            23 -> {
                val f = p1 as Float
                val mapa = target as TransferItem
                val destino = mapa.id
                // Map plus Pair returns a new map, so the state receives a fresh value. An
                // existing entry for the same id is overwritten with the new fraction.
                Transfers.progress.value = Transfers.progress.value + (destino to f)
                Unit
            }
            // Moved to RoomEventListener.kt, its one caller, which is in the build.
            21 -> app.call.connectionQualityUpdate(target, p1 as CallState)
            17 -> {
                val haz = target as EditCommand
                val delta = p1 as EditCommand
                // The marker flags the command that is the same instance as target. Three spaces
                // keep unmarked lines aligned with it.
                val puntero = if (haz === delta) " > " else "   "
                val accionTexto = when (delta) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${delta.text.length}, newCursorPosition=${delta.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${delta.text.length}, newCursorPosition=${delta.newCursorPosition})"
                    is SetComposingRegionCommand -> delta.toString()
                    is DeleteSurroundingTextCommand -> delta.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> delta.toString()
                    is SetSelectionCommand -> delta.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${delta::class.simpleName ?: "{anonymous EditCommand}"}"
                }
                "$puntero$accionTexto"
            }
            18 -> {
                val copia = target as o9.d_2
                copia.Z = true
                kotlin.Unit
            }
            25 -> {
                val error = target as Exception
                (p1 as TransferItem).copy(estado = "error", error = errorMessage(error))
            }
            24 -> {
                val error = target as ErrorApi
                (p1 as TransferItem).copy(estado = "error", error = error.message)
            }
            8 -> {
                val valor = p1 as Int
                val fila = target as fh.d_2
                // Example: index 2 yields the label at e[2], then ": ", then the serialName of
                // f[2].
                val etiqueta = fila.e[valor]
                val proyeccion = fila.f
                val objetivo = proyeccion[valor]
                "$etiqueta: ${objetivo.serialName}"
            }
            26 -> {
                val p = target as x2.d_2
                val puede = p.R?.b(p1)
                // Returns true when R is null or when b returns null. Otherwise the result of b is
                // returned unchanged.
                puede ?: true
            }
            16 -> {
                val v = target as j1.l0_2
                run {
                    // d(4) runs before a, and only for that argument type; every argument reaches
                    // a.
                    if (p1 is y2.a0_2) {
                        p1.d(4)
                    }
                    v.a(p1)
                }
                Unit
            }
            5 -> {
                (target as ch.c_2).f(null)
                Unit
            }
            15 -> {
                val e = p1 as Throwable?
                val r1 = target as Recomposer
                // The throwable passed in, which may be null, becomes the cause of the
                // cancellation signal.
                val signal = CancellationException("Recomposer effect job completed").also {
                    it.initCause(e)
                }
                // Al terminar el trabajo de efectos se detiene el recompositor.
                synchronized(r1.stateLock) {
                    val wP = r1.runnerJob
                    // With no runner job the recomposer goes straight to ShutDown and records the
                    // signal as closeCause. Otherwise it stays in ShuttingDown and registers a
                    // completion handler on the cancelled job.
                    if (wP == null) {
                        r1.closeCause = signal
                        r1._state.value = Recomposer.State.ShutDown
                    } else {
                        r1._state.value = Recomposer.State.ShuttingDown
                        wP.cancel(signal)
                        r1.workContinuation = null
                        wP.invokeOnCompletion(HandlerFunction(16, r1, e))
                    }
                }
                Unit
            }
            2 -> {
                val contacto = p1 as Contacto
                target as Contacto
                // Contacts are considered equal by usuarioUuid alone, and the result is a Boolean.
                contacto.usuarioUuid == target.usuarioUuid
            }
            // The self check prints "(this Collection)" instead of calling toString on the
            // collection itself, which would recurse without end.
            27 -> if (p1 === target) "(this Collection)" else p1.toString()
            1 -> {
                val h = p1 as Int
                (target as o2.g1_2).g(h)
                Unit
            }
            10 -> {
                DisposeHandle(6, target as ExecutorService)
            }
            7 -> {
                val desplazamiento = target as o2.f1_2
                val capa = p1 as h3.i0
                capa.o(desplazamiento.e())
                // The scale shrinks with the offset and is clamped to the range 0.85 to 1.0. An
                // offset of 240 gives 1 − 0.1 = 0.9. An offset of 1200 gives 0.5, which is clamped
                // to 0.15, so the scale is 0.85. A negative offset gives 1.0.
                val escala = 1.0f - (desplazamiento.e() / 2400.0f).coerceIn(0.0f, 0.15f)
                capa.e(escala)
                capa.f(escala)
                Unit
            }
            20 -> {
                (target as rg.k_2).f(p1 as Int)
            }
            3 -> {
                DisposeHandle(2, target)
            }
            0 -> {
                val entry = target as Mensaje
                val rv = p1 as SemanticsPropertyReceiver
                g4.x_2.b(
                    rv,
                    when {
                        entry.localEstado == "error" -> "No enviado"
                        entry.localId != null -> "Enviando"
                        entry.esMio != true -> {
                            val hora = formatTime(entry.creadoEn)
                            "Recibido a las $hora"
                        }
                        entry.estadoEntrega == "leido" -> "Leido"
                        entry.estadoEntrega == "entregado" -> "Entregado"
                        else -> "Enviado"
                    },
                )
                Unit
            }
            11 -> {
                // Builds "elementName: serialName" for element index p1 of the descriptor.
                val g = target as kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
                val valor = g.getElementName(p1 as Int)
                val elemento = g.getElementDescriptor(p1)
                val etiquetaTexto = elemento.serialName
                valor + ": " + etiquetaTexto
            }
            13 -> {
                val inv = target as n4.f_2
                val reg = p1 as n4.r_2
                // Resuelve la misma petición sin familia tipográfica.
                inv.a(
                    n4.r_2(
                        null,
                        reg.b,
                        reg.c,
                        reg.d,
                        reg.e,
                    ),
                ).P
            }
            19 -> {
                val v7 = target as b9.a_2
                v7.invoke()
            }
            9 -> {
                // Returns target itself and ignores p1.
                target as f1.l_2
            }
            6 -> {
                val v = target as PrefsStore
                run {
                    val ctx = p1 as Context
                    val fileName = v.fileName
                    // Returns a one-item list with a DataStore migration that reads the
                    // SharedPreferences file named by the store's fileName.
                    listOf(SharedPreferencesMigration(ctx, fileName))
                }
            }
            4 -> {
                val w = target as () -> Any?
                run {
                    // The captured lambda's result is discarded, and the branch returns Unit.
                    w.invoke()
                }
                Unit
            }
            14 -> {
                val recv = target as o2.x_2
                val delta = p1
                val finishLaunchFailure = delta
                // p1 is passed to y unchanged.
                recv.y(finishLaunchFailure)
                Unit
            }
            else -> {
                val k = p1 as Map.Entry<*, *>
                val objetivo = target as t2.b_2
                val clave = k.key
                ((if (clave === objetivo) "(this Map)" else clave.toString()) + '=') +
                    if (k.value === objetivo) "(this Map)" else k.value.toString()
            }
        }
    }
}
