/*
 * Runs one of many zero-argument actions from a single Function0 class, choosing the body by
 * caseId and reading its two inputs from capturedA and capturedB. Most cases are UI callbacks that
 * navigate, change Compose state, copy to the clipboard, start a call or launch a coroutine, and
 * return Unit. Cases 9, 10, 13, 15 and 20 instead return a name-to-index map, a name array, a
 * decoded drawable, a regex match and a trace collection. Each case casts both captured values to
 * the types it expects, so a caseId must always be paired with inputs of those types.
 */
package app.chat.ui

import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import app.call.CallState
import app.call.PipAction
import app.common.CompositionTraces
import app.holder.HolderRef
import app.ledger.ui.CuadernoScreens
import app.sticker.BackgroundWork
import app.sticker.ColorListState
import app.ui2.OnboardingScreens
import app.ui3.Accent
import app.ui3.Conversation
import app.ui3.Home
import app.ui3.StatesHome
import app.ui3.Usuario
import app.ui3.ViewStates
import com.galbelia.app.datos.Acuerdo
import com.galbelia.app.datos.Categoria
import com.galbelia.app.datos.DosfaConfig
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.LlamadaHistorial
import com.galbelia.app.llamadas.LlamadaActivity
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNames

/**
 * Both captured values are read-only and their meaning depends entirely on caseId; a mismatched
 * pairing fails with a ClassCastException when invoke runs, not when the object is built.
 */
class ActionLambda(val caseId: Int,
val capturedA: Any?,
val capturedB: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        // The when is the return value, so each branch's last expression is what the caller
        // receives; any caseId above 23 or below 0 falls to the else branch.
        return when (caseId) {
      0 -> { val block = this.capturedA as Function1<Any?, Unit>; val c = this.capturedB as Accent; block.invoke(c.value) }
      1 -> {
                val action = this.capturedA as () -> Unit
                val nav = this.capturedB as NavController
                // The action runs before the navigation, so its effects are in place when Home is
                // opened.
                action()
                nav.navigate(Home)
                Unit
            }
      2 -> {
                val list = this.capturedA as List<Estado>
                val nav = this.capturedB as NavController
                // Only the first state in the list is used; an empty list or a state with no user
                // uuid sends the user to StatesHome instead.
                val destino = list.firstOrNull()
                val uuid = destino?.getUsuarioUuid()
                if (uuid != null) { nav.navigate(ViewStates(uuid)) } else { nav.navigate(StatesHome) }
                Unit
            }
      3 -> {
                val estado = this.capturedA as Estado?
                val nav = this.capturedB as NavController
                val usuarioUuid = estado?.getUsuarioUuid()
                // A null state or a null uuid leaves the screen unchanged.
                if (usuarioUuid != null) { nav.navigate(Usuario(usuarioUuid)) }
                Unit
            }
      4 -> {
                // Pasado el umbral se ejecuta la accion; si no, el valor vuelve a cero.
                val action = this.capturedA as () -> Unit
                val state = this.capturedB as o2.f1_2
                // The comparison is strict, so a value of exactly 220f resets to zero rather than
                // running the action.
                if (state.e() > 220f) action() else state.g(0f)
                Unit
            }
      5 -> {
                val file = this.capturedA as File; val pending = this.capturedB as MutableState<File?>
                // The pending state is cleared before the file is deleted, so the UI drops its
                // reference first.
                pending.value = null
                file.delete()
                Unit
            }
      6 -> {
                val holder = this.capturedA as HolderRef; val conEfecto = this.capturedB as () -> Unit
                // The callback is only stored here; it is not invoked.
                holder.callback = conEfecto
                Unit
            }
      7 -> {
                val map = this.capturedA as SnapshotStateMap<String, Boolean>; val uuid = this.capturedB as String
                // A missing key counts as false, so the first toggle of an unseen uuid stores
                // true.
                map[uuid] = !(map[uuid] ?: false)
                Unit
            }
      8 -> {
                val it = this.capturedA as LlamadaHistorial; val mgr = this.capturedB as Context
                CuadernoScreens.startCall(mgr, it)
                Unit
            }
      9 -> {
                // Mapa nombre -> indice: alias de @JsonNames y nombres de la estrategia de nombres.
                val descriptor = this.capturedA as SerialDescriptor; val json = this.capturedB as ih.c_2
                val indices = LinkedHashMap<String, Int>()
                val strategy = jh.l_2.m(json, descriptor)
                // For each element, JsonNames aliases are registered before the strategy's name,
                // and all of them map to the same index i.
                for (i in 0 until descriptor.elementsCount) {
                    // singleOrNull yields null when there is no JsonNames annotation or more than
                    // one, so no alias is registered in either case.
                    val alias = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()
                    alias?.names?.forEach { name -> jh.l_2.f(indices, descriptor, name, i) }
                    // The strategy may be null, in which case only aliases are added for this
                    // element.
                    val name = strategy?.a(descriptor, descriptor.getElementName(i))
                    if (name != null) jh.l_2.f(indices, descriptor, name, i)
                }
                // When no name at all was collected, a shared empty map is returned instead of the
                // empty LinkedHashMap.
                if (indices.isEmpty()) emptyMap<String, Int>() else indices
            }
      10 -> {
                val descriptor = this.capturedA as SerialDescriptor; val q = this.capturedB as ih.q_2
                // Builds one entry per element, in element order, from q.a applied to each element
                // name.
                Array(descriptor.elementsCount) { i -> q.a(descriptor, descriptor.getElementName(i)) }
            }
      11 -> {
                val activity = this.capturedA as Context; val block = this.capturedB as () -> Unit
                OnboardingScreens.proceed(activity, block)
                Unit
            }
      12 -> {
                val it = this.capturedA as Categoria; val codigo = this.capturedB as MutableState<String?>
                codigo.value = it.getCodigo()
                Unit
            }
      13 -> {
                val decoder = this.capturedA as n9.w_2; val sampled = this.capturedB as kotlin.jvm.internal.w_2
                val decoderRef = Ref.ObjectRef<ImageDecoder>()
                var source: n9.x_2 = decoder.a
                val header = source.q()
                // Si la cabecera coincide con alguna de las firmas, se envuelve la fuente antes de decodificar.
                if (header.v(0L, n9.q_2.b) || header.v(0L, n9.q_2.a)) {
                    source = n9.a0_2(ai.g0_2(n9.p_2(source.q())), n9.y_2(decoder.b.a, 1), null)
                }
                try {
                    // The decoded drawable is the case's result; decoderRef is passed into the
                    // listener, which lets the finally block close the decoder it holds.
                    ImageDecoder.decodeDrawable(decoder.b(source), n9.u_2(decoderRef, decoder, sampled))
                } finally {
                    // Both the decoder and the source are closed even when decoding throws.
                    decoderRef.element?.close()
                    source.close()
                }
            }
      14 -> {
                // Recorre los elementos ocupados segun los bytes de control de cada palabra de metadatos.
                val set = this.capturedA as j1.l0_2
                val target = this.capturedB as o2.x_2
                val elements = set.b
                val metadata = set.a
                // The last metadata word is never scanned, because lastIndex is size minus 2; an
                // array of fewer than two words skips the loop entirely.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    scan@ while (true) {
                        var slot = metadata[i]
                        // A word is skipped only when every one of its eight bytes has its top bit
                        // set and its lowest bit clear; otherwise its bytes are checked one by
                        // one.
                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                            // For i below lastIndex, i - lastIndex is negative, so its inverse
                            // shifted right by 31 is 0 and count is 8; at i == lastIndex the
                            // inverse is -1, the shift gives 1 and count is 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // Bytes below 128 mark occupied elements; element index is i*8 +
                                // j, so byte 3 of word 2 is element 19.
                                if ((slot and 0xffL) < 128L) target.z(elements[(i shl 3) + j])
                                slot = slot shr 8
                            }
                            // A count below 8 only happens on the final word, so the scan ends
                            // there.
                            if (count != 8) break@scan
                        }
                        if (i == lastIndex) break@scan
                        i++
                    }
                }
                Unit
            }
      15 -> {
                val regex = this.capturedA as Regex; val it = this.capturedB as CharSequence
                // Returns the first match from the start of the text, or null when there is none.
                regex.find(it, 0)
            }
      16 -> {
                val scope = this.capturedA as CoroutineScope; val nav = this.capturedB as NavController
                scope.launch(block = BackgroundWork(nav, null, 17))
                Unit
            }
      17 -> {
                val activity = this.capturedA as LlamadaActivity; val sCallState = this.capturedB as MutableState<CallState>
                // The permissions come from the call state's value at the time of the click, not
                // when this object was built.
                activity.requestCallPermissions(sCallState.value.permissions(), PipAction(activity, 2))
                Unit
            }
      18 -> {
                val lista = this.capturedA as SnapshotStateList<Uri>
                val uri = this.capturedB as Uri
                // Only the first equal Uri is removed; a list without it is left unchanged.
                lista.remove(uri)
                Unit
            }
      19 -> {
                val nav = this.capturedA as NavController
                nav.navigate(Conversation(chatUuid = (this.capturedB as Acuerdo).getChatUuid()))
                Unit
            }
      20 -> {
                // Busca el grupo (o el slot dentro del grupo) que guarda el valor y arma su traza.
                val composer = (this.capturedA as z2.b_2).P
                val value = this.capturedB
                val table = composer.c
                var result: Collection<Any?> = emptyList()
                if (composer.C) {
                    var found: z2.g_2? = null
                    val reader = table.i()
                    var group = 0
                    try {
                        search@ while (group < table.Q) {
                            if (reader.l(group)) {
                                val node = reader.n(group)
                                // Matching is by identity, either the node itself or the a field
                                // of an o2.y1_2 wrapper; a group match records a null slot.
                                if (node === value || (node as? o2.y1_2)?.a === value) {
                                    found = z2.g_2(group, null)
                                    break
                                }
                            }
                            val groups = reader.b
                            val slotStart = o2.f2.b(groups, group)
                            val next = group + 1
                            // A group's slot count is the next group's slot start minus its own,
                            // or the reader's e minus its own start for the last group.
                            val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                            for (slot in 0 until slotCount) {
                                val item = reader.h(group, slot)
                                if (item === value || (item as? o2.y1_2)?.a === value) {
                                    found = z2.g_2(group, slot)
                                    break@search
                                }
                            }
                            group = next
                        }
                    } finally {
                        // The reader is closed whether or not the search found a match or threw.
                        reader.c()
                    }
                    if (found != null) {
                        val groupIndex = found.a
                        val slotIndex = found.b
                        if (composer.C) {
                            val traceReader = table.i()
                            try {
                                result = CompositionTraces.forSlot(traceReader, groupIndex, slotIndex)
                            } finally {
                                traceReader.c()
                            }
                        }
                        // composer.J() is appended only when a match was found, so an unmatched
                        // value yields an empty list.
                        result = result + composer.J()
                    }
                }
                result
            }
      21 -> {
                val scope = this.capturedA as CoroutineScope
                val store = this.capturedB as ColorListState
                scope.launch(block = PendingWork(store, null, 1))
                Unit
            }
      22 -> {
                val sink = this.capturedA as ClipboardManager
                // Each item becomes one line; an empty list copies an empty string.
                val textoVcf = (this.capturedB as List<*>).joinToString("\n")
                sink.setText(AnnotatedString(textoVcf))
                Unit
            }
      23 -> {
                val sink = this.capturedA as ClipboardManager
                // A null secret is copied as an empty string.
                sink.setText(AnnotatedString(((this.capturedB as DosfaConfig).getSecreto() as String?).orEmpty()))
                Unit
            }
      else -> {
        (this.capturedA as Function1<Any?, Unit>).invoke((this.capturedB as o2.g1_2).e())
      }
     }
    }
}
