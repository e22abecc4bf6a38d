/*
 * Runs the bodies of many small UI and runtime callbacks behind one function type, with an integer
 * index choosing the body. Each case casts captured1, captured2 and the argument p1 to the types
 * it expects, so a wrong pairing fails with ClassCastException only when the callback is called.
 * Cases fill lazy lists and grids, update Compose state, copy files, navigate, report call
 * reconnections and attach video renderers. Most return Unit; a few return a2.o2_2 results, null
 * or a loaded font.
 */
package app.ui.screens

import android.content.Context
import android.graphics.Typeface
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import app.call.ActionFunction
import app.call.CallState
import app.calls.ReconnectReport
import app.chat.AppState
import app.chat.ui.AudioRecorder
import app.chat.ui.ChatScreenCallbacks
import app.chat.ui.ChatViewModel
import app.lists.ItemKeySelector
import app.ui3.VisorMedia
import app.viewer.SizeHolder
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.llamadas.LlamadaActivity
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.track.RemoteVideoTrack
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.room.track.video.ViewVisibility
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * Single-argument callback whose behaviour is selected by [caseIndex]; [captured1] and
 * [captured2] hold the values each variant works on.
 */
class LambdaDispatcher(
    private val caseIndex: Int,
    private val captured1: Any?,
    private val captured2: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Writes p1 into the map under the key captured2, overwriting any earlier value for
            // that key.
            0 -> {
        (captured1 as MutableMap<String, String>)[captured2 as String] = p1 as String; return kotlin.Unit
            }
            1 -> {
                val contactos = captured1 as ArrayList<Contacto>
                val nav = captured2 as NavController
                val grupos = p1 as LazyListScope
                // Favourites are shown first under their own header, and then every contact
                // appears again in the full list, so a favourite is listed twice. With no
                // favourites, neither header is emitted.
                val fav = contactos.filter { it.favorito == true }
                if (fav.isNotEmpty()) {
                    grupos.item { FavoritosHeader() }
                    grupos.items(fav, key = ItemKeySelector(17)) { contacto -> ContactoRow(contacto, nav) }
                    grupos.item { ContactosHeader() }
                }
                grupos.items(contactos, key = ItemKeySelector(18)) { contacto -> ContactoRow(contacto, nav) }
                return kotlin.Unit
            }
            2 -> {
                val stickers = captured1 as List<Any?>
                val onStickerPicked = captured2 as (Any?) -> Unit
                val it = p1 as LazyGridScope
                it.items(stickers) { sticker -> StickerCell(sticker, onStickerPicked) }
                return kotlin.Unit
            }
            3 -> {
                val fn = captured1 as ChatScreenCallbacks
                val context = captured2 as Context
                val src: java.io.File = p1 as java.io.File
                // The copy goes into cacheDir/camara under a random stk_ name with a .webp
                // extension, and onPrimaryAction receives the copy rather than the source. If
                // copyTo throws, the callback is not called.
                val dir = File(context.cacheDir, "camara")
                dir.mkdirs()
                val copia = File(dir, "stk_" + UUID.randomUUID() + ".webp")
                src.copyTo(copia)
                fn.onPrimaryAction(copia)
                return kotlin.Unit
            }
            4 -> {
                val vm = captured1 as ChatViewModel
                val cola = captured2 as MutableState<Any?>
                // Clears the queued value before refreshing, so the refresh never sees the old
                // entry; watchAccounts is then called with 500L.
                cola.value = null
                vm.refresh()
                vm.watchAccounts(500L)
                return kotlin.Unit
            }
            5 -> {
                val nav = captured1 as NavController
                val sessionPublic = captured2 as String
                val msg = p1 as Mensaje
                // Opens the viewer only for messages that have a uuid and no localId; all other
                // messages are ignored.
                if (msg.localId == null && msg.uuid != null) nav.navigate(VisorMedia(sessionPublic, msg.uuid))
                return kotlin.Unit
            }
            6 -> {
                val anchors = captured1 as ArrayList<Any?>
                val onPick = captured2 as (Any?) -> Unit
                val it = p1 as LazyListScope
                it.items(anchors, key = ItemKeySelector(29)) { anchor -> AnchorRow(anchor, onPick) }
                return kotlin.Unit
            }
            7 -> {
                // Double tap toggles between normal and zoomed scale; leaving the zoom recentres.
                val scale = captured1 as MutableFloatState
                val offset = captured2 as MutableState<Offset>
                // For example, at 2.5 the check passes and the state resets to 1.0 with a zero
                // offset, while at 1.0 it jumps to 2.5. Any scale above 1.2, such as a pinch to
                // 1.5, also resets.
                if (scale.floatValue > 1.2f) { scale.floatValue = 1.0f; offset.value = Offset.Zero }
                else scale.floatValue = 2.5f
                return kotlin.Unit
            }
            8 -> {
                val recorder = captured1 as AudioRecorder
                val state = captured2 as MutableState<*>
                return a2.o2_2(recorder, state)
            }
            9 -> {
                val holder = captured1 as SizeHolder
                val sizeState = captured2 as MutableState<IntSize>
                val size = p1 as IntSize
                // Writes the same size to both the Compose state and the holder, so both hold the
                // latest measurement.
                sizeState.value = size
                holder.packedSize = size
                return kotlin.Unit
            }
            10 -> {
                val openAfterUnitFun = captured1 as Array<(() -> Any?)?>
                val errorState = captured2 as MutableState<String?>
                val granted = p1 as Boolean
                // The pending action is taken and its slot cleared before the grant is checked, so
                // it runs at most once and is discarded on denial.
                val pending = openAfterUnitFun[0]
                openAfterUnitFun[0] = null
                if (granted) {
                    pending?.invoke()
                } else {
                    // The error text is set only when permission is refused.
                    errorState.value = "Sin permiso de camara no se pueden tomar las fotos ni el video"
                }
                return kotlin.Unit
            }
            11 -> {
                val target = captured1 as i.b_2
                val registration = captured2 as h.f_2
                val dispatcher = target.a
                // When target.a is null, target.b must be set, or error throws
                // IllegalStateException.
                if (dispatcher != null) {
                    tc.s_2.k(dispatcher, registration.b)
                } else {
                    val owner = target.b ?: error("Unreachable")
                    val callback = registration.a
                    val handler = g.u_2(null, callback)
                    val cancellable = g.t_2(callback, handler)
                    callback.a.add(cancellable)
                    tc.s_2.k(owner.b().c, cancellable)
                }
                return a2.o2_2(7, target, registration)
            }
            12 -> {
                val writer = captured1 as lc.i_2
                val key = captured2 as String
                val record = p1 as c6.c_2
                record.c(lc.i_2.d, key)
                writer.d(record, key)
                return null
            }
            13 -> {
                val request = captured2 as n4.r_2
                val family = request.a
                val weight = request.b
                val style = request.c
                val result = when (family) {
                    // A null family or n4.b_2 passes null as the first argument, n4.m_2 passes its
                    // f, and n4.n_2 casts f.Q to Typeface. Any other family leaves the result
                    // null, and the next line throws IllegalStateException.
                    null, is n4.b_2 -> n4.s_2(lc.e_2.i(null, weight, style))
                    is n4.m_2 -> n4.s_2(lc.e_2.i(family.f, weight, style))
                    is n4.n_2 -> n4.s_2(family.f.Q as Typeface)
                    else -> null
                }
                return result ?: error("Could not load font")
            }
            14 -> {
                val cache = captured1 as ga.e_2
                val request = captured2 as n4.r_2
                val result = p1 as n4.s_2
                // The lookup runs under the lock on cache.Q. When result.Q is true, the request
                // and result go to k; otherwise only the request goes to l.
                synchronized(cache.Q as lc.e_2) {
                    val entries = cache.R as e9.a1_2
                    if (result.Q) {
                        entries.k(request, result)
                    } else {
                        entries.l(request)
                    }
                }
                return kotlin.Unit
            }
            15 -> {
                val composition = captured1 as o2.x_2
                val modified = captured2 as j1.l0_2?
                composition.z(p1)
                modified?.a(p1)
                return kotlin.Unit
            }
            16 -> {
                val recomposer = captured1 as o2.w1_2
                val cause = captured2 as Throwable?
                val jobCause = p1 as Throwable?
                synchronized(recomposer.b) {
                    // jobCause is attached to cause as suppressed only when both exist and
                    // jobCause is not a cancellation. cause is stored even when null before the
                    // state is set to ShutDown.
                    if (cause != null && jobCause != null && jobCause !is CancellationException) {
                        cause.addSuppressed(jobCause)
                    }
                    recomposer.d = cause
                    recomposer.t.f(null, o2.t1_2.ShutDown)
                }
                return kotlin.Unit
            }
            17 -> {
                val it = captured1 as State<CallState>
                val desconexiones = captured2 as LlamadaActivity
                val acquired = p1 as Int
                // Without a callId nothing is reported.
                val callId = it.value.callId ?: return kotlin.Unit
val cm = desconexiones.getSystemService(Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
val nc = cm?.getNetworkCapabilities(cm.activeNetwork)
// red is null when no capabilities are available for the active network. Otherwise the checks run
// in order wifi, movil, otra, so a network with both wifi and cellular transports reports wifi.
val red = when {
    nc == null -> null
    nc.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
    nc.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) -> "movil"
    else -> "otra"
}
// The report is launched on AppState.scope with the acquired count and network type, so this
// callback returns without waiting for it.
AppState.scope.launch(block = ReconnectReport(callId, acquired, red, null, 2))
                return kotlin.Unit
            }
            18 -> {
                val video = captured1 as VideoTrack
                val setNew = captured2 as TextureViewRenderer
                val key = p1 as DisposableEffectScope
                // Remote tracks are given a ViewVisibility for the renderer as well; other tracks
                // get the renderer alone.
                if (video is RemoteVideoTrack) { video.addRenderer(setNew, ViewVisibility(setNew)) }
                else { video.addRenderer(setNew) }
                return a2.o2_2(key, video, setNew)
            }
            19 -> {
        (captured1 as vg.d_2).Q.removeCallbacks(captured2 as Runnable)
                return kotlin.Unit
            }
            20 -> {
                val chats = captured1 as List<Any?>
                val nav = captured2 as NavController
                val it = p1 as LazyListScope
                // ActionFunction(14) supplies the item keys, and each row receives the same
                // NavController.
                it.items(chats, key = ActionFunction(14)) { chat -> ChatRow(chat, nav) }
                return kotlin.Unit
            }
            21 -> {
                val directory = captured1 as List<Any?>
                val seleccion = captured2 as MutableList<Any?>
                val lista = p1 as LazyListScope
                // Every row receives the same seleccion list instance, with item keys from
                // ActionFunction(20).
                lista.items(directory, key = ActionFunction(20)) { entry -> DirectoryRow(entry, seleccion) }
                return kotlin.Unit
            }
            else -> {
                // Any index not matched above, including a negative one, lands here. The int state
                // is updated before onValueChange receives the same length.
                val onValueChange = captured1 as (Int) -> Any?
                val controller = captured2 as MutableIntState
                val length = p1 as Int
                controller.intValue = length; onValueChange(length)
                return kotlin.Unit
            }
        }
    }
}
