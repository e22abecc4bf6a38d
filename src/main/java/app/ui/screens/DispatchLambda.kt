/*
 * Packs one screen action into a no-argument function object. A constructor stores an integer
 * variant and six untyped slots, and invoke later casts those slots back to the types that variant
 * expects and runs its action. Most branches first change Compose state, such as closing a dialog,
 * raising a busy flag or clearing an error, and then hand the rest of the slots to a coroutine,
 * callback or helper. A slot holds a different kind of value in each variant, so a constructor and
 * its branch in invoke must agree on where each value goes. Construction only stores references
 * and does no work.
 */
package app.ui.screens

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import app.chat.ui.ActionCoroutine
import app.actions3.KycScreens
import app.actions3.KycScreensKt
import app.adapters.ListenerAdapter
import app.agreement.ui.AgreementScreensKt
import app.camera.PhotoSavedCallback
import app.chat.ChatSettings
import app.chat.KeyAction
import app.chat.Suggestion
import app.chat.tasks.ChatActionCoroutine
import app.chat.ui.AspectRatios
import app.chat.ui.AudioRecorder
import app.chat.ui.CertificateDownload
import app.chat.ui.AnotarDesdeChat as ChatAnnotationArgs
import app.chat.ui.ChatComposablesKt
import app.chat.ui.ChatViewModel
import app.chat.ui.EditedMedia
import app.chat.ui.NullableStringHandler
import app.coroutines.CoroutineTasks
import app.recording.RecordingActions
import app.scanner.ScanFailureListener
import app.scanner.ScanResultHandler
import app.sessions.SessionController
import app.views.ViewUtils
import app.web.ErrorHelper

import com.galbelia.app.datos.Acuerdo
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.PreviaInvitacion
import com.galbelia.app.datos.Retiro
import com.galbelia.app.datos.SesionWeb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Click handler shared by several screens; [variant] selects the action that runs
 * with the captured values.
 */
class DispatchLambda : () -> Unit {
    /**
     * Selects the branch of invoke. Values 0 to 16 each have their own branch, and any other value
     * falls through to the profile-name save in the else branch.
     */
    @JvmField
    val variant: Int
    /**
     * The six slots carry whatever the chosen variant needs, so their names say little about their
     * contents. For example, subject is a Retiro in variant 0, a String in variant 1, and a
     * Context in variants 12 and 16.
     */
    @JvmField
    val subject: Any?
    @JvmField
    val owner: Any?
    @JvmField
    val extra: Any?
    @JvmField
    val firstState: Any?
    @JvmField
    val payload: Any?
    @JvmField
    val secondState: Any?

    constructor(
        view: View,
        context: Context,
        imageCapture: f0.r0_2,
        capturing: MutableState<*>,
        onCaptured: Function1<*, *>,
        error: MutableState<*>
    ) {
        // The camera-capture variant keeps the view for hiding the keyboard and the context for
        // creating the temp file and supplying the main executor.
        variant = 10
        subject = view
        owner = context
        extra = imageCapture
        firstState = capturing
        payload = onCaptured
        secondState = error
    }

    /**
     * Every slot is cast back without a generic type check, so a wrongly filled slot fails only
     * when invoke runs, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // A slot holding the wrong type for its variant throws ClassCastException here, at tap
        // time.
        when (variant) {
            0 -> {
                val withdrawal = subject as Retiro
                val scope = owner as CoroutineScope
                val selected = firstState as MutableState<Any?>
                val loading = secondState as MutableState<Any?>
                val error = extra as MutableState<Any?>
                val result = payload as MutableState<Any?>
                val uuid = withdrawal.uuid
                // The selection is cleared even when the withdrawal has no uuid, so the dialog
                // closes either way. The cancel coroutine starts only for a non-null uuid.
                selected.value = null
                if (uuid != null) {
                    scope.launch(block = CancelWithdrawCoroutine(uuid, loading, error, result, null))
                }
            }
            1 -> {
                val scope = owner as CoroutineScope
                val loading = firstState as MutableState<Boolean>
                val code = subject as String
                val invitation = extra as PreviaInvitacion
                val navigator = payload as w6.v_2
                val error = secondState as MutableState<Any?>
                // The loading flag is raised before launch, and the same state object is passed
                // into CoroutineTasks along with the error state.
                loading.value = true
                scope.launch(block = CoroutineTasks(code, invitation, navigator, error, loading, null, 3))
            }
            2 -> {
                val submit = subject as Function3<String, String?, Any, Any?>
                val busy = firstState as MutableState<Boolean>
                val error = secondState as MutableState<Any?>
                val account = extra as MutableState<String>
                val note = payload as MutableState<String>
                val onDone = owner as Function0<*>
                // busy is raised and any earlier error is cleared before submit runs. Both states
                // and onDone go to submit inside NullableStringHandler as its third argument.
                busy.value = true
                error.value = null
                val normalized = ErrorHelper.sanitize(account.value)
                val trimmed = note.value.trim()
                // A note that trims to blank is sent as null. For example, "  " becomes null,
                // while " hi " becomes "hi". The account text goes through ErrorHelper.sanitize
                // first.
                submit.invoke(
                    normalized,
                    if (!trimmed.isBlank()) trimmed else null,
                    NullableStringHandler(onDone, busy, error, 0)
                )
            }
            3 -> {
                val message = subject as Mensaje
                val suggestion = owner as Suggestion
                val dismissedCount = payload as MutableIntState
                val keyTarget = firstState as MutableState<String?>
                val showKeyDialog = secondState as MutableState<Boolean>
                val annotation = extra as MutableState<ChatAnnotationArgs?>
                val uuid = message.uuid
                // The message uuid is recorded under "sugerencias_descartadas" only when present,
                // while the dismissed counter grows on every tap.
                if (uuid != null) {
                    ChatSettings.pushRecentItem(200, "sugerencias_descartadas", uuid)
                }
                dismissedCount.intValue = dismissedCount.intValue + 1
                val action = suggestion.action
                val amount = suggestion.amount
                // A key-sending suggestion opens the key dialog with the amount as text, and no
                // annotation is set.
                if (action == KeyAction.MANDAR_LLAVE) {
                    keyTarget.value = amount?.toString()
                    showKeyDialog.value = true
                } else {
                    // Ordinals 0, 1 and 2 map to themselves, and every later ordinal falls to 3.
                    // An action with ordinal 5 therefore gives kind 3.
                    val kind = when (action.ordinal) {
                        0 -> 0
                        1 -> 1
                        2 -> 2
                        else -> 3
                    }
                    val amountText = amount?.toString()
                    val description = suggestion.description
                    val date = suggestion.date
                    val dateText = date?.toString()
                    // A missing amount or date becomes null rather than the text "null", because
                    // of the safe-call toString.
                    annotation.value = ChatAnnotationArgs(kind, amountText, description, dateText)
                }
            }
            4 -> {
                val dialog = firstState as MutableState<Any?>
                val reference = subject as String
                val label = payload as String
                val result = secondState as MutableState<Any?>
                val progress = extra as MutableState<Any?>
                val scope = owner as CoroutineScope
                // The dialog is closed first. runWithProgress then receives the same progress
                // state that SuspendableAction holds.
                dialog.value = null
                ChatComposablesKt.runWithProgress(
                    scope,
                    progress,
                    SuspendableAction(reference, label, result, progress, null, 2)
                )
            }
            5 -> {
                val viewModel = subject as ChatViewModel
                val options = owner as SnapshotStateList<String>
                val onSent = payload as Function0<*>
                val question = firstState as MutableState<String>
                val multiple = secondState as MutableState<Boolean>
                val anonymous = extra as MutableState<Boolean>
                // The form values are read once here, so later edits cannot change the poll that
                // is already being built.
                val questionText = question.value
                val optionList = options.toList()
                val allowMultiple = multiple.value
                val isAnonymous = anonymous.value
                // The question is trimmed, and each option is trimmed with empty results dropped.
                // For example, ["Yes ", " ", "No"] becomes ["Yes","No"].
                val body = JSONObject().put("pregunta", questionText.trim())
                    .put("opciones", JSONArray(optionList.map { it.trim() }.filter { it.length > 0 }))
                    .toString()
                // The flags travel apart from the body, wrapped by buildPayload under the same
                // "encuesta" key used as the message type.
                val settings = JSONObject().put("multiple", allowMultiple)
                    .put("anonima", isAnonymous)
                viewModel.enqueueMessage("encuesta", body, null, ChatViewModel.buildPayload(Pair("encuesta", settings)))
                // onSent runs right after enqueueMessage returns; this branch waits for no send
                // result.
                onSent.invoke()
            }
            6 -> {
                val images = subject as SnapshotStateList<EditedMedia>
                val onConfirm = owner as Function3<List<EditedMedia>, String, Boolean, Any?>
                val ratioIndexes = extra as SnapshotStateList<Int>
                val context = payload as Context
                val caption = firstState as MutableState<String>
                val viewOnce = secondState as MutableState<Boolean>
                // Each image is paired with the ratioIndexes entry at its own position, so
                // ratioIndexes needs an entry for every image. A null ratio leaves the crop null.
                val cropped = images.mapIndexed { index, item ->
                    val ratio = AspectRatios.options[ratioIndexes[index]].second
                    val crop: FloatArray? = if (ratio != null) {
                        val uri = item.uri
                        val rotation = item.rotation
                        // Centered crop of the chosen aspect ratio, as fractions of the image size.
                        runCatching {
                            val bounds = BitmapFactory.Options()
                            // Decoding bounds only reads the image size into outWidth and
                            // outHeight, with no pixels. If the stream cannot be opened, the size
                            // stays non-positive and the check below yields null.
                            bounds.inJustDecodeBounds = true
                            context.contentResolver.openInputStream(uri)?.use { stream ->
                                BitmapFactory.decodeStream(stream, null, bounds)
                            }
                            var width = bounds.outWidth.toFloat()
                            var height = bounds.outHeight.toFloat()
                            // A rotation of 90 or 270 swaps the sides, so the crop is computed on
                            // the image as it will be shown.
                            if (rotation == 90 || rotation == 270) {
                                val swapped = width
                                width = height
                                height = swapped
                            }
                            if (!(width <= 0f) && !(height <= 0f)) {
                                // The crop array is left, top, width, height as fractions. For a
                                // 4000x3000 image at ratio 1, width/height is 1.33 > 1, so visible
                                // = 3000/4000 = 0.75, giving [0.125, 0, 0.75, 1].
                                if (width / height > ratio) {
                                    val visible = ratio * height / width
                                    floatArrayOf((1 - visible) / 2, 0f, visible, 1f)
                                } else {
                                    // For a 3000x4000 image at ratio 1, the ratio check fails, so
                                    // visible = 3000/1/4000 = 0.75, giving [0, 0.125, 1, 0.75].
                                    val visible = width / ratio / height
                                    floatArrayOf(0f, (1 - visible) / 2, 1f, visible)
                                }
                            } else {
                                null
                            }
                        }.getOrNull()
                    } else {
                        null
                    }
                    // Any exception inside runCatching turns into a null crop. copy keeps the
                    // item's other fields.
                    item.copy(crop = crop)
                }
                val text = caption.value
                val once = viewOnce.value
                // onConfirm receives the cropped list, the caption text and the view-once flag as
                // read at tap time.
                onConfirm.invoke(cropped, text, once)
            }
            7 -> {
                val pending = firstState as MutableState<String?>
                val reference = subject as String
                val context = extra as Context
                val label = payload as String
                val scope = owner as CoroutineScope
                val error = secondState as MutableState<Any?>
                // The download starts only while pending is null, so repeated taps during a
                // running download start nothing.
                if (pending.value == null) {
                    ErrorHelper.runTracked(
                        scope,
                        pending,
                        error,
                        "constancia",
                        CertificateDownload(reference, context, label, null)
                    )
                }
            }
            8 -> {
                val status = subject as Estado
                val scope = owner as CoroutineScope
                val visible = firstState as MutableState<Boolean>
                val statuses = secondState as SnapshotStateList<Any?>
                val onDeleted = extra as Function0<*>
                val position = payload as MutableIntState
                // The dialog is hidden before the delete. The coroutine launches only when the
                // status has an estadoUuid.
                visible.value = false
                val statusUuid = status.estadoUuid
                if (statusUuid != null) {
                    scope.launch(block = ActionCoroutine(statuses, onDeleted, statusUuid, position, null, 20))
                }
            }
            9 -> {
                val recorder = subject as AudioRecorder
                val recording = firstState as MutableState<Any?>
                val elapsed = owner as MutableIntState
                val level = secondState as MutableState<Any?>
                val sendEnabled = extra as MutableState<Boolean>
                val cancelled = payload as MutableState<Boolean>
                // The recording is stopped with the false flag, and then sending is enabled and
                // the cancelled flag is cleared.
                RecordingActions.stopRecording(recorder, recording, elapsed, level, false)
                sendEnabled.value = true
                cancelled.value = false
            }
            10 -> {
                val view = subject as View
                val context = owner as Context
                val imageCapture = extra as f0.r0_2
                val capturing = firstState as MutableState<Boolean>
                val onCaptured = payload as Function1<*, *>
                val error = secondState as MutableState<Any?>
                // capturing is set before the capture starts. PhotoSavedCallback gets the same
                // file, capturing state and error state.
                capturing.value = true
                ViewUtils.hideKeyboard(view)
                val file = KycScreens.createTempFile(context, "jpg")
                imageCapture.G(
                    a2.k3_2(file),
                    context.mainExecutor,
                    PhotoSavedCallback(onCaptured, file, capturing, error, 7)
                )
            }
            11 -> {
                val reference = subject as String
                val dialog = firstState as MutableState<Any?>
                val result = secondState as MutableState<Any?>
                val context = owner as Context
                val requests = extra as Array<Function0<*>>
                val launcher = payload as h.i_2
                // The dialog is cleared before the permission check. ResultCallback receives the
                // reference and the result state.
                dialog.value = null
                KycScreensKt.ensurePermissions(context, requests, launcher, ResultCallback(reference, result, 9))
            }
            12 -> {
                val context = subject as Context
                val scanning = firstState as MutableState<Any?>
                val scope = owner as CoroutineScope
                val result = secondState as MutableState<Any?>
                val error = extra as MutableState<Any?>
                val launcher = payload as h.i_2
                val options = nd.a_2(256)
                val scanner = od.b_2(context, options)
                val scannerContext = scanner.a
                // If the package is missing, versionCode falls back to 0, which is below the
                // threshold and so takes the branch that builds the failing task.
                val versionCode = try {
                    scannerContext.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.w("GooglePlayServicesUtil", "Google Play services is missing.")
                    0
                }
                val scanTask: sb.n_2
                // Below the threshold, scanner.b is called with two timestamps and code 207.
                // scanTask comes from kb.l_2.e wrapping the upgrade message, and no availability
                // request is made.
                if (versionCode < 221500000) {
                    // Installed Play services are too old for the code scanner module.
                    scanner.b(SystemClock.elapsedRealtime(), 207, System.currentTimeMillis())
                    scanTask = kb.l_2.e(
                        gd.a_2(
                            "Code scanner module is not supported on current Google Play Services version, please upgrade.",
                            207
                        )
                    )
                } else {
                    val apiOptions = ua.b_2.a
                    val settings = ua.e_2.b
                    val looperKey = ab.g_2.i
                    val installClient: ua.f_2 = ab.g_2(scannerContext, looperKey, apiOptions, settings)
                    val apis = arrayOf<ua.j_2>(od.a_2.a)
                    wa.r_2.g(apis[0], "Requested API must not be null.")
                    val request = ab.a_2.a(false, apis.asList())
                    val availabilityTask: sb.n_2
                    // availabilityTask is built directly when request.P is empty. Otherwise it
                    // comes from installClient.b with the call filled in just above.
                    if (request.P.isEmpty()) {
                        availabilityTask = kb.l_2.f(za.a_2(0, true))
                    } else {
                        val call = va.j_2()
                        call.a = arrayOf<ta.c_2>(hb.d_2.c)
                        call.c = 27301
                        call.b = false
                        call.d = jd.c_2(4, installClient, request)
                        availabilityTask = installClient.b(0, call.a())
                    }
                    // scanTask is a fresh sb.n_2. Its listener holds the executor, the
                    // continuation built from scanner and scanTask itself, and is attached to
                    // availabilityTask before availabilityTask.q runs.
                    val continuation = h3.q0_2(scanner)
                    val executor = sb.j_2.a
                    scanTask = sb.n_2()
                    val listener = sb.l_2(executor, continuation, scanTask)
                    availabilityTask.b.p(listener)
                    availabilityTask.q()
                }
                // Both branches reach this step. scanTask is given ScanResultHandler wrapped as
                // adapter 18, a ScanFailureListener, and the launcher wrapped as adapter 19, all
                // on sb.j_2.a.
                val onScanned = ScanResultHandler(0, scanning, result, error, scope)
                val successListener = ListenerAdapter(18, onScanned)
                val mainExecutor = sb.j_2.a
                scanTask.d(mainExecutor, successListener)
                scanTask.a(mainExecutor, ScanFailureListener(0))
                scanTask.c(mainExecutor, ListenerAdapter(19, launcher))
            }
            13 -> {
                val scope = owner as CoroutineScope
                val dialog = firstState as MutableState<Any?>
                val sessions = subject as SessionController
                val session = payload as SesionWeb
                val loading = secondState as MutableState<Any?>
                val error = extra as MutableState<Any?>
                // The dialog is cleared before the session coroutine launches with the loading and
                // error states.
                dialog.value = null
                scope.launch(block = ChatActionCoroutine(sessions, session, loading, error, null, 23))
            }
            14 -> {
                val holder = subject as x2.b_2
                val saver = owner as x2.j_2
                val registry = firstState as x2.f_2
                val key = secondState as String
                val inputs = payload as Array<Any?>
                var changed = false
                // registry is compared by identity and key by equality. Only these two count as a
                // change, while P, S and T are overwritten every time.
                if (holder.Q !== registry) {
                    holder.Q = registry
                    changed = true
                }
                if (holder.R != key) {
                    holder.R = key
                    changed = true
                }
                holder.P = saver
                holder.S = extra
                holder.T = inputs
                val entry = holder.U
                // Only when a change is seen and U is set does U get j0, U get cleared and
                // holder.a run. Otherwise nothing more happens.
                if (entry != null && changed) {
                    (entry as q0.o).j0()
                    holder.U = null
                    holder.a()
                }
            }
            15 -> {
                val reference = subject as String
                val agreement = payload as Acuerdo
                val dialog = firstState as MutableState<Any?>
                // Unlike variants 4 and 13, this branch does not clear the dialog itself. It
                // passes the dialog into SuspendableAction, and the loading and error states go to
                // launchAgreementTask.
                AgreementScreensKt.launchAgreementTask(
                    owner as CoroutineScope,
                    secondState as MutableState<Any?>,
                    extra as MutableState<Any?>,
                    SuspendableAction(reference, agreement, dialog, null)
                )
            }
            16 -> {
                val scope = owner as CoroutineScope
                val dialog = firstState as MutableState<Boolean>
                val context = subject as Context
                val required = extra as o2.h1_2
                val available = payload as o2.h1_2
                val result = secondState as MutableState<Any?>
                // The dialog flag is lowered before FreeSpaceCoroutine launches with both size
                // values and the result state.
                dialog.value = false
                scope.launch(block = FreeSpaceCoroutine(context, required, available, result, null))
            }
            else -> {
                // This branch handles every variant outside 0 to 16.
                val scope = owner as CoroutineScope
                val saving = firstState as MutableState<Boolean>
                val onSaved = subject as Function0<*>
                val name = extra as String
                val items = payload as SnapshotStateList<Any?>
                val error = secondState as MutableState<Any?>
                // saving is raised before launch, and the same state goes to ProfileNameUpdater
                // along with the error state.
                saving.value = true
                scope.launch(block = ProfileNameUpdater(onSaved, name, items, error, saving, null))
            }
        }
    }

    /**
     * Variant 13 carries the session, the controller, and the dialog, loading and error states for
     * the session action.
     */
    constructor(
        session: SesionWeb,
        sessions: SessionController,
        dialog: MutableState<*>,
        loading: MutableState<*>,
        error: MutableState<*>,
        scope: CoroutineScope
    ) {
        variant = 13
        owner = scope
        firstState = dialog
        subject = sessions
        payload = session
        secondState = loading
        extra = error
    }

    /**
     * This general form takes subject, owner, firstState, secondState, extra and payload in that
     * order. The caller supplies the variant and must match the slot order its branch reads.
     */
    constructor(
        subject: Any?,
        owner: Any?,
        firstState: Any?,
        secondState: Any?,
        extra: Any?,
        payload: Any?,
        variant: Int
    ) {
        this.variant = variant
        this.subject = subject
        this.owner = owner
        this.firstState = firstState
        this.secondState = secondState
        this.extra = extra
        this.payload = payload
    }

    /**
     * This form puts payload third and requires MutableState for the last three slots. Arguments
     * must follow this order, not the field order.
     */
    constructor(
        subject: Any?,
        owner: Any?,
        payload: Any?,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        extra: MutableState<*>,
        variant: Int
    ) {
        this.variant = variant
        this.subject = subject
        this.owner = owner
        this.payload = payload
        this.firstState = firstState
        this.secondState = secondState
        this.extra = extra
    }

    /**
     * This form puts firstState second and owner third, so its positions differ from the other
     * general forms.
     */
    constructor(
        subject: Any?,
        firstState: MutableState<*>,
        owner: Any?,
        secondState: MutableState<*>,
        extra: MutableState<*>,
        payload: Any?,
        variant: Int
    ) {
        this.variant = variant
        this.subject = subject
        this.firstState = firstState
        this.owner = owner
        this.secondState = secondState
        this.extra = extra
        this.payload = payload
    }

    /**
     * Variant 15 stores the reference and agreement used by SuspendableAction, and the loading and
     * error states used by launchAgreementTask.
     */
    constructor(
        reference: String,
        agreement: Acuerdo,
        dialog: MutableState<*>,
        scope: CoroutineScope,
        loading: MutableState<*>,
        error: MutableState<*>
    ) {
        variant = 15
        subject = reference
        payload = agreement
        firstState = dialog
        owner = scope
        secondState = loading
        extra = error
    }

    /**
     * Variant 11 stores the permission requests and launcher that ensurePermissions receives
     * together with the context.
     */
    constructor(
        reference: String,
        dialog: MutableState<*>,
        result: MutableState<*>,
        context: Context,
        requests: Array<Function0<*>>,
        launcher: h.i_2
    ) {
        variant = 11
        subject = reference
        firstState = dialog
        secondState = result
        owner = context
        extra = requests
        payload = launcher
    }

    /**
     * Variant 2 stores the submit function, the two form fields, and the busy and error states it
     * resets before submitting.
     */
    constructor(
        submit: Function3<*, *, *, *>,
        busy: MutableState<*>,
        error: MutableState<*>,
        account: MutableState<*>,
        note: MutableState<*>,
        onDone: Function0<*>
    ) {
        variant = 2
        subject = submit
        firstState = busy
        secondState = error
        extra = account
        payload = note
        owner = onDone
    }

    /**
     * Variant 7 keeps pending in firstState, which is the slot its guard reads before starting a
     * download.
     */
    constructor(
        pending: MutableState<*>,
        reference: String,
        context: Context,
        label: String,
        scope: CoroutineScope,
        error: MutableState<*>
    ) {
        variant = 7
        firstState = pending
        subject = reference
        extra = context
        payload = label
        owner = scope
        secondState = error
    }

    /**
     * Variant 4 stores the progress state in extra, which runWithProgress and SuspendableAction
     * both receive.
     */
    constructor(
        dialog: MutableState<*>,
        reference: String,
        label: String,
        result: MutableState<*>,
        progress: MutableState<*>,
        scope: CoroutineScope
    ) {
        variant = 4
        firstState = dialog
        subject = reference
        payload = label
        secondState = result
        extra = progress
        owner = scope
    }

    /**
     * This general form takes the scope first and stores it in owner, which is where every
     * coroutine-launching branch reads it.
     */
    constructor(
        scope: CoroutineScope,
        firstState: MutableState<*>,
        subject: Any?,
        extra: Any?,
        payload: Any?,
        secondState: MutableState<*>,
        variant: Int
    ) {
        this.variant = variant
        this.owner = scope
        this.firstState = firstState
        this.subject = subject
        this.extra = extra
        this.payload = payload
        this.secondState = secondState
    }

    /**
     * Variant 6 needs ratioIndexes to have an entry for every image in images, because the crop
     * step reads them by the same index.
     */
    constructor(
        images: SnapshotStateList<*>,
        onConfirm: Function3<*, *, *, *>,
        ratioIndexes: SnapshotStateList<*>,
        context: Context,
        caption: MutableState<*>,
        viewOnce: MutableState<*>
    ) {
        variant = 6
        subject = images
        owner = onConfirm
        extra = ratioIndexes
        payload = context
        firstState = caption
        secondState = viewOnce
    }
}
