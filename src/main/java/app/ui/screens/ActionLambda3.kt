/*
 * Turns one set of two-argument calls into many different behaviours: the constructor's kind picks
 * a branch in invoke and captured supplies that branch's data. Most branches cast arg1 to the
 * composer and arg2 to the changed flags, and either draw a text line, icon, avatar or nested
 * screen or call composer.W instead. The other branches handle things outside drawing: scroll
 * offset clamping, rectangle tests, change-set delivery to a recomposer, a channel or an observer,
 * delimiter search, saved-list validation and a coroutine-context fold. No state is kept between
 * calls except what captured itself holds.
 */
package app.ui.screens

import android.graphics.RectF

import app.actions2.IndexedLambda

import app.chat.ui.ChatViewModel

import com.galbelia.app.datos.Categoria
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.Dispositivo
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.Etapa
import com.galbelia.app.datos.LlamadaHistorial
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Perfil
import com.galbelia.app.datos.Programado
import com.galbelia.app.datos.Retiro
import com.galbelia.app.datos.SesionWeb

import app.ui.Colores

import h7.InclusionLambda

import app.sticker.ba_2
import app.sticker.m4_2

import app.support2.bb_2
import app.support2.c7_2
import app.support2.d7_2
import app.support2.j7_2
import app.support2.t9_2
import app.support2.w8

import kotlin.coroutines.resume

import app.chat.Media

import app.ui3.ActionState
import app.ui3.ActionStateLambda
import app.ui3.AppColors
import app.ui3.AppThemeUi
import app.ui3.CommonUi
import app.ui3.Fuentes
import app.ui3.SharedContent

import verification.ActionPanelUi

// Several two-argument lambdas merged into one class: [kind] selects the body, [captured] is its captured value.
class ActionLambda3(@JvmField val kind: Int, @JvmField val captured: Any?) : Function2<Any?, Any?, Any?> {

  /**
   * Builds the kind 16 variant; invoke then checks and copies the list that the wrapped save
   * function returns.
   */
  constructor(save: Function2<*, *, *>) : this(16, save)

  // The first argument is not used.
  constructor(unused: Int, kind: Int, captured: Any?) : this(kind, captured)

  /**
   * Each branch casts captured, arg1 and arg2 to the types it expects, so a wrong argument fails
   * at the cast with ClassCastException. Branches 1, 2, 4, 7, 18 and the default do not return
   * early; they reach the final return Unit.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg1: Any?, arg2: Any?): Any? {
    when (kind) {
      0 -> {
        val programado = captured as Programado
        val composer = arg1 as o2.r_2
        val changed = arg2 as Int
        // The message is drawn only when composer.T accepts the low bits of changed. Otherwise
        // composer.W is called and nothing new is emitted. Every drawing branch below follows this
        // pattern.
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          val destinatarioNombre = programado.destinatarioNombre
          // A null destinatarioNombre falls back to destinatarioTorokey inside the same sentence.
          ba_2.b("Dejara de recibir recordatorios para pagarle a " + (destinatarioNombre ?: programado.destinatarioTorokey) + ".", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.W()
        }
        return Unit
      }
      1 -> {
        val items = captured as ArrayList<*>
        val composer = arg1 as o2.r_2
        arg2 as Int
        // The incoming changed value is ignored, and a fresh value from o2.y_2.G(1) is passed on
        // instead; branches 2, 18 and the default do the same.
        ItemListUi.ItemList(items, composer, o2.y_2.G(1))
      }
      2 -> {
        val cotizacion = captured as Cotizacion
        val composer = arg1 as o2.r_2
        arg2 as Int
        CotizacionUi.CotizacionDetalle(cotizacion, composer, o2.y_2.G(1))
      }
      3 -> {
        val retiro = captured as Retiro
        val composer = arg1 as o2.r_2
        val changed = arg2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          val totalDebito = retiro.totalDebito
          // The amount shown is totalDebito when present, else monto. For example, totalDebito
          // null and monto 50 formats 50 with retiro.activo.
          ba_2.b(CommonUi.formatMonto(totalDebito ?: retiro.monto, retiro.activo) + " vuelven a su saldo disponible.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.W()
        }
        return Unit
      }
      4 -> {
        val viewModel = captured as ChatViewModel
        val mensaje = arg1 as Mensaje
        val items = arg2 as List<*>
        // Nothing is drawn here; the message and item list are handed to a ChatTaskLambda run by
        // the view model, and the result is Unit.
        viewModel.launchTask(ChatTaskLambda(viewModel, mensaje, items, null, 1))
      }
      5 -> {
        val shape: h3.g0_2 = h3.h0_2.a
        val modifier = a3.n_2.P
        val estado = captured as Estado
        val composer = arg1 as o2.r_2
        val changed = arg2 as Int
        val alignment: a3.i_2 = a3.d_2.T
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          // Four branches keyed on tipo. If tipo is "imagen" but archivoUuid is null, the image
          // branch is skipped and the avatar branch runs.
          if (estado.tipo == "texto") {
            composer.c0(-1574864028)
            // The box uses the same size, clip, background and shape in the text and audio
            // branches, so both previews keep an identical footprint of 52.
            val boxModifier: a3.q_2 = androidx.compose.foundation.a_2.b(c7_2.b(androidx.compose.foundation.layout.c_2.m(modifier, 52), z1.e_2.a), Colores.backgroundColor(estado.colorFondo), shape)
            val measurePolicy: x3.n0_2 = s1.n_2.e(alignment, false)
            val keyHash = composer.T.hashCode()
            val locals: w2.g_2 = composer.l()
            val materialized: a3.q_2 = a3.a_2.c(boxModifier, composer)
            val factory: z3.i_2 = z3.j_2.b
            // The factory call runs only when composer.S is true; otherwise p0 is called. The
            // following D calls then apply the measure policy, locals and modifier in this fixed
            // order.
            composer.g0()
            if (composer.S) {
              composer.k(factory)
            } else {
              composer.p0()
            }
            o2.y_2.D(measurePolicy, z3.j_2.f, composer)
            o2.y_2.D(locals, z3.j_2.e, composer)
            val setKeyHash: z3.h_2 = z3.j_2.g
            // The key hash is written when composer.S is true or when the stored value differs
            // from the current hash.
            if (composer.S || composer.Q() != keyHash) {
              ga.c_2.s(keyHash, composer, keyHash, setKeyHash)
            }
            o2.y_2.D(materialized, z3.j_2.d, composer)
            val texto = estado.texto
            // A null texto is passed on as an empty string, so the text line still renders for a
            // status with no text.
            val preview = rg.p_2.W(12, texto ?: "")
            val textColor = Colores.contentColor(estado.colorFondo)
            val fontSize = d7_2.c(8)
            val fontFamily: n4.e_2 = Fuentes.fontFamily(estado.fuente)
            ba_2.b(preview, androidx.compose.foundation.layout.a_2.j(modifier, 4), textColor, fontSize, null, null, fontFamily, 0L, u4.k_2(3), 0L, 0, false, 2, 0, null, composer, 3120, 3072, 122288)
            // The first q(true) closes the box node opened by g0, and q(false) closes the group
            // opened by c0. Leaving either out would unbalance the composer.
            composer.q(true)
            composer.q(false)
          } else if (estado.tipo == "audio") {
            composer.c0(-1574850142)
            val boxModifier: a3.q_2 = androidx.compose.foundation.a_2.b(c7_2.b(androidx.compose.foundation.layout.c_2.m(modifier, 52), z1.e_2.a), Colores.backgroundColor(estado.colorFondo), shape)
            val measurePolicy: x3.n0_2 = s1.n_2.e(alignment, false)
            val keyHash = composer.T.hashCode()
            val locals: w2.g_2 = composer.l()
            val materialized: a3.q_2 = a3.a_2.c(boxModifier, composer)
            val factory: z3.i_2 = z3.j_2.b
            composer.g0()
            if (composer.S) {
              composer.k(factory)
            } else {
              composer.p0()
            }
            o2.y_2.D(measurePolicy, z3.j_2.f, composer)
            o2.y_2.D(locals, z3.j_2.e, composer)
            val setKeyHash: z3.h_2 = z3.j_2.g
            if (composer.S || composer.Q() != keyHash) {
              ga.c_2.s(keyHash, composer, keyHash, setKeyHash)
            }
            o2.y_2.D(materialized, z3.j_2.d, composer)
            m4_2.b(zb.b_2.a(), "Estado de voz", null, Colores.contentColor(estado.colorFondo), composer, 48, 4)
            composer.q(true)
            composer.q(false)
          } else if (estado.archivoUuid != null && estado.tipo == "imagen") {
            composer.c0(-1575408546)
            // archivoUuid is non-null here because the branch condition checked it, so fileUrl
            // gets a real id.
            val url = Media.fileUrl(estado.archivoUuid)
            val imageLoader: l9.h_2 = Media.imageLoader()
            val contentScale: x3.t0_2 = x3.i_2.a
            m9.o.b(url, null, imageLoader, c7_2.b(androidx.compose.foundation.layout.c_2.m(modifier, 52), z1.e_2.a), contentScale, composer, 12582960, 0, 8048)
            composer.q(false)
          } else {
            composer.c0(-1574832434)
            CommonUi.Avatar(estado.avatarUuid, estado.nombreMostrar, 52, false, composer, 384, 8)
            composer.q(false)
          }
        } else {
          composer.W()
        }
        return Unit
      }
      6 -> {
        val perfilState = captured as o2.p2_2<*>
        val composer = arg1 as o2.r_2
        val changed = arg2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          // value is read twice, once for avatarUuid and once for nombreCompleto. A null Perfil
          // gives null for both, and Avatar receives nulls.
          val perfil = perfilState.value as Perfil?
          val avatarUuid = perfil?.avatarUuid
          val perfilActual = perfilState.value as Perfil?
          val nombreCompleto = perfilActual?.nombreCompleto
          CommonUi.Avatar(avatarUuid, nombreCompleto, 52, false, composer, 384, 8)
        } else {
          composer.W()
        }
        return Unit
      }
      7 -> {
        val offsetState = captured as o2.f1_2
        arg1 as t3.r_2
        val delta = arg2 as Float
        // The offset is clamped at zero but has no upper bound. For example, with value 5 and
        // delta -8 the sum is -3, so 0 is stored.
        val newValue = offsetState.e() + delta
        offsetState.g(if (newValue < 0.0f) 0.0f else newValue)
      }
      8 -> {
        val strategy = captured as InclusionLambda
        val first = arg1 as RectF
        val second = arg2 as RectF
        val firstRect: g3.c_2 = h3.h0_2.D(first)
        val secondRect: g3.c_2 = h3.h0_2.D(second)
        val result: Boolean
        // Kind 17 of the strategy delegates to firstRect.g. Every other kind tests only the centre
        // point of the first rectangle against the second.
        when (strategy.kind) {
          17 -> {
            result = firstRect.g(secondRect)
          }
          else -> {
            // Packed center point: x in the high 32 bits, y in the low 32 bits.
            val center = firstRect.b()
            val x = Float.fromBits((center shr 32).toInt())
            val y = Float.fromBits((center and 0xffffffffL).toInt())
            // The bounds are half-open: x equal to secondRect.c or y equal to secondRect.d counts
            // as outside, while x equal to secondRect.a is inside.
            result = (x >= secondRect.a) and (x < secondRect.c) and (y >= secondRect.b) and (y < secondRect.d)
          }
        }
        return result
      }
      9 -> {
        val llamada = captured as LlamadaHistorial
        val composer = arg1 as o2.r_2
        val changed = arg2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          // A video call shows the j7_2 icon; every other tipo, null included, shows the t9_2
          // icon.
          m4_2.b(if (llamada.tipo == "video") j7_2.c() else t9_2.a(), "Llamar", null, AppColors.current().primary, composer, 48, 4)
        } else {
          composer.W()
        }
        return Unit
      }
      10 -> {
        val categoria = captured as Categoria
        val composer = arg1 as o2.r_2
        val changed = arg2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          // The label falls back from nombre to codigo to an empty string, so a category with
          // neither gets a blank label instead of "null".
          val nombre = categoria.nombre ?: categoria.codigo ?: ""
          ba_2.b(nombre, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.W()
        }
        return Unit
      }
      11 -> {
        val sesion = captured as SesionWeb
        val composer = arg1 as o2.r_2
        val changed = arg2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          val navegador = sesion.navegador
          ba_2.b("Se cerrar\u00E1 la sesi\u00F3n en \u00AB" + (navegador ?: "ese navegador") + "\u00BB. Para volver a usarlo tendr\u00E1s que escanear el c\u00F3digo otra vez.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.W()
        }
        return Unit
      }
      12 -> {
        val dispatcher = captured as bb_2
        arg1 as Int
        // The three checks are independent, so an object matching more than one type is handled by
        // each matching block.
        if (arg2 is o2.j_2) {
          // The node collection is created on first use and stored back into dispatcher.h before
          // arg2 is added, so later calls add to the same collection.
          var nodes = dispatcher.h as j1.l0_2<Any?>?
          if (nodes == null) {
            nodes = j1.l0_2()
            dispatcher.h = nodes
          }
          nodes.j(arg2)
          (dispatcher.f as q2.e_2).b(arg2)
        }
        if (arg2 is o2.y1_2) {
          dispatcher.d(arg2)
        }
        if (arg2 is o2.s1_2) {
          arg2.c()
        }
        return Unit
      }
      13 -> {
        val recomposer = captured as o2.w1_2
        val changes = arg1 as Set<*>
        arg2 as y2.f_2
        var continuation: Any? = null
        // All filtering and the t() call happen while holding recomposer.b. The continuation is
        // resumed only after the lock is released.
        synchronized(recomposer.b) {
          // Changes are recorded only when the state compares at or above Idle; in a lower state
          // the whole set is dropped and nothing is resumed.
          if ((recomposer.t.value as o2.t1_2).compareTo(o2.t1_2.Idle) >= 0) {
            val pending = recomposer.g
            if (changes is q2.g_2) {
              val scatterSet = changes.P
              val elements = scatterSet.b
              val metadata = scatterSet.a
              val lastIndex = metadata.size - 2
              if (lastIndex >= 0) {
                var group = 0
                while (true) {
                  var slots = metadata[group]
                  // Each metadata word covers eight slots; a slot is full when its high bit is clear.
                  if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // For group below lastIndex this is 8; at lastIndex it is 7. For example,
                    // metadata of size 3 gives lastIndex 1, so group 0 scans 8 slots, group 1
                    // scans 7, and then the loop breaks.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                      if ((slots and 0xffL) < 128L) {
                        val element = elements[(group shl 3) + slot]
                        // Elements of type y2.a0_2 are kept only when c(1) is true; every other
                        // element is added unconditionally.
                        if (element !is y2.a0_2 || element.c(1)) {
                          pending.a(element)
                        }
                      }
                      slots = slots shr 8
                    }
                    if (slotCount != 8) {
                      break
                    }
                  }
                  if (group == lastIndex) {
                    break
                  }
                  group++
                }
              }
            } else {
              for (element in changes) {
                if (element is y2.a0_2 && !element.c(1)) {
                  continue
                }
                pending.a(element)
              }
            }
            continuation = recomposer.t()
          }
        }
        // continuation stays null when the state check failed or t() returned null; in that case
        // nothing is resumed.
        if (continuation != null) {
          (continuation as ug.h_2<Unit>).resume(Unit)
        }
        return Unit
      }
      14 -> {
        val channel = captured as wg.e_2<Any?>
        val changes = arg1 as Set<*>
        arg2 as y2.f_2
        if (changes is q2.g_2) {
          val scatterSet = changes.P
          val elements = scatterSet.b
          val metadata = scatterSet.a
          val lastIndex = metadata.size - 2
          if (lastIndex >= 0) {
            var group = 0
            while (true) {
              var slots = metadata[group]
              // Each metadata word covers eight slots; a slot is full when its high bit is clear.
              if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                for (slot in 0 until slotCount) {
                  if ((slots and 0xffL) < 128L) {
                    val element = elements[(group shl 3) + slot]
                    // The first qualifying element causes the whole set, not the element, to be
                    // sent once through channel.l. An empty set, or one where every y2.a0_2 fails
                    // c(4), sends nothing.
                    if (element !is y2.a0_2 || element.c(4)) {
                      channel.l(changes)
                      return Unit
                    }
                  }
                  slots = slots shr 8
                }
                if (slotCount != 8) {
                  break
                }
              }
              if (group == lastIndex) {
                break
              }
              group++
            }
          }
          return Unit
        }
        // The same rule applied to a plain Set that is not backed by a q2.g_2.
        for (element in changes) {
          if (element is y2.a0_2 && !element.c(4)) {
            continue
          }
          channel.l(changes)
          return Unit
        }
        return Unit
      }
      15 -> {
        val delimiters = captured as CharArray
        val text = arg1 as CharSequence
        val startIndex = arg2 as Int
        val index = rg.p_2.D(text, delimiters, startIndex, false)
        // A match gives the index and a length of 1, since each delimiter is a single character.
        // With no match the result is null.
        return if (index >= 0) Pair(index, 1) else null
      }
      16 -> {
        val save = captured as Function2<Any?, Any?, Any?>
        val scope = arg1 as x2.b_2
        val items = save.invoke(scope, arg2) as List<*>
        val size = items.size
        for (index in 0 until size) {
          val item = items[index]
          if (item != null) {
            val registry = scope.Q
            // Items are checked only when scope.Q is non-null. Null items are skipped. The first
            // rejected item aborts with its index in the message.
            if (registry != null && !registry.b(item)) {
              throw IllegalArgumentException("item at index " + index + " can't be saved: " + item)
            }
          }
        }
        // An empty list is saved as null. Otherwise a new ArrayList copy is returned, so later
        // changes to the returned list do not reach the saved value.
        return if (items.isNotEmpty()) ArrayList(items) else null
      }
      17 -> {
        val state = captured as ActionState
        val composer = arg1 as o2.r_2
        val changed = arg2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          val stateChanged = composer.h(state)
          var onClick: Any? = composer.Q()
          // The click lambda is cached in the composer slot and rebuilt only when state changed or
          // the slot still holds o2.l_2.a. This keeps the same Function0 across recompositions.
          if (stateChanged || onClick === o2.l_2.a) {
            onClick = ActionStateLambda(state, 1)
            composer.m0(onClick)
          }
          k2.c7_2.j(onClick as Function0<Unit>, null, false, null, null, null, SharedContent.iconContent, composer, 805306368, 510)
        } else {
          composer.W()
        }
        return Unit
      }
      18 -> {
        val content = captured as w2.c_2
        val composer = arg1 as o2.r_2
        arg2 as Int
        AppThemeUi.AppTheme(content, composer, o2.y_2.G(7))
      }
      19 -> {
        val observer = captured as y2.u_2
        val changes = arg1 as Set<*>
        arg2 as y2.f_2
        val pendingChanges = observer.b
        retry@ while (true) {
          val old = pendingChanges.get()
          val updated: Collection<*>
          // Pending changes build up: null becomes the set itself, a single Set becomes a
          // combination of both sets, and a List gets the new set appended. Any other type is
          // reported and gives null.
          if (old == null) {
            updated = changes
          } else if (old is Set<*>) {
            updated = w8.i(arrayOf<Set<*>>(old, changes))
          } else {
            if (old !is List<*>) {
              o2.s_2.d("Unexpected notification")
              u8.a_2.f()
              return null
            }
            updated = xf.k_2.I(old as Collection<*>, w8.h(changes))
          }
          // When compareAndSet fails but the value still equals old, the attempt is repeated. If
          // another thread stored something else, the outer loop rereads and merges again.
          while (!pendingChanges.compareAndSet(old, updated)) {
            if (pendingChanges.get() !== old) {
              continue@retry
            }
          }
          // observer.a is called with a new IndexedLambda only when observer.b() returns true
          // after the merge.
          if (observer.b()) {
            (observer.a as Function1<Any?, Any?>).invoke(IndexedLambda(18, observer))
          }
          return Unit
        }
      }
      20 -> {
        val etapa = captured as Etapa
        val composer = arg1 as o2.r_2
        val changed = arg2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          val titulo = etapa.titulo
          ba_2.b("Entregar: " + (titulo ?: ""), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.W()
        }
        return Unit
      }
      21 -> {
        val collector = captured as yg.v_2
        var count = arg1 as Int
        val element = arg2 as ag.e_2
        val key: ag.f_2 = element.key
        val collectElement: ag.e_2? = collector.Q.get(key)
        // For the job key, the emitting job's parent chain must lead to the collecting job.
        // Otherwise emission came from a different coroutine and the fold throws.
        if (key === ug.z0_2.P) {
          val collectJob = collectElement as ug.a1_2?
          var emissionJob: ug.a1_2? = element as ug.a1_2?
          var emissionParent: Any? = null
          // Walk up from the emitting job until the collecting job or a non-scope job is reached.
          while (emissionJob != null) {
            if (emissionJob === collectJob || emissionJob !is zg.q_2) {
              emissionParent = emissionJob
              break
            }
            val handle = ug.h1_2.Q.get(emissionJob) as ug.k_2?
            if (handle != null) {
              emissionJob = handle.parent
              continue
            }
            emissionJob = null
          }
          if (emissionParent !== collectJob) {
            throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
          }
          // count grows only when the collector has a job, so a job-less collector matched by a
          // job-less emitter leaves count unchanged.
          if (collectJob != null) {
            count++
          }
        } else if (element !== collectElement) {
          // Int.MIN_VALUE is returned for any element that differs from the collector's context.
          // Further increments from later elements leave the value negative, which marks a
          // mismatch.
          count = Int.MIN_VALUE
        } else {
          count++
        }
        return count
      }
      22 -> {
        val dispositivo = captured as Dispositivo
        val composer = arg1 as o2.r_2
        val changed = arg2 as Int
        if (composer.T(changed and 1, (changed and 3) != 2)) {
          val nombre = dispositivo.nombre
          // A null nombre is replaced with a generic phone label, so the warning always has a
          // subject.
          ba_2.b((nombre ?: "Este telefono") + " ya no podra entrar ni firmar pagos.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
          composer.W()
        }
        return Unit
      }
      else -> {
        // Any kind outside 0 to 22 ends up here and treats captured as the panel's action
        // callback.
        val onAction = captured as Function1<Any?, Unit>
        val composer = arg1 as o2.r_2
        arg2 as Int
        ActionPanelUi.ActionPanel(onAction, composer, o2.y_2.G(1))
      }
    }
    return Unit
  }
}
