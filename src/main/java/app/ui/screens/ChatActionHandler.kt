/*
 * Packs many small UI callbacks into one function object: caseIndex picks a branch, arg0 to arg2
 * hold the values it captured, and the single invoke argument is what the caller passes at call
 * time. Several branches fill a LazyListScope with rows, notices and footers; others react to a QR
 * scan, a camera permission answer, an attachment tap, picked media, a colour choice or an app
 * lock toggle. Each branch casts its captures to the types it expects, so a handler built with the
 * wrong case index or argument order fails with ClassCastException. Most branches return Unit;
 * cases 11, 12 and 14 return what l1.f_2 gives, and 14 may return null.
 */
package app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.biometric.BiometricManager
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import app.attachments.AttachmentDownload
import app.chat.ui.ChatRowContent
import app.chat.ui.ChatSingletons
import app.chat.ui.ContactItemContent
import app.chat.ui.IndexedItemKey
import app.chat.ui.ItemKeySelector
import app.chat.ui.ListRowContent
import app.chat.ui.PollOptionHeader
import app.chat.ui.VoteItemContent
import app.core.BackgroundTask
import app.core.QrPayload
import app.core.appLockEnabled
import app.core.createCaptureUri
import app.core.parseQrCode
import app.core.prefs
import app.core.saveThemeColors
import app.nav.GroupJoinRoute
import app.nav.PaymentRoute
import app.qr.QrScanResult
import app.scheduled.ProgramadoSort
import app.security.EnableAppLock
import app.tasks.MediaRunnable
import app.ui.components.AttachmentState
import app.ui.components.RowKey
import app.ui.keys.KeySelector
import app.ui.lists.ItemKeyLambda
import app.ui.lists.ListContentType
import app.ui.media.PendingMedia
import app.ui.search.ResultItemContent
import app.ui.search.SearchSingletons
import app.util.findMainActivity
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Programado
import com.galbelia.app.datos.VotoEncuesta
import java.io.File
import java.text.Normalizer
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatActionHandler : (Any?) -> Any? {
    /**
     * Selects the branch of invoke; values 0 to 16 have their own branch and every other value,
     * negative ones included, runs the app lock branch.
     */
    val caseIndex: Int
    /**
     * The captures are untyped and each branch casts them, so the same slot holds different kinds
     * of value from branch to branch and must match what the chosen branch expects.
     */
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?

    constructor(caseIndex: Int, arg0: Any?, arg2: Any?, arg1: MutableState<*>) {
        // Lets the second capture be passed after the third, and only accepts a MutableState for
        // it.
        this.caseIndex = caseIndex
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
    }

    constructor(arg2: Any?, arg1: Any?, arg0: Any?, caseIndex: Int) {
        // Takes the captures from last to first, with caseIndex at the end.
        this.caseIndex = caseIndex
        this.arg2 = arg2
        this.arg1 = arg1
        this.arg0 = arg0
    }

    // Same captures as above, with the second and third given in the other order.
    constructor(arg2: Any?, arg0: Any?, arg1: Any?, caseIndex: Int, swapped: Boolean) {
        this.caseIndex = caseIndex
        this.arg2 = arg2
        this.arg0 = arg0
        this.arg1 = arg1
    }

    override operator fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Builds the list of scheduled entries: an optional notice, the sorted rows, then
                // a footer that is added even when the list is empty.
                val programados = arg2 as List<Programado>
                val selectedState = arg1 as MutableState<Any?>
                val navController = arg0 as NavHostController
                val scope = p1 as LazyListScope
                // Active pending entries get a notice above the list.
                val pending = programados.filter { it.esPendiente == true && it.estado == "activo" }
                if (pending.isNotEmpty()) {
                    scope.item(content = ScreenSingletons.pendingNotice)
                }
                // The comparators apply in order, each later one only breaking ties of the
                // earlier; sortedWith returns a new list, leaving programados as it was.
                val sorted = programados.sortedWith(
                    compareBy<Programado>(ProgramadoSort(1), ProgramadoSort(2), ProgramadoSort(3))
                )
                val keySelector = ProgramadoSort(4)
                // Keys, content types and row content all read the sorted list, so an index means
                // the same entry in each.
                scope.items(
                    sorted.size,
                    ItemKeyLambda(14, keySelector, sorted),
                    IndexContentType(0, sorted),
                    composableLambdaInstance(-632812321, true, ProgramadoItemContent(sorted, selectedState, navController)),
                )
                scope.item(content = ScreenSingletons.listFooter)
                return Unit
            }
            1 -> {
                val navController = arg0 as NavHostController
                val payloadState = arg1 as MutableState<Any?>
                val messageState = arg2 as MutableState<Any?>
                // A scan without contents does nothing.
                val code = (p1 as QrScanResult).contents
                if (code != null) {
                    var groupCode: String? = null
                    // Group invite links carry a 22 character code.
                    if (code.contains("/g/") || code.startsWith("galbelia://g")) {
                        // The prefix is optional and find is not anchored, so the first run of 22
                        // letters or digits is taken; for a link ending in /g/ followed by 22 such
                        // characters, groupValues[1] is exactly those characters, and a longer run
                        // yields only its first 22.
                        val match = Regex("(?:torochat://g/|/g/)?([A-Za-z0-9]{22})").find(code.trim())
                        if (match != null) {
                            groupCode = match.groupValues[1]
                        }
                    }
                    // Parsing happens even when a group code was found, but its result is then
                    // ignored because the group join takes priority.
                    val payload: QrPayload? = parseQrCode(code)
                    if (groupCode != null) {
                        navController.navigate(GroupJoinRoute(groupCode))
                    } else {
                        if (payload != null) {
                            val alias = payload.alias
                            // A payload with an alias opens the payment screen directly and stops
                            // here.
                            if (alias != null) {
                                navController.navigate(
                                    PaymentRoute(
                                        userId = payload.userId,
                                        alias = alias,
                                        amount = payload.amount,
                                        concept = payload.concept,
                                    )
                                )
                                return Unit
                            }
                        }
                        // A payload without an alias is stored for the screen to show; text that
                        // does not parse gets the error message instead.
                        if (payload != null) {
                            payloadState.value = payload
                        } else {
                            messageState.value = "Ese codigo QR no es de GalbeLia"
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val context = arg2 as Context
                val cameraLauncher = arg0 as ActivityResultLauncher<Uri>
                val capturedImage = arg1 as MutableState<Uri?>
                // The argument is the permission answer; a refusal leaves everything unchanged.
                if (p1 as Boolean) {
                    val uri = createCaptureUri(context, "jpg").first as Uri
                    // The Uri is stored before the camera starts, so it is already set when the
                    // capture result comes back.
                    capturedImage.value = uri
                    cameraLauncher.launch(uri)
                }
                return Unit
            }
            3 -> {
                val scope = arg2 as CoroutineScope
                val context = arg1 as Context
                val attachmentState = arg0 as AttachmentState
                val mensaje = p1 as Mensaje
                val archivoUuid = mensaje.archivoUuid
                // Messages without a file identifier cannot be downloaded and are skipped.
                if (archivoUuid != null) {
                    scope.launch(block = AttachmentDownload(context, archivoUuid, mensaje, attachmentState, null, 6))
                }
                return Unit
            }
            4 -> {
                val items = arg2 as SnapshotStateList<Any?>
                val navController = arg0 as NavHostController
                val query = arg1 as String
                val scope = p1 as LazyListScope
                // Each chat row receives the query as well as the navigation controller.
                val keySelector = ItemKeySelector(0)
                scope.items(
                    items.size,
                    IndexedItemKey(5, keySelector, items),
                    IndexContentType(15, items),
                    composableLambdaInstance(-632812321, true, ChatRowContent(items, navController, query, 4)),
                )
                return Unit
            }
            5 -> {
                val list = arg2 as ArrayList<Any?>
                val loading = arg1 as MutableState<Boolean>
                val items = arg0 as SnapshotStateList<Any?>
                val scope = p1 as LazyListScope
                // loading.value is read each time this list content is built; the loading and
                // empty placeholders never show together, and rows from list follow either way, so
                // with loading false and an empty list only the empty placeholder is added.
                if (loading.value) {
                    scope.item(content = ChatSingletons.loadingItem)
                }
                if (!loading.value && list.isEmpty()) {
                    scope.item(content = ChatSingletons.emptyItem)
                }
                val keySelector = ItemKeySelector(5)
                scope.items(
                    list.size,
                    IndexedItemKey(3, keySelector, list),
                    ListContentType(8, list),
                    composableLambdaInstance(-632812321, true, ListRowContent(list, items, 1)),
                )
                return Unit
            }
            6 -> {
                // Lays out a poll: for each option text, a header followed by the votes whose
                // opcion equals that option's position.
                val votes = arg1 as SnapshotStateList<VotoEncuesta>
                val mensaje = arg0 as Mensaje
                val scope = p1 as LazyListScope
                (arg2 as Iterable<String>).forEachIndexed { index, option ->
                    val voters = votes.filter { it.opcion == index }
                    scope.item(content = composableLambdaInstance(-455453, true, PollOptionHeader(option, mensaje, index)))
                    // No key function is given, so these rows are keyed by position.
                    scope.items(
                        voters.size,
                        null,
                        ListContentType(15, voters),
                        composableLambdaInstance(-632812321, true, VoteItemContent(3, voters)),
                    )
                }
                return Unit
            }
            7 -> {
                val chats = arg2 as SnapshotStateList<ChatResumen>
                val query = arg1 as String
                val items = arg0 as SnapshotStateList<Any?>
                val scope = p1 as LazyListScope
                // Titles are compared in lower case and without accents.
                val filtered = chats.filter { resumen ->
                    if (query.isBlank()) {
                        true
                    } else {
                        // A missing title is treated as empty and so never matches a non-blank
                        // query.
                        val titulo = (resumen.titulo ?: "").lowercase(Locale.ROOT)
                        // NFD splits accented letters into a base letter plus combining marks,
                        // which \p{Mn} removes; for example Café becomes cafe.
                        val normalized = Regex("\\p{Mn}+").replace(Normalizer.normalize(titulo, Normalizer.Form.NFD), "")
                        // The query is compared as given, so it has to be lower case and free of
                        // accents already to match the normalized title.
                        normalized.trim().contains(query)
                    }
                }
                val keySelector = ItemKeySelector(6)
                scope.items(
                    filtered.size,
                    IndexedItemKey(6, keySelector, filtered),
                    ListContentType(14, filtered),
                    composableLambdaInstance(-632812321, true, ListRowContent(filtered, items, 2)),
                )
                return Unit
            }
            8 -> {
                val results = arg0 as ArrayList<Any?>
                val loading = arg1 as MutableState<Boolean>
                val extra = arg2 as List<Any?>
                val scope = p1 as LazyListScope
                // The loading row goes above the results while loading is true; results are laid
                // out either way.
                if (loading.value) {
                    scope.item(content = SearchSingletons.loadingItem)
                }
                val keySelector = ItemKeySelector(15)
                // Every result row also receives the extra list.
                scope.items(
                    results.size,
                    IndexedItemKey(22, keySelector, results),
                    ListContentType(18, results),
                    composableLambdaInstance(-632812321, true, ResultItemContent(results, extra)),
                )
                return Unit
            }
            9 -> {
                val executor = arg2 as Executor
                val firstState = arg1 as MutableState<Any?>
                val secondState = arg0 as MutableState<Any?>
                val media = p1 as PendingMedia
                // The media work is passed to the executor, which decides the thread it runs on.
                executor.execute(MediaRunnable(media, firstState, secondState, 9))
                return Unit
            }
            10 -> {
                val name = arg2 as String
                val pendingState = arg1 as MutableState<Any?>
                val resultState = arg0 as MutableState<Any?>
                val file = p1 as File
                // The pending value is cleared before the result is published, and the result
                // pairs the captured name with the file.
                pendingState.value = null
                resultState.value = Pair(name, file)
                return Unit
            }
            11 -> {
                val lifecycleOwner = arg2 as LifecycleOwner
                val effectScope = arg1 as l6.e_2
                val effects = arg0 as Function1<*, *>
                // The same holder goes to the observer and to the returned object, so a value one
                // of them stores is seen by the other.
                val effectResult = Ref.ObjectRef<Any?>()
                val observer = l6.a_2(effectScope, effectResult, effects, 1)
                // The observer is registered before the result is built; case 12 follows the same
                // steps with a different second capture type and different numeric selectors.
                lifecycleOwner.lifecycle.addObserver(observer)
                return l1.f_2(lifecycleOwner, observer, effectResult, 2)
            }
            12 -> {
                val lifecycleOwner = arg2 as LifecycleOwner
                val effectScope = arg1 as l6.d_2
                val effects = arg0 as Function1<*, *>
                val effectResult = Ref.ObjectRef<Any?>()
                val observer = l6.a_2(effectScope, effectResult, effects, 0)
                lifecycleOwner.lifecycle.addObserver(observer)
                return l1.f_2(lifecycleOwner, observer, effectResult, 1)
            }
            13 -> {
                val contacts = arg2 as List<Any?>
                val coroutineScope = arg0 as CoroutineScope
                val selectedState = arg1 as MutableState<Any?>
                val scope = p1 as LazyListScope
                val keySelector = KeySelector(24)
                // Contact rows are keyed through RowKey and also get the coroutine scope and the
                // selection state.
                scope.items(
                    contacts.size,
                    RowKey(8, keySelector, contacts),
                    IndexContentType(29, contacts),
                    composableLambdaInstance(-632812321, true, ContactItemContent(contacts, coroutineScope, selectedState, 1)),
                )
                return Unit
            }
            14 -> {
                val holder = arg2 as x2.d_2
                val registry = arg0 as x2.i_2
                val registries = holder.Q
                // When holder.Q.b(arg1) is false, arg1 is removed from holder.P and then recorded
                // in Q with the registry, and the l1.f_2 result is returned.
                if (!registries.b(arg1)) {
                    holder.P.remove(arg1)
                    registries.m(arg1, registry)
                    return l1.f_2(holder, arg1, registry, 3)
                } else {
                    // Otherwise the key is reported as used more than once and null is returned,
                    // so the caller gets no result object.
                    u8.a_2.i("Key ", arg1, " was used multiple times ")
                }
                return null
            }
            15 -> {
                val target = arg2 as String
                val currentPrimary = arg1 as String
                val currentAccent = arg0 as String
                // Masking keeps only the low 24 bits, dropping alpha; for example 0xFF3366CC gives
                // #3366CC, and the format pads to six upper-case hex digits.
                val hex = String.format("#%06X", (p1 as Int) and 0xffffff)
                // Only the colour named by target is replaced: acento sets the first argument, any
                // other target the second, and the other colour keeps its current value.
                if (target == "acento") {
                    saveThemeColors(hex, currentPrimary, null, false)
                } else {
                    saveThemeColors(currentAccent, hex, null, false)
                }
                return Unit
            }
            16 -> {
                val coroutineScope = arg2 as CoroutineScope
                val pendingState = arg1 as MutableState<Any?>
                val listState = arg0 as MutableState<Any?>
                val list = p1 as List<*>
                // The list is published and the pending value cleared before the background task
                // is started.
                pendingState.value = null
                listState.value = list
                coroutineScope.launch(block = BackgroundTask(2, null, 19))
                return Unit
            }
            else -> {
                val context = arg2 as Context
                val coroutineScope = arg0 as CoroutineScope
                val errorText = arg1 as MutableState<Any?>
                // A false argument turns the lock off both in memory and in preferences; apply
                // writes the preference asynchronously.
                if (!(p1 as Boolean)) {
                    appLockEnabled.value = false
                    prefs.edit().putBoolean("bloqueo_app", false).apply()
                } else {
                    val activity = findMainActivity(context)
                    // Turning the lock on requires the main activity and strong biometric
                    // authentication to be available; otherwise only the error text is set.
                    if (activity != null &&
                        BiometricManager.from(activity)
                            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
                    ) {
                        coroutineScope.launch(block = EnableAppLock(activity, null, 3))
                    } else {
                        errorText.value = "Configure una huella, rostro o bloqueo de pantalla en Android para usar esta opcion"
                    }
                }
                return Unit
            }
        }
    }
}
