/*
 * Holds the suspend actions that screens launch as coroutines. Most of them read Compose state
 * holders, call the backend through Api or apiCall, and write results or a user-facing error
 * message back into the states they were given. An instance built with a capturing constructor is
 * itself a coroutine lambda over a CoroutineScope: invoke picks the method by kind and casts the
 * stored captures in order, so callers must pass captures that match that kind. Some actions reset
 * a busy flag in finally. Others register with lifecycle, input, gesture or recomposer machinery
 * and undo that registration in finally.
 */
package app.actions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.calls.CallIntents
import app.chat.ui.ChatViewModel
import app.chat.ui.refreshContact
import app.chat.ui.searchLocal
import app.chat.ui.startChat
import app.chat.AppException
import app.chat.AppState
import app.core.FileUtils
import app.core.ResumenRepository
import app.ui3.Conversation as ChatRoute
import app.ui3.SessionManager
import app.support2.apiCall
import app.support2.errorMessage
import app.ui.StatusCache
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.Evidencia
import com.galbelia.app.datos.InfoMensaje
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Miembro
import com.galbelia.app.datos.Pagina
import com.galbelia.app.datos.Perfil
import com.galbelia.app.datos.Resumen
import com.galbelia.app.datos.UsuarioEncontrado
import com.galbelia.app.datos.VinculacionWeb
import java.io.File
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The no-argument form keeps kind -1, so invoking it throws. Its methods are still meant to be
 * called directly with explicit arguments.
 */
class AsyncActions() : suspend (CoroutineScope) -> Any? {

    /** The captures of the coroutine-lambda form, in the order its kind's action takes them. */
    private var captures: Array<Any?> = emptyArray()

    /** The action the coroutine-lambda form runs; -1 for the plain holder of the actions. */
    private var kind: Int = -1

    /**
     * The coroutine-lambda form that callers launch on a scope, `AsyncActions(first, second, third,
     * fourth, completion, kind)`: the kind's captures in order, the continuation (not kept) and the
     * kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this() {
        // Always four slots: the three-capture constructor passes null as the fourth, and the
        // kind-11 and kind-22 actions read indices 0 through 3.
        captures = arrayOf(first, second, third, fourth)
        // Stored so invoke can choose the action later, when the lambda actually runs on a scope.
        this.kind = kind
    }

    /** The same form with three captures. */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : this(first, second, third, null, completion, kind)

    /** The same form with four captures and R8's trailing flag (not kept), as app.web.QrScanHandler builds kind 22. */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) : this(first, second, third, fourth, completion, kind)

    /**
     * Runs the kind's action with its captures: 11 opens a message's attachment (context, archivo
     * uuid, message, error state; launched from ChatActionLambda kind 1).
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // The casts are unchecked, so captures of the wrong type or order fail here with
        // ClassCastException, not when the lambda is built.
        11 -> openAttachment(captures[0] as Context, captures[1] as String, captures[2] as Mensaje, captures[3] as MutableState<String?>)
        // Kind 22 links a web session: the QR field map, the link result state, the error state
        // and the loading flag, in that order.
        22 -> linkWeb(captures[0] as Map<String, String>, captures[1] as MutableState<VinculacionWeb?>, captures[2] as MutableState<String?>, captures[3] as MutableState<Boolean>)
        else -> throw IllegalArgumentException("AsyncActions: no action $kind")
    }

    /**
     * Action that collects the trigger flag and ends the input session when done.
     */
    suspend fun collectFlow(
        state: a2.v1_2,
        trigger: MutableState<*>,
        inputService: o4.y_2,
        focusTarget: e2.f1_2,
        imeOptions: o4.j_2
    ) {
        // The try/finally makes a2.r1_2.j(state) run however collection ends, including when the
        // collecting coroutine is cancelled.
        try {
            snapshotFlow(a2.z_2(trigger, 1)).collect(a2.h0_2(state, inputService, focusTarget, imeOptions, 0))
        } finally {
            a2.r1_2.j(state)
        }
    }

    /**
     * Action that brings the end of the selection into view.
     */
    suspend fun bringEndIntoView(
        requester: x1.c_2,
        value: o4.x_2,
        state: a2.v1_2,
        layout: a2.b3_2,
        offsetMapping: o4.q_2
    ) {
        // Both delegate and layoutResult are read once here, before the branch below chooses which
        // bounds to report.
        val delegate = state.a
        val layoutResult = layout.a
        // Converts the end of the value's selection into a position in the laid-out text, which is
        // what the bounds below are measured against.
        val offset = offsetMapping.v(j4.n0_2.d(value.b))
        // Takes the box at offset while it lies inside the text. For text of length 3, offsets 0
        // to 2 use their own box.
        val bounds = if (offset < layoutResult.a.a.Q.length) {
            layoutResult.b(offset)
        } else if (offset != 0) {
            layoutResult.b(offset - 1)
        } else {
            // Only for empty text at offset 0. A 1-pixel-wide rect is built whose bottom is the
            // low 32 bits of the returned Long.
            val size = a2.j2_2.b(delegate.b, delegate.g, delegate.h)
            Rect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
        }
        requester.a(bounds)
    }

    /**
     * Action that listens for presses and taps on a pointer scope.
     */
    suspend fun detectTaps(
        pointerScope: t3.u_2,
        scope: CoroutineScope,
        pressed: MutableState<*>,
        interactions: r1.l_2,
        onTapState: MutableState<*>
    ) {
        // The press handler captures the scope, pressed state and interactions. The tap handler
        // wraps onTapState with kind 2.
        val onPress = a2.r2_2(scope, pressed, interactions, null)
        val onTap = a2.u_2(onTapState, 2)
        val pressScope = p1.x0_2(pointerScope)
        // coroutineScope suspends until awaitGestures and anything it launches on this scope have
        // finished. Failures propagate to the caller.
        coroutineScope {
            awaitGestures(pointerScope, this, onPress, onTap, pressScope)
        }
    }

    /**
     * Action that completes a password recovery.
     */
    suspend fun completeRecovery(
        api: Api,
        recuperacionUuid: MutableState<String>,
        codigo: MutableState<String>,
        clave: MutableState<String>,
        claveConfirmacion: MutableState<String>
    ) = api.completarRecuperacion(
        mapOf(
            "recuperacion_uuid" to recuperacionUuid.value,
            "codigo" to codigo.value,
            "clave" to clave.value,
            "clave_confirmation" to claveConfirmacion.value
        )
    )

    /**
     * Action that runs [block] while the lifecycle is resumed.
     */
    suspend fun startSession(
        lifecycle: Lifecycle,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // A destroyed lifecycle never resumes again, so waiting would never end. The action
        // returns at once instead.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // Ref holders let the observer store the job it launches and let finally read both the job
        // and the observer after the suspension ends.
        val launchedJob = Ref.ObjectRef<Job?>()
        val observer = Ref.ObjectRef<LifecycleObserver?>()
        try {
            // Suspends until the observer resumes or cancels the continuation. Cancelling the
            // calling coroutine also ends this wait.
            suspendCancellableCoroutine<Unit> { continuation ->
                val startEvent = Lifecycle.Event.ON_RESUME
                val cancelEvent = Lifecycle.Event.ON_PAUSE
                // Built from the resume/pause event pair, the shared job holder, the scope, the
                // continuation and block.
                val eventObserver = androidx.lifecycle.n0_2(
                    startEvent, launchedJob, scope, cancelEvent, continuation, ch.c_2(), block
                )
                observer.element = eventObserver
                lifecycle.addObserver(eventObserver)
            }
        } finally {
            // Runs on every exit path, so a job started on resume never outlives this call and the
            // observer is never left registered.
            launchedJob.element?.cancel()
            observer.element?.let { lifecycle.removeObserver(it) }
        }
    }

    /**
     * Action that splits a bill.
     */
    suspend fun splitBill(
        api: Api,
        chatUuid: String,
        partes: List<*>,
        activo: State<String>,
        nota: MutableState<String>
    ) = api.dividirCuenta(
        chatUuid,
        mapOf(
            "activo" to activo.value,
            "partes" to partes,
            "nota" to nota.value.trim().takeUnless { it.isBlank() }
        )
    )

    /**
     * Action that loads the assets of the network addresses.
     */
    suspend fun loadAssets(
        perfil: State<Perfil?>,
        activos: MutableState<List<String>>,
        activo: MutableState<String?>
    ) {
        // Any failure, in the profile fetch or the asset list, ends the block with an exception,
        // not a thrown error.
        val result = runCatching {
            // The profile is fetched first only when it is missing. Its result is not used here.
            if (perfil.value == null) {
                SessionManager.fetchPerfil()
            }
            val lista: Lista<ActivoRed> = apiCall { it.activos() }
            (lista.data ?: emptyList()).mapNotNull { it.activo }.distinct()
        }
        // On failure the list becomes empty, and the selection below becomes null.
        activos.value = result.getOrDefault(emptyList())
        // Selects the first asset after de-duplication. For networks carrying assets A, A and B,
        // the list is [A, B] and A is selected.
        activo.value = activos.value.firstOrNull()
    }

    /**
     * Action that loads a list and refreshes the summary.
     */
    suspend fun loadList(
        tipo: String,
        valor: String,
        lista: MutableState<List<Any?>>,
        error: MutableState<String?>
    ) {
        val result = runCatching {
            // Sends the answer value as "accion" for the request type, and reads the returned
            // list.
            val respuesta: Lista<*> = apiCall { it.responderSolicitud(tipo, mapOf("accion" to valor)) }
            respuesta.data ?: emptyList()
        }
        // On success the list is replaced. A summary reload is then launched on AppState.scope, so
        // it is not cancelled with the caller.
        result.onSuccess { items ->
            lista.value = items
            AppState.scope.launch { ResumenRepository.load() }
        }
        // A failure only sets the error. An earlier error is not cleared on success.
        result.exceptionOrNull()?.let { error.value = errorMessage(it) }
    }

    /**
     * Action that adds a wallet address.
     */
    suspend fun addAddress(
        api: Api,
        red: ActivoRed,
        direccion: MutableState<String>,
        memo: MutableState<String>,
        etiqueta: MutableState<String>
    ) = api.agregarDireccion(
        mapOf(
            "activo" to red.activo,
            "red" to red.red,
            "direccion" to direccion.value,
            "memo" to memo.value.takeUnless { it.isBlank() },
            "etiqueta" to etiqueta.value.takeUnless { it.isBlank() }
        )
    )

    /**
     * Action that opens a platform text input session.
     */
    suspend fun startInputSession(
        scope: CoroutineScope,
        host: a4.y0_2,
        onSession: ((c2.t_2) -> Unit)?,
        holder: c2.c_2,
        config: c2.p_2
    ): Nothing {
        // The view comes from host.P, the same view used to build the session.
        val view = host.P
        val manager = c2.o(view)
        val session = c2.t_2(host.P, c2.b_2(config), manager)
        // The extra coroutine is launched only when b2.d_2.a is true.
        if (b2.d_2.a) {
            scope.launch(block = a2.e1_2(holder, manager, null, 10))
        }
        // The callback sees the session before it is stored in holder.c and before host.a runs.
        onSession?.invoke(session)
        holder.c = session
        // The return type is Nothing, so host.a never returns normally. finally always resets
        // holder.c to null when the session ends by exception or cancellation.
        try {
            host.a(session)
        } finally {
            holder.c = null
        }
    }

    /**
     * Action that searches chats after a short pause in typing.
     */
    suspend fun search(
        query: State<String>,
        encontrados: SnapshotStateList<Any>,
        coincidencias: SnapshotStateList<Any>,
        buscando: MutableState<Boolean>
    ) {
        // Trimmed first, so surrounding spaces count toward neither the length check nor the
        // search.
        val texto = query.value.trim()
        // Queries shorter than 2 characters, for example "a" or "  b ", clear both result lists
        // and search nothing.
        if (texto.length < 2) {
            encontrados.clear()
            coincidencias.clear()
            return
        }
        // A short pause before searching. If this coroutine is cancelled during the 250 ms,
        // nothing is searched and the busy flag is never set.
        delay(250L)
        buscando.value = true
        try {
            // Lowercase and strip accents before searching
            val sinAcentos = Pattern.compile("\\p{Mn}+")
                .matcher(Normalizer.normalize(texto.lowercase(Locale.ROOT), Normalizer.Form.NFD))
                .replaceAll("")
            // For "José", lowercasing and NFD decomposition split off the accent, and removing the
            // marks gives "jose".
            val normalizado = sinAcentos.trim()
            // Both the trimmed original and the accent-free form go to searchLocal, which runs on
            // the IO dispatcher. Its two results fill the two lists.
            val (primeros, segundos) = withContext(Dispatchers.IO) { searchLocal(texto, normalizado) }
            // Each list is cleared and refilled only after the search succeeds, so a failed search
            // leaves the earlier results in place.
            encontrados.clear()
            encontrados.addAll(primeros)
            coincidencias.clear()
            coincidencias.addAll(segundos)
        } finally {
            // The busy flag is reset in finally, on success, failure or cancellation alike.
            buscando.value = false
        }
    }

    /**
     * Action that opens a message attachment.
     */
    suspend fun openAttachment(
        context: Context,
        url: String,
        mensaje: Mensaje,
        error: MutableState<String?>
    ) {
        // Opening failures are reported through the error state, not thrown to the launching
        // scope.
        runCatching { FileUtils.open(context, url, mensaje.archivoMime) }
            .exceptionOrNull()?.let { error.value = errorMessage(it) }
    }

    /**
     * Action that loads the next page of chats.
     */
    suspend fun loadMoreChats(
        cursor: MutableState<String?>,
        puedeCargar: State<Boolean>,
        filtro: MutableState<String>,
        chats: SnapshotStateList<ChatResumen>
    ) {
        val actual = cursor.value
        // Nothing happens when loading is disabled or there is no cursor; a null cursor means no
        // next page is available.
        if (!puedeCargar.value || actual == null) return
        // Cleared before the request, so a second call made while this one is suspended returns
        // early at the check above.
        cursor.value = null
        val result = runCatching {
            // The "archivados" filter asks for archived chats with 1; every other filter sends 0.
            // The saved cursor selects the page.
            val pagina: Pagina<ChatResumen> = apiCall { it.chats(if (filtro.value == "archivados") 1 else 0, actual) }
            pagina
        }
        result.onSuccess { pagina ->
            val nuevos = (pagina.data ?: emptyList()).filter { nuevo ->
                chats.none { it.chatUuid == nuevo.chatUuid }
            }
            chats.addAll(nuevos)
            // The next cursor comes from the page. A null here stops later loads.
            cursor.value = pagina.cursor
        }
    }

    /**
     * Action that adds a found user as a contact.
     */
    suspend fun addContact(
        encontrado: UsuarioEncontrado,
        contactos: SnapshotStateList<Contacto>,
        usuario: MutableState<UsuarioEncontrado?>,
        error: MutableState<String?>
    ) {
        val result = runCatching {
            val contacto: Contacto? = apiCall { it.agregarContacto(mapOf("usuario_uuid" to encontrado.uuid)) }
            contacto
        }
        result.onSuccess { contacto ->
            if (contacto != null) {
                // An existing entry for the same user is removed before the new one is inserted at
                // the front, so the list never holds the same user twice.
                contactos.removeAll { it.usuarioUuid == contacto.usuarioUuid }
                contactos.add(0, contacto)
            }
            // The shown user is marked as a contact even when the response carries no contact
            // body.
            usuario.value = encontrado.copy(esMiContacto = true)
        }
        // A failure only sets the error. The list and the shown user are left as they were.
        result.exceptionOrNull()?.let { error.value = errorMessage(it) }
    }

    /**
     * Action that opens the chat with a user.
     */
    suspend fun openChat(
        cargando: MutableState<Boolean>,
        usuarioUuid: String,
        navController: w6.v_2,
        error: MutableState<String?>
    ) {
        // startChat receives the loading state, and a null result means no chat could be opened.
        val chatUuid = startChat(cargando, usuarioUuid)
        if (chatUuid != null) {
            // Navigates only when a chat uuid was returned.
            navController.C(ChatRoute(chatUuid))
        } else {
            error.value = "No se pudo abrir el chat"
        }
    }

    /**
     * Action that runs [accion] and then refreshes the contact.
     */
    suspend fun runAndRefresh(
        accion: suspend () -> Unit,
        usuarioUuid: String,
        usuario: MutableState<UsuarioEncontrado?>,
        error: MutableState<String?>,
        cargando: MutableState<Boolean>
    ) {
        // The refresh runs only after accion completes without throwing.
        try {
            accion()
            refreshContact(usuarioUuid, usuario, error, cargando)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            // Cancellation is rethrown so the coroutine actually stops and is not reported as an
            // error message.
            throw e
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }

    /**
     * Action that attaches a file to the chat.
     */
    suspend fun attachFile(
        context: Context,
        uri: Uri,
        viewModel: ChatViewModel
    ) {
        try {
            // Type and display name are read from the Uri before the content is copied into the
            // cache.
            val mime = FileUtils.mimeType(context, uri)
            val nombre = FileUtils.fileName(context, uri)
            val file = withContext(Dispatchers.IO) { FileUtils.copyToCache(context, uri) }
            // The limit is 52428800 bytes, which is 50 × 1024 × 1024. A 60 MB file is deleted from
            // the cache and reported as too large.
            if (file.length() > 52428800L) {
                file.delete()
                throw AppException("El archivo supera 50 MB")
            }
            // Audio MIME types are sent as "audio" and everything else as "documento". The MIME
            // string is passed as extra.
            viewModel.enqueueMessage(
                if (mime.startsWith("audio/")) "audio" else "documento",
                null, nombre, null,
                file, extra = mime
            )
        } catch (e: Exception) {
            // Every failure, including the size check above, is written into the view model's UI
            // state as its error.
            val state = viewModel.uiState
            state.value = state.value.copy(error = errorMessage(e))
        }
    }

    /**
     * Action that loads a bitmap from URI.
     */
    suspend fun loadBitmap(
        context: Context,
        uri: Uri,
        archivo: MutableState<File?>,
        imagen: MutableState<ImageBitmap?>,
        error: MutableState<String?>
    ) {
        try {
            // The image is prepared on the IO dispatcher. Decoding below then reads the prepared
            // file by path.
            val media = withContext(Dispatchers.IO) { FileUtils.prepareImage(context, uri) }
            val file = media.file
            // Set before decoding, so when decoding fails the file state still holds the prepared
            // file.
            archivo.value = file
            // decodeFile returns null for content it cannot decode. That null becomes an exception
            // and is shown through the error state.
            val bitmap = BitmapFactory.decodeFile(file.path)
                ?: throw IllegalStateException("No se pudo leer la imagen")
            imagen.value = bitmap.asImageBitmap()
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }

    /**
     * Action that loads the info of a message.
     */
    suspend fun sendMessage(
        mensaje: Mensaje,
        resultado: MutableState<InfoMensaje?>,
        error: MutableState<String?>
    ) {
        try {
            // A null message uuid throws at !!, and that failure lands in the error state like a
            // request failure.
            val info: InfoMensaje = apiCall { it.infoMensaje(mensaje.uuid!!) }
            resultado.value = info
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }

    /**
     * Action that requests a payment.
     */
    suspend fun requestPayment(
        api: Api,
        pagador: Miembro?,
        activo: MutableState<String>,
        monto: MutableState<String>,
        mensaje: MutableState<String>
    ) = api.solicitarPago(
        mapOf(
            "pagador_uuid" to pagador?.usuarioUuid,
            "activo" to activo.value,
            "monto" to monto.value,
            "mensaje" to mensaje.value.takeUnless { it.isBlank() }
        )
    )

    /**
     * Action that deletes a status.
     */
    suspend fun clearStatus(
        lista: SnapshotStateList<Estado>,
        onEmpty: () -> Unit,
        estadoUuid: String,
        currentStatusIndex: MutableIntState
    ) {
        try {
            // A failed delete on the server is ignored: the status is still removed from the cache
            // and the list below.
            apiCall { it.eliminarEstado(estadoUuid) }
        } catch (ignored: Throwable) {
        }

        // The shared StatusCache and the on-screen list are both filtered by uuid, so they stay
        // consistent.
        StatusCache.estados = StatusCache.estados.filterNot { it.estadoUuid == estadoUuid }
        lista.removeAll { it.estadoUuid == estadoUuid }

        // When the last status is gone, onEmpty runs and the index is left unchanged.
        if (lista.isEmpty()) {
            onEmpty()
        } else {
            // Keeps the index in range: with 3 statuses at index 2, deleting one leaves size 2,
            // and the index is capped to 1.
            currentStatusIndex.intValue = currentStatusIndex.intValue.coerceAtMost(lista.size - 1)
        }
    }

    /**
     * Action that passes an image request on to the interceptor chain.
     */
    suspend fun proceedRequest(
        request: w9.i_2,
        loader: l9.h_2,
        size: x9.g_2,
        listener: l9.c_2,
        placeholder: Bitmap?
    ): Any? {
        // The final flag is true only when a placeholder bitmap was supplied.
        return f0.i1_2(request, loader.i, 0, request, size, listener, placeholder != null).d(request)
    }

    /**
     * Action that links a web session.
     */
    suspend fun linkWeb(
        qrMap: Map<String, String>,
        vinculacion: MutableState<VinculacionWeb?>,
        error: MutableState<String?>,
        cargando: MutableState<Boolean>
    ) {
        try {
            // Sends the scanned QR fields and stores the returned link.
            vinculacion.value = apiCall { it.escanearWeb(qrMap) }
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            // The loading flag is cleared on success and on failure alike.
            cargando.value = false
        }
    }

    /**
     * Action that runs the recomposer.
     */
    suspend fun runRecomposer(
        scope: CoroutineScope,
        recomposer: Recomposer,
        block: o2.v1_2,
        frameClock: o2.x0_2
    ) {
        // This job is recorded as the recomposer's runner, and the finally block below compares
        // against it.
        val job = scope.coroutineContext.job
        synchronized(recomposer.b) {
            // Under the lock, startup first rethrows any stored error, then refuses a shut-down
            // recomposer and one that already has a runner job.
            recomposer.d?.let { throw it }
            if (recomposer.t.value <= Recomposer.State.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.c != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.c = job
            recomposer.t()
        }
        // The apply observer is registered under the y2.l_2.c lock. Its handle is released in
        // finally.
        val applyObserver = bf.i_2(13, recomposer)
        y2.l_2.f(y2.l_2.a)
        synchronized(y2.l_2.c) {
            y2.l_2.h = y2.l_2.h + applyObserver
        }
        val handle = v0.d_2(7, applyObserver)
        val info = recomposer.w
        // Adds the info to the persistent set of running recomposers
        do {
            val current = Recomposer.x.value as u2.b_2
            val empty = v2.b_2.a
            val links = current.R
            val updated = if (links.containsKey(info)) {
                current
            } else if (current.isEmpty()) {
                // For an empty set, info becomes both the first and last entry, with empty links
                // on both sides.
                u2.b_2(info, info, links.c(info, u2.a_2(empty, empty)))
            } else {
                // Otherwise info is appended: the old last entry gets info as its next link, and
                // info gets the old last as its previous link.
                val last = current.Q
                val lastLinks = links[last] as u2.a_2
                u2.b_2(
                    current.P,
                    info,
                    links.c(last, u2.a_2(lastLinks.a, info)).c(info, u2.a_2(last, empty))
                )
            }
        } while (current !== updated && !Recomposer.x.compareAndSet(current, updated))
        try {
            // The known entries are read under the lock, and each one's s() is called before the
            // frame-driven block starts.
            val known = synchronized(recomposer.b) { recomposer.w() }
            for (i in 0 until known.size) {
                (known[i] as o2.x_2).s()
            }
            // Suspends while the block runs with the frame clock. Any exit, including
            // cancellation, reaches the cleanup below.
            coroutineScope(kf.t_2(block, frameClock, null, 8))
        } finally {
            // Cleanup order: release the apply observer, clear the runner under the lock, then
            // pass recomposer.w to o2.w0_2.a.
            handle.b()
            synchronized(recomposer.b) {
                // Cleared only if no other job has taken over, so a newer runner is not cleared by
                // a finishing one.
                if (recomposer.c === job) {
                    recomposer.c = null
                }
                recomposer.t()
            }
            o2.w0_2.a(recomposer.w)
        }
    }

    /**
     * Action that tracks a gesture on a node.
     */
    suspend fun trackGesture(
        receiver: p1.m1_2,
        state: p1.b2_2,
        node: p1.j_2,
        event: p1.e_2,
        job: Job
    ) {
        // state.e is set from the node and event before state.a receives the two handlers, which
        // both capture the node.
        state.e = p1.j_2.N0(node, event)
        state.a(a2.q_2(node, job, receiver, 10), a4.y2_2(node, state, event, 5))
    }

    /**
     * Action that waits for each gesture on a pointer scope.
     */
    suspend fun awaitGestures(
        pointerScope: t3.u_2,
        scope: CoroutineScope,
        onPress: Function3<Any?, Any?, Any?, Any?>,
        onTap: Function1<Any?, Any?>,
        pressScope: p1.x0_2
    ) {
        // The press handler, tap handler, press scope and scope are bundled for kb.ib_2.b on this
        // pointer scope.
        kb.ib_2.b(pointerScope, p1.b0_2(scope, onPress, onTap, pressScope, null))
    }

    /**
     * Action that polls for incoming calls and opens the call screen.
     */
    suspend fun showCallNotice(activity: MainActivity): Nothing {
        // Returns Nothing: the loop polls until the coroutine is cancelled, pausing 8000 ms
        // between polls.
        while (true) {
            val resumen: Resumen? = ResumenRepository.load()
            if (resumen != null) {
                val uuid = resumen.llamadaUuid
                // Set.add returns false for a uuid already seen, so each call opens the screen at
                // most once.
                if (uuid != null && activity.itemSet.add(uuid)) {
                    try {
                        // A failed ringing report is ignored, and the call screen opens anyway.
                        apiCall { it.timbrando(uuid) }
                    } catch (ignored: Throwable) {
                    }
                    // A missing type defaults to "audio" and a missing caller name defaults to
                    // "Llamada".
                    activity.startActivity(
                        CallIntents.incoming(
                            activity,
                            uuid,
                            resumen.llamadaTipo ?: "audio",
                            resumen.llamanteNombre ?: "Llamada"
                        )
                    )
                }
            }
            delay(8000L)
        }
    }

    /**
     * Action that uploads files.
     */
    suspend fun uploadFile(
        api: Api,
        archivo: File,
        mime: String,
        name: String,
        content: String
    ) = api.subirArchivo(
        MultipartBody.Part.createFormData("archivo", name, archivo.asRequestBody(mime.toMediaType())),
        content.toRequestBody("text/plain".toMediaType())
    )

    /**
     * Action that opens an evidence file.
     */
    suspend fun openEvidence(
        context: Context,
        url: String,
        evidencia: Evidencia,
        error: MutableState<String?>
    ) {
        // As with attachments, the evidence MIME type guides opening, and failures go to the error
        // state.
        runCatching { FileUtils.open(context, url, evidencia.mime) }
            .exceptionOrNull()?.let { error.value = errorMessage(it) }
    }
}
