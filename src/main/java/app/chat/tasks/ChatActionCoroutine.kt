/*
 * Bundles many unrelated suspend tasks into one suspend lambda: each constructor packs its
 * arguments into the four slots arg0–arg3 and fixes a caseId, and invoke picks the branch for that
 * id and casts the slots back to their real types. The receiver passed to invoke means different
 * things per branch: a CoroutineScope, an Api, a SharingCommand, or nothing at all. Branches
 * report back by writing into MutableState, lists or callbacks supplied by the caller. A few
 * branches build further instances of this class, so the slot layout a constructor produces must
 * match what the target branch reads.
 */
package app.chat.tasks

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.platform.withInfiniteAnimationFrameNanos
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.actions.advanceFrame
import app.actions.animateRequests
import app.actions.applyObservedValue
import app.actions.awaitGestures
import app.actions.frameSpeed
import app.actions.observedValue
import app.chat.model.FileHelper
import app.chat.model.OutgoingMessage
import app.chat.model.UserLookup
import app.chat.ui.ChatViewModel
import app.chat.ui.resolveChatUuid
import app.contacts.contactOrder
import app.ledger.ui.ParaResponder
import app.navigation.ChatRoute
import app.navigation.ContactProfileRoute
import app.support2.apiCall
import app.support2.errorMessage
import app.ui.capture.ComposeScrollCapture
import app.ui.scroll.ScrollIntoViewNode
import app.ui.scroll.ScrollPriority
import app.ui.swipe.SwipeAnchors
import app.ui.swipe.SwipeState
import app.web.reloadSessions
import com.galbelia.app.datos.Anotacion
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Busqueda
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.InfoMensaje
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.SesionWeb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.NO_VALUE
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.jvm.internal.Ref

/** Reúne tareas suspendidas de varias pantallas; caseId elige cuál corre. */
@Suppress("UNCHECKED_CAST")
class ChatActionCoroutine private constructor(
    private val caseId: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Lays out the slots for the else branch: initialValue in arg0, then started, upstream and
     * shared in arg1–arg3; caseId 29 matches no numbered branch, so the else branch runs.
     */
    constructor(started: SharingStarted, upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) :
        this(29, initialValue, started, upstream, shared)

    /**
     * Leaves arg0 null and fills arg1–arg3; case 8 uses this form to build case 7 with the view
     * model in arg1.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseId: Int) :
        this(caseId, null, first, second, third)

    /**
     * Fills all four slots in order, for branches that read arg0 as well.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseId: Int) :
        this(caseId, first, second, third, fourth)

    /**
     * Builds case 0, with the session factory in arg1, the shared reference in arg2 and the block
     * in arg3.
     */
    constructor(
        sessionFactory: (CoroutineScope) -> Any?,
        reference: AtomicReference<MutexSession?>,
        block: suspend (Any?) -> Any?,
    ) : this(0, null, sessionFactory, reference, block)

    /**
     * The slot order differs from the parameter order: input goes to arg0, error to arg1, busy to
     * arg2 and submit to arg3, which is what case 14 reads.
     */
    constructor(
        submit: suspend (String) -> Unit,
        input: MutableState<String>,
        error: MutableState<String?>,
        busy: MutableState<Boolean>,
    ) : this(14, input, error, busy, submit)

    /**
     * Builds case 28, which collectIntoFlow serves, with upstream in arg1, shared in arg2 and the
     * initial value in arg3.
     */
    constructor(upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?) :
        this(28, null, upstream, shared, initialValue)

    /**
     * Puts the two values in arg2 and arg3 and leaves arg0 and arg1 null.
     */
    constructor(first: Any?, second: Any?, caseId: Int) :
        this(caseId, null, null, first, second)

    /**
     * A slot whose value has the wrong type fails here with a ClassCastException, because every
     * branch casts without checking.
     */
    override suspend operator fun invoke(receiver: Any?): Any? {
        return when (caseId) {
            0 -> {
                val scope = receiver as CoroutineScope
                val reference = arg2 as AtomicReference<MutexSession?>
                // The new session records the job of the calling scope, so a later session can
                // cancel this whole run through the reference.
                val session = MutexSession(scope.coroutineContext.job, (arg1 as (CoroutineScope) -> Any?).invoke(scope))
                val previous = reference.getAndSet(session)
                if (previous != null) {
                    // Waits for the replaced session's job to finish completely before running the
                    // block, so work under the old session is not still running when the new block
                    // starts.
                    previous.job.cancelAndJoin()
                }
                try {
                    (arg3 as suspend (Any?) -> Any?).invoke(session.value)
                } finally {
                    // Solo suelta la referencia si todavía apunta a esta sesión
                    while (!reference.compareAndSet(session, null) && reference.get() === session) {
                    }
                }
            }
            1 -> {
                (arg2 as Mutex).withLock {
                    // coroutineScope does not return until every child launched inside the block
                    // has finished, so the mutex stays held for all of that work.
                    coroutineScope { (arg3 as suspend CoroutineScope.() -> Unit).invoke(this) }
                }
                Unit
            }
            2 -> {
                val errorState = arg3 as MutableState<String?>
                val lookup = arg1 as UserLookup
                val result = runCatching<Busqueda> { apiCall { buscarUsuario(lookup.username) } }
                // On success, opens the profile only when the search found a user uuid; otherwise
                // it writes a not-found message that names the handle.
                result.onSuccess { busqueda ->
                    val uuid = busqueda.usuario?.uuid
                    if (uuid != null) {
                        (arg2 as NavController).navigate(ContactProfileRoute(uuid))
                    } else {
                        errorState.value = "No se encontro a @" + lookup.username
                    }
                }
                // Failures from the lookup, including errors raised by apiCall, end up as a
                // readable message in the same error state.
                result.exceptionOrNull()?.let { errorState.value = errorMessage(it) }
                Unit
            }
            3 -> coroutineScope { awaitGestures(receiver, arg1, arg2, arg3) }
            4 -> (receiver as Api).multimedia(arg1 as String?, arg2 as String?, arg3 as Long?)
            5 -> {
                // Navigates only when a chat uuid can be resolved; a null result leaves the screen
                // unchanged.
                val chatUuid = resolveChatUuid(arg0 as MutableState<*>, arg1 as String)
                if (chatUuid != null) {
                    (arg2 as NavController).navigate(ChatRoute(chatUuid, arg3 as String))
                }
                Unit
            }
            6 -> {
                try {
                    // If opening the attachment with the message's MIME type throws, the error is
                    // shown in a snackbar; showSnackbar suspends until the snackbar is dismissed.
                    FileHelper.openFile(arg0 as Context, arg1 as String, (arg2 as Mensaje).archivoMime)
                } catch (e: Exception) {
                    (arg3 as SnackbarHostState).showSnackbar(errorMessage(e))
                }
                Unit
            }
            // Sends the amount and note from arg2 and arg3 for the chat held by the view model;
            // either value may be null.
            7 -> (receiver as Api).compartirLlave(
                (arg1 as ChatViewModel).chatUuid,
                mapOf("monto" to arg2 as String?, "nota" to arg3 as String?),
            )
            8 -> {
                val onDone = arg1 as (String?) -> Unit
                val viewModel = arg0 as ChatViewModel
                try {
                    // Reuses case 7 through the three-argument constructor, which places the view
                    // model in arg1 where case 7 expects it.
                    apiCall { ChatActionCoroutine(viewModel, arg2, arg3, 7).invoke(this) }
                    // Reload runs only after the share succeeds; an exception from either step
                    // goes to onDone as a message, and success calls onDone(null).
                    viewModel.reload()
                    onDone(null)
                } catch (e: Exception) {
                    onDone(errorMessage(e))
                }
                Unit
            }
            9 -> {
                val visibles = arg1 as MutableList<Contacto>
                val excluidos = arg2 as Set<*>
                // A response with null data counts as an empty list, so the visible list is
                // cleared; on failure the list keeps its old contents.
                runCatching<List<Contacto>> { apiCall { contactos() }.data ?: emptyList() }
                    .onSuccess { todos ->
                        visibles.clear()
                        visibles.addAll(
                            todos.filter {
                                // Keeps contacts that have a user uuid, are not in the excluded
                                // set, and are not blocked; a null bloqueado counts as not
                                // blocked.
                                it.usuarioUuid != null && !excluidos.contains(it.usuarioUuid) && it.bloqueado != true
                            }.sortedWith(contactOrder),
                        )
                    }
                (arg3 as MutableState<Boolean>).value = false
                Unit
            }
            10 -> {
                val chatUuid = arg2 as String
                val cambios = arg3 as Map<String, Any?>
                // The update result is discarded; the detail refresh runs whether or not it
                // succeeded, and it is launched in viewModelScope so it runs independently of this
                // coroutine.
                runCatching<ChatDetalle> { apiCall { actualizarChat(chatUuid, cambios) } }
                val viewModel = arg1 as ChatViewModel
                viewModel.viewModelScope.launch { viewModel.refreshDetail() }
                Unit
            }
            11 -> {
                val mensaje = arg2 as Mensaje
                // The state is written only on success; a failed request leaves the previous info
                // in place.
                runCatching<InfoMensaje> { apiCall { infoMensaje(mensaje.uuid) } }
                    .onSuccess { (arg3 as MutableState<InfoMensaje?>).value = it }
                Unit
            }
            12 -> {
                val mensaje = arg1 as Mensaje
                // Appends to the caller's list without clearing it first, and clears the loading
                // flag whether the request worked or not.
                runCatching<List<Any?>> { apiCall { lecturasMensaje(mensaje.uuid) }.data ?: emptyList() }
                    .onSuccess { (arg2 as MutableList<Any?>).addAll(it) }
                (arg3 as MutableState<Boolean>).value = false
                Unit
            }
            13 -> {
                val anotacion = arg2 as Anotacion
                // A soyAcreedor of null or false both produce "deudor"; the request marks the
                // annotation with this uuid as annulled.
                val yoSoy = if (anotacion.soyAcreedor == true) "acreedor" else "deudor"
                (receiver as Api).anotar(
                    mapOf(
                        "otro_uuid" to arg1 as String?,
                        "tipo" to "anulacion",
                        "yo_soy" to yoSoy,
                        "corrige_uuid" to anotacion.uuid,
                        "concepto" to arg3 as String?,
                    ),
                )
            }
            14 -> {
                val busy = arg2 as MutableState<Boolean>
                // Submits the trimmed input; any exception becomes the error message, and busy is
                // reset in finally, so it is cleared even on failure.
                try {
                    (arg3 as suspend (String) -> Unit).invoke((arg0 as MutableState<String>).value.trim())
                } catch (e: Exception) {
                    (arg1 as MutableState<String?>).value = errorMessage(e)
                } finally {
                    busy.value = false
                }
                Unit
            }
            15 -> {
                // The reason is trimmed and a blank one is sent as null; for example, "  " becomes
                // "" and is then sent as null.
                val anotacionUuid = (arg1 as ParaResponder).uuid
                val decision = arg2 as String?
                val motivo = (arg3 as MutableState<String>).value.trim()
                (receiver as Api).responderAnotacion(
                    anotacionUuid,
                    mapOf("decision" to decision, "motivo" to if (motivo.isBlank()) null else motivo),
                )
            }
            16 -> {
                val rect = arg2 as Rect
                // The Android Rect is copied edge by edge into an IntRect, and the captured bounds
                // are converted back before being handed to the consumer.
                val captured = (arg0 as ComposeScrollCapture).captureImage(
                    arg1 as ScrollCaptureSession,
                    IntRect(rect.left, rect.top, rect.right, rect.bottom),
                )
                (arg3 as Consumer<Rect>).accept(captured.toAndroidRect())
                Unit
            }
            // Uploads two plain text parts and the file as a part named "archivo" with type
            // image/jpeg.
            17 -> (receiver as Api).documentoKyc(
                FileHelper.textPart(arg1 as String),
                FileHelper.textPart(arg2 as String),
                FileHelper.filePart("archivo", arg3 as File, "image/jpeg"),
            )
            18 -> {
                // snapshotFlow emits each time the observed snapshot value changes, and collect
                // never returns by itself, so this runs until cancelled.
                snapshotFlow { observedValue(arg0) }.collect { applyObservedValue(arg0, arg1, arg2, arg3, it) }
                Unit
            }
            19 -> {
                val context = arg1 as Context
                val path = arg2 as String
                // Opens the path with no MIME type; an error is stored as a message instead of
                // being thrown.
                runCatching { FileHelper.openFile(context, path, null) }
                    .exceptionOrNull()
                    ?.let { (arg3 as MutableState<String?>).value = errorMessage(it) }
                Unit
            }
            20 -> {
                val ticketUuid = arg1 as String
                // The rating is read as an int when invoke runs; a comment that is blank is sent
                // as null, but it is not trimmed.
                val satisfaccion = (arg2 as MutableIntState).intValue
                val comentario = (arg3 as MutableState<String>).value
                (receiver as Api).calificarTicket(
                    ticketUuid,
                    mapOf("satisfaccion" to satisfaccion, "comentario" to if (comentario.isBlank()) null else comentario),
                )
            }
            21 -> {
                val swipeState = arg1 as SwipeState
                // Returns at once when the target already equals the current value, so no
                // animation runs and the callback is not called.
                if (arg0 == swipeState.currentValueState.value) return Unit
                swipeState.animateTo(arg0, (arg2 as MutableState<SwipeAnchors>).value)
                (arg3 as MutableState<((Any?) -> Unit)?>).value?.invoke(swipeState.settledValue())
                Unit
            }
            22 -> {
                val scope = receiver as CoroutineScope
                // The speed carries over from frame to frame; advanceFrame gets the previous value
                // and returns the next one. The loop ends only by cancellation.
                var speed = 1.0f
                while (true) {
                    withInfiniteAnimationFrameNanos { frameTimeNanos ->
                        speed = advanceFrame(arg2, arg3, speed, scope, frameTimeNanos)
                    }
                    // Con la velocidad en cero espera a que cambie antes de pedir otro cuadro
                    if (speed == 0.0f) {
                        snapshotFlow { frameSpeed(scope) }.first { it != 0.0f }
                    }
                }
            }
            23 -> {
                val errorState = arg3 as MutableState<String?>
                try {
                    // Closes the web session, shows a confirmation and then reloads the list;
                    // because showSnackbar suspends until dismissed, the reload waits for it. A
                    // failure in any step goes to the error state.
                    val sesion = arg1 as SesionWeb
                    apiCall { cerrarSesionWeb(sesion.uuid) }
                    (arg0 as SnackbarHostState).showSnackbar("Sesi\u00f3n cerrada")
                    reloadSessions(arg2 as MutableState<*>, errorState)
                } catch (e: Exception) {
                    errorState.value = errorMessage(e)
                }
                Unit
            }
            24 -> runScrollAnimation(receiver)
            25 -> buildCuadernoReply()
            26 -> {
                // archivo_uuid is read from the ref's element when invoke runs, not when the
                // instance is built, so the caller can set it beforehand; arg3 is sent as the
                // metadata.
                val mensaje = arg1 as OutgoingMessage
                (receiver as Api).enviarMensaje(
                    mensaje.chatUuid,
                    mapOf(
                        "tipo" to mensaje.tipo,
                        "contenido" to mensaje.contenido,
                        "archivo_uuid" to (arg2 as Ref.ObjectRef<*>).element,
                        "respuesta_a_uuid" to mensaje.respuestaAUuid,
                        "metadatos" to arg3,
                    ),
                )
            }
            27 -> uploadFile(receiver as Api, arg1 as MultipartBody.Part, arg2 as String, arg3 as Int?)
            28 -> collectIntoFlow(receiver as SharingCommand)
            else -> {
                val started = arg1 as SharingStarted
                val upstream = arg2 as Flow<Any?>
                val shared = arg3 as MutableSharedFlow<Any?>
                // Eagerly starts collecting at once. Lazily waits for the first subscriber and
                // then collects for good. Any other strategy turns subscriber counts into
                // commands, and collectLatest cancels the handler for the previous command when a
                // new one arrives.
                when {
                    started === SharingStarted.Eagerly -> upstream.collect(shared)
                    started === SharingStarted.Lazily -> {
                        // Suspends until at least one subscriber is present.
                        shared.subscriptionCount.first { it > 0 }
                        upstream.collect(shared)
                    }
                    else -> started.command(shared.subscriptionCount)
                        .distinctUntilChanged()
                        .collectLatest { ChatActionCoroutine(upstream, shared, arg0).invoke(it) }
                }
                Unit
            }
        }
    }

    /** Corre la animación de desplazamiento y al final resuelve o cancela las solicitudes pendientes. */
    private suspend fun runScrollAnimation(receiver: Any?): Any? {
        val node = arg1 as ScrollIntoViewNode
        val requests = node.requests
        val job = (receiver as CoroutineScope).coroutineContext.job
        var cancellation: CancellationException? = null
        try {
            // The flag stays true for the whole scroll, and finally resets it even when the scroll
            // fails.
            node.animationRunning = true
            node.scroller.scroll(ScrollPriority.Default) { animateRequests(this, arg2, node, arg3, job) }
            // Pending requests are resumed only after the animation completes normally.
            requests.resumeAll()
        } catch (e: CancellationException) {
            // The exception is kept so the remaining requests are cancelled with the same cause;
            // for any other outcome the cause passed is null.
            cancellation = e
            throw e
        } finally {
            node.animationRunning = false
            // Runs on every exit, so any request not yet resumed is cancelled rather than left
            // waiting, and focus tracking is switched off.
            requests.cancelAll(cancellation)
            node.trackingFocus = false
        }
        return Unit
    }

    /** Ejecuta la acción pedida (cuaderno o cobro) y arma la respuesta en lenguaje sencillo. */
    private suspend fun buildCuadernoReply(): String? {
        // arg0 holds the action string, arg1 the reason, arg2 the annotation uuid and arg3 the
        // charge uuid; an unknown action returns null, and API errors propagate to the caller.
        val motivo = arg1 as String?
        val anotacionUuid = arg2 as String?
        val cobroUuid = arg3 as String?
        return when (arg0 as String) {
            "com.galbelia.app.cobro.NO_LLEGO" -> {
                apiCall { negarCobro(cobroUuid) }
                "Listo: le avisamos que todav\u00eda no le llega."
            }
            "com.galbelia.app.cuaderno.RECHAZAR" ->
                if (motivo != null && !motivo.isBlank() && motivo.length >= 3) {
                    // A reject goes to the server only with a non-blank reason of at least 3
                    // characters: "ab" gets the prompt back, and so does "   ", which is long
                    // enough but blank.
                    apiCall { rechazarAnotacion(anotacionUuid, motivo) }
                    "Listo: respondi\u00f3 que no es as\u00ed. No cuenta en el cuaderno."
                } else {
                    "Escriba por qu\u00e9 no es as\u00ed (m\u00ednimo 3 letras). Puede responder tambi\u00e9n desde el chat."
                }
            "com.galbelia.app.cuaderno.CONFIRMAR" -> {
                apiCall { confirmarAnotacion(anotacionUuid) }
                "Listo: qued\u00f3 confirmado en el cuaderno."
            }
            "com.galbelia.app.cobro.LLEGO" -> {
                apiCall { confirmarCobro(cobroUuid) }
                "Listo: qued\u00f3 como pagado."
            }
            else -> null
        }
    }

    private suspend fun uploadFile(api: Api, archivo: MultipartBody.Part, archivoLocal: String, tamanoBytes: Int?): Any? {
        // Sends the local path as a text/plain part.
        val archivoBody = archivoLocal.toRequestBody("text/plain".toMediaTypeOrNull())
        // A null size gives a null part; 2048 is sent as the text "2048".
        val tamanoBody = tamanoBytes?.let { tamano -> tamano.toString().toRequestBody("text/plain".toMediaTypeOrNull()) }
        return api.subirArchivo(archivo, archivoBody, tamanoBody)
    }

    /**
     * Handles one sharing command for the else branch; collectLatest cancels this call when the
     * next command arrives.
     */
    private suspend fun collectIntoFlow(command: SharingCommand): Any? {
        val upstream = arg1 as Flow<Any?>
        val shared = arg2 as MutableSharedFlow<Any?>
        when (command) {
            // Copies upstream into the shared flow until cancelled by the next command.
            SharingCommand.START -> upstream.collect(shared)
            // Does nothing here; collection has already stopped because the previous START handler
            // was cancelled.
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
                if (arg3 === NO_VALUE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(arg3)
                }
        }
        return Unit
    }
}
