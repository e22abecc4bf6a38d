@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import android.content.Context
import android.view.View
import app.ui3.PaletteHolder as AppPalette
import app.ui3.Background
import app.ui3.SendRequest
import app.support2.apiCall
import app.network.userMessage
import app.ui3.formatDate
import app.ui3.AppBottomSheetCall.showButton
import app.members.ChatActionWithArg3
import app.widgets.ComposableLambda2
import app.widgets.InviteRestart
import app.widgets.StateContent
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.Mensaje
import java.time.Instant
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.gson.JsonArray
import com.galbelia.app.datos.Miembro
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui3.AppBottomSheet as AppDialog
import app.ui3.appColors
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.chat.dialogs.AccountDialog
import app.chat.dialogs.ChatOperation
import app.chat.dialogs.ConfirmOperationDialog
import app.chat.ChatSettings as AppPrefs
import app.chat.BankPackages
import app.support2.ColorUtil as ColorUtils
import app.chat.RemoteConfig
import app.chat.SessionInfo
import app.ui3.AppBottomSheet
import app.chat.ChatTheme
import app.ui.LocalChatAccent
import app.ui3.UiComponents.getColorPalettes as chatThemes
import app.ui3.UiComponents.parseColorEntry as findChatTheme
import app.util.OnLifecycleEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import app.ui3.Background as ChatGradient
import app.common.EmptyState
import app.common.LoadingPlaceholder
import app.ui3.appColors as chatColors
import app.chat.RemoteConfig as FeatureFlags
import app.chat.ChatSettings as Prefs
import app.chat.ChatTheme as Wallpaper
import app.chat.AppState.imageLoader as appImageLoader
import app.support2.ChatStore.loadTitle as displayNameFor
import coil.compose.AsyncImage
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import com.composables.icons.lucide.Ban
import com.composables.icons.lucide.EllipsisVertical
import com.composables.icons.lucide.Lucide
import androidx.compose.ui.graphics.RectangleShape
import app.ledger.ui.formatearPesos as formatearMoneda
import app.ui3.formatDuration
import app.support2.ca_2
import app.support2.sb_2
import app.support2.xa_2
import app.ui3.appColors as colores
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import app.support2.IconComposables
import app.support2.DarkModeIcon
import app.actions.AppTaskCoroutine
import app.actions.StickerEngine
import app.ui.screens.BankPickerContent as ScreenContent
import app.ui3.AppBottomSheetCall as Icon
import kotlin.Function0
import kotlin.Function1
import kotlin.Function2
import o2.ComposerImpl
import o2.MutableState as O2MutableState
import kotlinx.coroutines.CoroutineScope as UgCoroutineScope
import kotlin.Unit
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.SolidColor
import android.os.SystemClock
import app.ui.screens.ChatUiLambda
import app.ui.screens.NotificationToneContent
import app.ui.screens.SheetContentLambda
import com.galbelia.app.datos.ChatDetalle
import app.chat.ChatSettings
import app.ui3.UiComponents
import kotlin.math.roundToInt
import app.ui3.appColors as paleta
import app.support2.ColorUtil.ensureContrast as ajustarContraste
import app.support2.ColorUtil.parseColor as parsearColor
import app.actions2.SwitchAction
import androidx.compose.ui.draw.alpha
import app.support2.BackIcon
import app.support2.CallAnswerIcon
import app.support2.VideoIcon
import options.ShortcutRepository
import app.support2.BlockedIcon
import app.ui3.ItemComposables
import app.ui3.PaletteColors as PaletteHolder
import app.ui3.PaletteColors as AppTheme
import app.chat.AppHelpers
import app.chat.ui.ChatViewModel as ChatSender
import app.widgets.InviteLinkTask as SuspendTask
import app.ui3.Accent
import app.ui3.AccentPalette

// The section headers of the message info sheet, in its order: ChatScreenSlot 16 to 19 (Leido
// por, Entregado a, Aun no le llega, Reacciones).
val ComposableSlotE: w2.c_2 = w2.c_2(-1578151830, ChatScreenSlot(16), false)

val ComposableSlotZ: w2.c_2 = w2.c_2(316656098, ChatScreenSlot(17), false)

val ComposableSlotB: w2.c_2 = w2.c_2(-361770136, ChatScreenSlot(18), false)

val ComposableSlotA: w2.c_2 = w2.c_2(-617807090, ChatScreenSlot(19), false)

/**
 * Opens the message info sheet for mensaje. It shows a fixed title, a subtitle with the send time
 * formatted from creadoEn, and a body built by StateContent from two cells that both start null.
 * Those same two cells, together with sender and mensaje, are handed to the a2.i0 object, which is
 * rebuilt when sender or mensaje differ. content goes through to showButton as its first argument.
 */
fun messageInfoDialog(
    mensaje: Mensaje,
    sender: ChatSender,
    content: Function0<*>,
    paramComposer: o2.r_2,
    i: Int
) {
    paramComposer.e0(1383276929)
    var l = i
    // l gathers two bits per parameter. For mensaje it gets 4 when paramComposer.h(mensaje) is
    // true and 2 otherwise, unless the caller's i already has a bit in 0x6. sender uses 32 or 16
    // in the 0x30 field, and content uses 256 or 128 in the 0x180 field.
    if ((i and 0x6) == 0) l = i or (if (paramComposer.h(mensaje)) 4 else 2)
    if ((i and 0x30) == 0) l = l or (if (paramComposer.h(sender)) 32 else 16)
    if ((i and 0x180) == 0) l = l or (if (paramComposer.h(content)) 256 else 128)
    // The second argument to T is false only when l and 0x93 equals 146, that is, when bit 0 is
    // clear and all three fields hold their lower value (2 + 16 + 128).
    if (paramComposer.T(l and 0x1, (l and 0x93) != 146)) {
        val empty = o2.l_2.a
        // Each Q and m0 pair yields one cell. A fresh o2.y_2.y(null) is made and stored only when
        // Q returns the o2.l_2.a marker; otherwise the stored object is reused. The casts below
        // rely on these pairs staying in this order.
        var remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(null)
            paramComposer.m0(remembered)
        }
        val scopeDelegate = remembered as o2.b1_2<Any?>
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(null)
            paramComposer.m0(remembered)
        }
        val loadingDelegate = remembered as o2.b1_2<Any?>
        val uuid = mensaje.uuid
        // Bitwise or, not ||, so h is called for both sender and mensaje on every pass, even when
        // the first is already true.
        val changedInputs = paramComposer.h(sender) or paramComposer.h(mensaje)
        var effect = paramComposer.Q()
        if (changedInputs || effect === empty) {
            effect = a2.i0(sender, mensaje, scopeDelegate, loadingDelegate, null, 18, false)
            paramComposer.m0(effect)
        }
        o2.y_2.h(uuid, effect as jg.p_2, paramComposer)
        // l shr 6 moves content's field from 0x180 down to 0x6, the first slot of showButton,
        // where content is passed (256 shr 6 = 4). The result is or'ed with the fixed 0x6030.
        showButton(
            content,
            "Informacion del mensaje",
            "Enviado " + formatDate(mensaje.creadoEn),
            false,
            w2.i_2.d(-1978353666, StateContent(loadingDelegate, scopeDelegate, 2), paramComposer),
            paramComposer,
            l shr 6 and 0xe or 0x6030,
            8
        )
    } else {
        paramComposer.W()
    }
    // This runs on both branches. When u() returns an object, it receives a ChatActionWithArg of
    // kind 1 holding the original i; that object's invoke calls messageInfoDialog again with i or
    // 1.
    val iScopeUpdate = paramComposer.u()
    if (iScopeUpdate != null) {
        iScopeUpdate.d = ChatActionWithArg(mensaje, sender, content, i, 1)
    }
}

/**
 * Invite sheet for a group, whose subtitle quotes groupName. Four cells are made here: the link
 * starting null, loading starting true, a result starting null and an Int starting at 168. They go
 * to DialogContent together with the context, the coroutine scope and the token. SuspendTask
 * receives the token and the link, loading and result cells, and runs keyed on the token.
 */
fun inviteLinkDialog(
    token: String,
    groupName: String,
    content: jg.a_2,
    paramComposer: o2.r_2,
    i: Int
) {
    paramComposer.e0(-1373944474)
    var l = i
    // token and groupName use f instead of h for their bits. The layout is the same as in
    // messageInfoDialog: 4 or 2, 32 or 16, and 256 or 128.
    if ((i and 0x6) == 0) l = i or (if (paramComposer.f(token)) 4 else 2)
    if ((i and 0x30) == 0) l = l or (if (paramComposer.f(groupName)) 32 else 16)
    if ((i and 0x180) == 0) l = l or (if (paramComposer.h(content)) 256 else 128)
    if (paramComposer.T(l and 0x1, (l and 0x93) != 146)) {
        val empty = o2.l_2.a
        var remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(null)
            paramComposer.m0(remembered)
        }
        val linkDelegate = remembered as o2.b1_2<String?>
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(true)
            paramComposer.m0(remembered)
        }
        val loadingDelegate = remembered as o2.b1_2<Boolean>
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(null)
            paramComposer.m0(remembered)
        }
        val resultDelegate = remembered as o2.b1_2<Any?>
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(168)
            paramComposer.m0(remembered)
        }
        val sizeDelegate = remembered as o2.b1_2<Int>
        remembered = paramComposer.Q()
        if (remembered === empty) {
            // The scope is created only when Q returns the marker and is reused afterwards, so
            // SuspendTask and DialogContent get the same scope on every pass.
            remembered = o2.y_2.n(paramComposer)
            paramComposer.m0(remembered)
        }
        val coroutineScope = remembered as ug.w_2
        val context = paramComposer.j(a4.w0_2.b) as Context
        // (l and 0xe) == 4 holds only when token's field took the upper value from f(token).
        // Together with the scope check, SuspendTask is rebuilt when either of them differs.
        val changedInputs = paramComposer.h(coroutineScope) or ((l and 0xe) == 4)
        var effect = paramComposer.Q()
        if (changedInputs || effect === empty) {
            effect = SuspendTask(token, linkDelegate, coroutineScope, loadingDelegate, resultDelegate, null)
            paramComposer.m0(effect)
        }
        o2.y_2.h(token, effect as jg.p_2, paramComposer)
        // As in messageInfoDialog, content's 0x180 field is shifted down by 6 to reach
        // showButton's first slot.
        showButton(
            content,
            "Invitar al grupo",
            "Quien tenga el enlace podra unirse a \"" + groupName + "\"",
            false,
            w2.i_2.d(
                591714211,
                DialogContent(
                    context,
                    groupName,
                    coroutineScope,
                    token,
                    resultDelegate,
                    linkDelegate,
                    sizeDelegate,
                    loadingDelegate,
                    5
                ),
                paramComposer
            ),
            paramComposer,
            l shr 6 and 0xe or 0x6030,
            8
        )
    } else {
        paramComposer.W()
    }
    val iScopeUpdate = paramComposer.u()
    if (iScopeUpdate != null) {
        iScopeUpdate.d = InviteRestart(token, groupName, content, i)
    }
}

/**
 * loading is set synchronously, before the task is launched on scope, so the very next read
 * already sees true. LoadingTask receives the action, the onComplete cell and loading itself.
 */
fun showLoadingAndRun(
    scope: ug.w_2,
    loading: o2.b1_2<Boolean>,
    onComplete: o2.b1_2<Any?>,
    action: jg.l_2
) {
    loading.value = true
    ug.y_2.v(scope, null, LoadingTask(action, onComplete, loading, null, 0), 3)
}

/**
 * Options sheet for one message, with no title or subtitle; everything shown comes from
 * SheetContent. It receives whether the message is the user's own, the message, sender, content
 * and the four actions (onAction4 may be null), the value read from a4.v1_2.e, the current View,
 * and a Boolean cell that starts false.
 */
fun messageOptions(
    mensaje: Mensaje,
    sender: ChatSender,
    content: Function0<*>,
    onAction1: Function1<*, *>,
    onAction2: Function1<*, *>,
    onAction3: Function1<*, *>,
    onAction4: Function1<*, *>?,
    paramComposer: o2.r_2,
    i: Int
) {
    paramComposer.e0(-1678859618)
    var l = i
    // Seven parameters take two-bit fields three bits apart, from 0x6 up to 0x180000. Each field
    // gets its upper value (4, 32, 256 and so on up to 1048576) when h is true, and its lower one
    // otherwise.
    if ((i and 0x6) == 0) l = i or (if (paramComposer.h(mensaje)) 4 else 2)
    if ((i and 0x30) == 0) l = l or (if (paramComposer.h(sender)) 32 else 16)
    if ((i and 0x180) == 0) l = l or (if (paramComposer.h(content)) 256 else 128)
    if ((i and 0xc00) == 0) l = l or (if (paramComposer.h(onAction1)) 2048 else 1024)
    if ((i and 0x6000) == 0) l = l or (if (paramComposer.h(onAction2)) 16384 else 8192)
    if ((i and 0x30000) == 0) l = l or (if (paramComposer.h(onAction3)) 131072 else 65536)
    if ((i and 0x180000) == 0) l = l or (if (paramComposer.h(onAction4)) 1048576 else 524288)
    // 0x92493 covers bit 0 and the low bit of every field. 599186 is 2 + 16 + 128 + 1024 + 8192 +
    // 65536 + 524288, that mask with bit 0 clear, so the second argument to T is false only when
    // all seven fields hold their lower value.
    if (paramComposer.T(l and 0x1, (l and 0x92493) != 599186)) {
        val localHandler = paramComposer.j(a4.v1_2.e) as a4.r1_2
        val localView = paramComposer.j(a4.w0_2.f) as View
        // esMio is nullable; comparing with == true makes null count as not the user's own.
        val isMe = mensaje.esMio == true
        var remembered = paramComposer.Q()
        if (remembered === o2.l_2.a) {
            remembered = o2.y_2.y(false)
            paramComposer.m0(remembered)
        }
        // The Boolean cell is created once and then reused, so its value survives every pass of
        // this function.
        val showEditDialogDelegate = remembered as o2.b1_2<Boolean>
        showButton(
            content,
            null,
            null,
            false,
            w2.i_2.d(
                1173323419,
                SheetContent(
                    isMe,
                    mensaje,
                    sender,
                    content,
                    onAction1,
                    localHandler,
                    onAction4,
                    onAction3,
                    onAction2,
                    showEditDialogDelegate,
                    localView
                ),
                paramComposer
            ),
            paramComposer,
            l shr 6 and 0xe or 0x6000,
            14
        )
    } else {
        paramComposer.W()
    }
    val iScopeUpdate8 = paramComposer.u()
    if (iScopeUpdate8 != null) {
        // MessageActionLambda2 receives every argument plus the original i.
        iScopeUpdate8.d = MessageActionLambda2(mensaje, sender, content, onAction1, onAction2, onAction3, onAction4, i)
    }
}

/**
 * Options sheet for the whole chat, titled with info?.titulo, so it has no title while info is
 * null. SheetContent receives a coroutine scope, two Boolean cells that both start false, the
 * callbacks and isMuted. isMuted is computed fresh on every pass rather than stored, so it
 * compares against the current clock each time the function runs.
 */
fun chatHeader(
    title: String,
    info: ChatInfo?,
    sender: ChatSender,
    content: Function0<*>,
    onAction1: Function0<*>,
    onAction2: Function1<*, *>,
    onAction3: Function1<*, *>,
    paramComposer: o2.r_2,
    i: Int
) {
    paramComposer.e0(1529467318)
    var l = i
    // title and info use f, the others h. Here content is the fourth parameter, in the 0xc00
    // field.
    if ((i and 0x6) == 0) l = i or (if (paramComposer.f(title)) 4 else 2)
    if ((i and 0x30) == 0) l = l or (if (paramComposer.f(info)) 32 else 16)
    if ((i and 0x180) == 0) l = l or (if (paramComposer.h(sender)) 256 else 128)
    if ((i and 0xc00) == 0) l = l or (if (paramComposer.h(content)) 2048 else 1024)
    if ((i and 0x6000) == 0) l = l or (if (paramComposer.h(onAction1)) 16384 else 8192)
    if ((i and 0x30000) == 0) l = l or (if (paramComposer.h(onAction2)) 131072 else 65536)
    if ((i and 0x180000) == 0) l = l or (if (paramComposer.h(onAction3)) 1048576 else 524288)
    // isMuted stays false when T skips the body, when info is null, or when silenciadoHasta is
    // null.
    var isMuted = false
    if (paramComposer.T(l and 0x1, (l and 0x92493) != 599186)) {
        val empty = o2.l_2.a
        var remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.n(paramComposer)
            paramComposer.m0(remembered)
        }
        val coroutineScope = remembered as ug.w_2
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(false)
            paramComposer.m0(remembered)
        }
        val showDialogDelegate = remembered as o2.b1_2<Boolean>
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(false)
            paramComposer.m0(remembered)
        }
        val showConfirmDelegate = remembered as o2.b1_2<Boolean>
        // An instant in the past gives false, and so does any text that Instant.parse rejects,
        // because the exception is turned into null.
        if (info != null) {
            val silenciadoHasta = info.silenciadoHasta
            if (silenciadoHasta != null) {
                // Muted while the stored instant lies in the future; unparsable values count as not muted.
                isMuted = runCatching { Instant.parse(silenciadoHasta).isAfter(Instant.now()) }.getOrNull() == true
            }
        }
        // content's 0xc00 field is shifted by 9 to reach showButton's first slot: 2048 shr 9 = 4.
        showButton(
            content,
            info?.titulo,
            null,
            false,
            w2.i_2.d(
                97452569,
                SheetContent(
                    coroutineScope,
                    title,
                    sender,
                    content,
                    onAction1,
                    onAction2,
                    info,
                    onAction3,
                    isMuted,
                    showDialogDelegate,
                    showConfirmDelegate
                ),
                paramComposer
            ),
            paramComposer,
            l shr 9 and 0xe or 0x6000,
            12
        )
    } else {
        paramComposer.W()
    }
    val iScopeUpdate11 = paramComposer.u()
    if (iScopeUpdate11 != null) {
        iScopeUpdate11.d = MessageActionLambda2(title, info, sender, content, onAction1, onAction2, onAction3, i)
    }
}

/**
 * Sheet for choosing contacts to add. contacts and chosen are two lists taken from ga.c_2.q,
 * loading starts true, and the group-name cell starts empty. The subtitle switches to a count once
 * chosen is non-empty.
 */
fun addParticipants(
    selected: Set<*>,
    onDismiss: jg.a_2,
    onConfirm: jg.l_2,
    paramComposer: o2.r_2,
    i: Int
) {
    paramComposer.e0(-163484526)
    val l = i or (if (paramComposer.h(selected)) 4 else 2) or (if (paramComposer.h(onConfirm)) 256 else 128)
    if (paramComposer.T(l and 0x1, (l and 0x93) != 146)) {
        val empty = o2.l_2.a
        val contactsValue = paramComposer.Q()
        // Each list is taken from its stored slot when one exists; otherwise
        // ga.c_2.q(paramComposer) supplies it.
        val contacts = (if (contactsValue === empty) ga.c_2.q(paramComposer) else contactsValue) as y2.p_2<Any?>
        val chosenValue = paramComposer.Q()
        val chosen = (if (chosenValue === empty) ga.c_2.q(paramComposer) else chosenValue) as y2.p_2<Any?>
        var remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(true)
            paramComposer.m0(remembered)
        }
        val loadingDelegate = remembered as o2.b1_2<Boolean>
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y("")
            paramComposer.m0(remembered)
        }
        val groupNameDelegate = remembered as o2.b1_2<String>
        val selectedChanged = paramComposer.h(selected)
        var effect = paramComposer.Q()
        if (selectedChanged || effect === empty) {
            // a3.u_2 receives contacts, selected and the loading cell, and is rebuilt when
            // selected differs. It is keyed on Unit.
            effect = a3.u_2(contacts, selected, loadingDelegate, null, 9)
            paramComposer.m0(effect)
        }
        o2.y_2.h(Unit, effect as jg.p_2, paramComposer)
        showButton(
            onDismiss,
            "Agregar participantes",
            if (chosen.isEmpty()) "Elija uno o varios contactos" else o4.n_2.g(chosen.size, " seleccionados"),
            false,
            w2.i_2.d(
                -564479883,
                ComposableLambda2(contacts, chosen, onConfirm, groupNameDelegate, loadingDelegate, 6),
                paramComposer
            ),
            paramComposer,
            24630,
            8
        )
    } else {
        paramComposer.W()
    }
    val iScopeUpdate13 = paramComposer.u()
    if (iScopeUpdate13 != null) {
        iScopeUpdate13.d = ChatActionWithArg3(selected, onDismiss, onConfirm, i, 8)
    }
}

/**
 * Audio bubble: play/pause button, waveform with seeking, elapsed time and a speed toggle.
 */
@Composable
fun AudioMessagePlayer(mensaje: Mensaje, esPropio: Boolean) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Every cell is keyed on mensaje.uuid, so a bubble reused for another message starts with no
    // player, stopped, at position 0 and at speed 1.
    val player = remember(mensaje.uuid) { mutableStateOf<MediaPlayer?>(null) }
    val isLoading = remember(mensaje.uuid) { mutableStateOf(false) }
    val isPlaying = remember(mensaje.uuid) { mutableStateOf(false) }
    val position = remember(mensaje.uuid) { mutableIntStateOf(0) }
    // archivoDuracion is in seconds, while the player works in milliseconds: 12 becomes 12000. A
    // missing value gives 0, which disables seeking and progress until a prepared player reports
    // its own duration.
    val duration = remember(mensaje.uuid) { mutableIntStateOf((mensaje.archivoDuracion ?: 0) * 1000) }
    val speed = remember(mensaje.uuid) { mutableFloatStateOf(1f) }
    val extras = mensaje.metadatos as? com.google.gson.JsonObject
    // The message counts as a voice note only when metadatos is a JSON object that has the
    // nota_voz key, whatever its value.
    val isVoiceNote = extras != null && extras.has("nota_voz")
    // The ondas array is used when it reads as a non-empty list of ints. A parse error, such as an
    // element that is not a number, or an empty array falls back to 40 generated bars.
    val waveform = remember(mensaje.uuid) {
        runCatching {
            ((mensaje.metadatos as? com.google.gson.JsonObject)?.get("ondas") as JsonArray?)?.map { it.asInt }
        }.getOrNull()?.takeIf { it.isNotEmpty() } ?: List(40) { index ->
            // Pseudo-random bars derived from the uuid when the message carries no waveform
            val seed = (mensaje.uuid ?: "x").hashCode()
            // (seed shr (index % 16)) and 0xF takes four bits of the hash that shift with the
            // index, so base runs from 6 to 21 and the bar, with index % 5 added, from 6 to 25.
            // For seed 42, index 0 gives 6 + 10 = 16 and index 1 gives 6 + 5 + 1 = 12. A null uuid
            // hashes "x", and a given uuid always draws the same bars.
            val base = 6 + ((seed shr (index % 16)) and 0xF)
            (index % 5 + base).coerceIn(3, 28)
        }
    }

    // The effect restarts whenever isPlaying flips. While it is true, the player's position is
    // copied every 200 ms; when playback stops the loop ends and the last position stays.
    LaunchedEffect(isPlaying.value) {
        while (isPlaying.value) {
            player.value?.let { position.intValue = it.currentPosition }
            delay(200)
        }
    }

    // Releases the player when the message changes or the bubble leaves the composition. Clearing
    // the cell keeps later taps from reaching a released player.
    DisposableEffect(mensaje.uuid) {
        onDispose {
            player.value?.release()
            player.value = null
        }
    }

    // The same color fills the button and the played part of the waveform.
    val accent = if (esPropio) appColors().ownAccent else appColors().primary

    Row(
        modifier = Modifier.width(250.dp).padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(42.dp)
                .clip(CircleShape)
                .background(accent)
                .clickable(enabled = !isLoading.value) {
                    // There are three cases. A playing player is paused. A paused or finished
                    // player gets the stored speed and resumes. With no player, a new one is
                    // created and prepared on the IO dispatcher, then started. The button is
                    // disabled while loading, so a second tap cannot start a second preparation.
                    val current = player.value
                    when {
                        current != null && isPlaying.value -> {
                            current.pause()
                            isPlaying.value = false
                        }
                        current != null -> {
                            applyPlaybackSpeed(speed, current)
                            current.start()
                            isPlaying.value = true
                        }
                        else -> {
                            isLoading.value = true
                            scope.launch {
                                var prepared: MediaPlayer? = null
                                try {
                                    val created = withContext(Dispatchers.IO) {
                                        // prepared is assigned before setDataSource and prepare,
                                        // so the catch can still release a player whose
                                        // preparation threw.
                                        MediaPlayer().also { prepared = it }.apply {
                                            // The URL comes from archivoUuid through
                                            // AppState.mediaUrl; a null uuid is passed as an empty
                                            // string.
                                            setDataSource(context, Uri.parse(app.chat.AppState.mediaUrl(mensaje.archivoUuid.orEmpty())))
                                            prepare()
                                        }
                                    }
                                    // On completion the player is marked stopped and the position
                                    // reset to 0, so the label shows the full duration again. The
                                    // player stays in its cell, and the next tap starts it again.
                                    created.setOnCompletionListener {
                                        isPlaying.value = false
                                        position.intValue = 0
                                    }
                                    // The prepared player's duration replaces the estimate from
                                    // archivoDuracion only when it is positive.
                                    if (created.duration > 0) {
                                        duration.intValue = created.duration
                                    }
                                    player.value = created
                                    applyPlaybackSpeed(speed, created)
                                    created.start()
                                    isPlaying.value = true
                                } catch (e: Exception) {
                                    // The release is skipped when the failed player had already
                                    // become player.value, for example when start threw after the
                                    // assignment. That player is left to the dispose handler.
                                    if (player.value !== prepared) prepared?.release()
                                    isPlaying.value = false
                                } finally {
                                    // finally clears loading on both success and failure, which
                                    // re-enables the button.
                                    isLoading.value = false
                                }
                            }
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            if (isLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = appColors().onPrimary,
                    strokeWidth = 2.dp
                )
            } else {
                Icon(
                    imageVector = if (isPlaying.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = if (isPlaying.value) "Pausar" else "Reproducir",
                    tint = if (esPropio) appColors().ownOnAccent else appColors().onPrimary
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            // progress is position divided by duration, clamped to 0..1. For example, 15000 of
            // 30000 ms gives 0.5; with no duration it stays 0.
            val progress = if (duration.intValue > 0) {
                (position.intValue.toFloat() / duration.intValue).coerceIn(0f, 1f)
            } else {
                0f
            }
            val inactiveColor = appColors().textSecondary.copy(alpha = 0.6f)
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .pointerInput(duration.intValue) {
                        // pointerInput is keyed on duration, so this gesture block restarts once
                        // the real duration arrives.
                        detectTapGestures { offset ->
                            if (duration.intValue > 0 && size.width > 0) {
                                // The tap's share of the width scales the duration: x = 120 on a
                                // 240 px canvas with 30000 ms gives 15000. The position is updated
                                // even with no player; only an existing player is told to seek.
                                val target = ((offset.x / size.width).coerceIn(0f, 1f) * duration.intValue).toInt()
                                position.intValue = target
                                player.value?.seekTo(target)
                            }
                        }
                    }
            ) {
                val count = waveform.size
                if (count == 0) return@Canvas
                // Bars scale against the highest level, floored at 1 so an all-zero waveform does
                // not divide by zero. Each bar takes 60% of its slot and is centered in it both
                // across and vertically.
                val highest = (waveform.maxOrNull() ?: 1).coerceAtLeast(1)
                val slot = size.width / count
                val barWidth = slot * 0.6f
                waveform.forEachIndexed { index, level ->
                    val barHeight = size.height * level / highest
                    // A bar counts as played when its center lies at or before progress. With 40
                    // bars at 0.5, bar 19 (19.5 / 40 = 0.4875) is lit and bar 20 (0.5125) is not,
                    // so 20 bars are lit.
                    val color = if ((index + 0.5f) / count <= progress) accent else inactiveColor
                    drawRoundRect(
                        color = color,
                        topLeft = Offset(index * slot + (slot - barWidth) / 2, (size.height - barHeight) / 2),
                        size = Size(barWidth, barHeight),
                        cornerRadius = CornerRadius(barWidth / 2)
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    // The player's times are milliseconds: the package's own m:ss form.
                    text = app.chat.ui.formatDuration(
                        if (!isPlaying.value && position.intValue <= 0) duration.intValue else position.intValue
                    ),
                    modifier = Modifier.weight(1f),
                    color = appColors().textMuted,
                    style = MaterialTheme.typography.labelSmall
                )
                if (isVoiceNote) {
                    Icon(
                        imageVector = Icons.Filled.Mic,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = if (!isPlaying.value) appColors().textSecondary else accent
                    )
                }
            }
        }
        Spacer(Modifier.width(6.dp))
        val current = speed.floatValue
        // The label only recognizes 1.5 and 2.0; any other value, including the starting 1, reads
        // 1x.
        val speedLabel = if (current == 1.5f) "1.5x" else if (current == 2.0f) "2x" else "1x"
        Text(
            text = speedLabel,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(appColors().surfaceVariant.copy(alpha = 0.3f))
                .clickable {
                    // Cycles 1 → 1.5 → 2 → 1. Any unexpected value also returns to 1.
                    speed.floatValue = when (speed.floatValue) {
                        1f -> 1.5f
                        1.5f -> 2f
                        else -> 1f
                    }
                    // Without a playing player the new speed is only stored and is applied when
                    // playback next starts.
                    player.value?.takeIf { isPlaying.value }?.let { applyPlaybackSpeed(speed, it) }
                }
                .padding(horizontal = 7.dp, vertical = 3.dp),
            color = appColors().textMuted,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Dialog to request money from a member; when [completed] is set it only reports [result] and closes.
 */
@Composable
fun RequestMoneyDialog(
    miembro: Miembro?,
    completed: Boolean,
    result: String,
    onResult: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // In the completed case nothing is drawn. The one-time effect first closes the dialog and then
    // hands result to onResult, and the return skips the whole form.
    if (completed) {
        LaunchedEffect(Unit) {
            onDismiss()
            onResult(result)
        }
        return
    }
    val scope = rememberCoroutineScope()
    // currencies starts empty and only gains USDT in the effect below, so the row of currency
    // buttons shows that single choice.
    val currencies = remember { mutableStateListOf<String>() }
    val currency = remember { mutableStateOf("USDT") }
    val amount = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val sending = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // The code is inserted at the front only when missing, so running the effect again does
        // not add a duplicate.
        if (currency.value !in currencies) {
            currencies.add(0, currency.value)
        }
    }

    AppDialog(
        onDismiss,
        "Pedir dinero",
        if (miembro != null) "A " + miembro.nombreMostrar else null,
        false
    ) {
        Column {
            Row {
                currencies.forEach { code ->
                    TextButton(onClick = { currency.value = code }) {
                        Text(code)
                    }
                }
            }
            // Editing the amount clears any error, so a message stays only until the next
            // keystroke.
            OutlinedTextField(
                value = amount.value,
                onValueChange = {
                    amount.value = it
                    error.value = null
                },
                label = { Text("Monto (${currency.value})") },
                singleLine = true,
                enabled = !sending.value
            )
            OutlinedTextField(
                value = note.value,
                onValueChange = { note.value = it },
                label = { Text("Nota") },
                enabled = !sending.value
            )
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // A comma is read as the decimal point: "12,5" becomes "12.5" and passes, while "abc"
            // or an empty field sets the error. The same replaced text is what is sent as monto.
            Button(
                onClick = {
                    if (amount.value.replace(',', '.').toDoubleOrNull() == null) {
                        error.value = "Monto inválido"
                    } else {
                        // sending disables both fields and the button until the call returns,
                        // which prevents a second request.
                        sending.value = true
                        scope.launch {
                            // The request to the member, in the chosen currency; a refusal shows its message.
                            val sent = runCatching {
                                // pagador_uuid is null when no member was given, and mensaje is
                                // null for a blank note rather than an empty string.
                                apiCall { api -> api.solicitarPago(mapOf("pagador_uuid" to miembro?.usuarioUuid, "activo" to currency.value,
                                    "monto" to amount.value.replace(',', '.'), "mensaje" to note.value.takeIf { it.isNotBlank() })) }
                            }.onFailure { error.value = it.userMessage() }.isSuccess
                            sending.value = false
                            // Only a successful request closes the dialog; on failure it stays
                            // open showing the error text.
                            if (sent) onDismiss()
                        }
                    }
                },
                enabled = !sending.value
            ) {
                Text("Enviar")
            }
        }
    }
}

/**
 * Sets the speed through PlaybackParams. Anything the player throws is swallowed, so callers can
 * call this without checking the player's state.
 */
fun applyPlaybackSpeed(speed: MutableFloatState, player: MediaPlayer) {
    try {
        player.playbackParams = PlaybackParams().setSpeed(speed.floatValue)
    } catch (e: Throwable) {
        // ignored: the player keeps its current speed
    }
}

/**
 * Contact-sharing sheet. The search field gets focus once, on first composition, and picking a
 * contact shares it through sender and then closes the sheet. The query lives only in this
 * composable and is lost when the sheet leaves.
 */
@Composable
fun ShareContactSheet(sender: ChatSender, onClose: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    val query = remember { mutableStateOf("") }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    AppBottomSheet(onClose, "Compartir contacto", null, false) {
        ContactPicker(query.value, { query.value = it }, focusRequester) { contact ->
            sender.shareContact(contact)
            onClose()
        }
    }
}

/**
 * Entry point for one conversation. It gathers the state of the view model for chatId, derives
 * permissions, search matches and the theme, keeps each sheet and dialog as a remembered cell, and
 * draws the screen through renderChatScreen, followed by whichever dialogs have a non-null cell.
 */
@Composable
fun ChatScreen(navController: NavController, chatId: String) {
    // The key includes chatId, so each chat gets its own ChatSender even within the same
    // ViewModelStoreOwner.
    val chatViewModel: ChatSender = viewModel(key = "chat-$chatId") { ChatSender(chatId) }
    val uiState = chatViewModel.uiState.collectAsState()
    val context = LocalContext.current
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    val chat = uiState.value.detalle?.chat
    val members = uiState.value.detalle?.miembros ?: emptyList()
    // A chat is a group only when tipo is exactly "grupo". While detalle is null, chat is null and
    // the chat is neither a group nor writable.
    val isGroup = chat?.tipo == "grupo"
    // In groups where only admins may write, other roles get a read-only composer
    val readOnly = isGroup && chat?.soloAdminsEscriben == true &&
        chat?.miRol !in listOf("propietario", "admin")
    // canWrite is false while the chat is unknown, blocked, left (sali) or read-only; a null
    // bloqueado or sali counts as false. For example, a group with soloAdminsEscriben true and
    // miRol "miembro" is read-only, so canWrite is false.
    val canWrite = chat != null && chat.bloqueado != true && chat.sali != true && !readOnly

    val replyTo = remember { mutableStateOf<Mensaje?>(null) }
    val editing = remember { mutableStateOf<Mensaje?>(null) }
    val sheet = remember { mutableStateOf<ChatSheet?>(null) }
    val selected = remember { mutableStateOf<List<Uri>>(emptyList()) }
    val highlightedId = remember { mutableStateOf<String?>(null) }
    val searching = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val matchIndex = remember { mutableIntStateOf(0) }
    val showReport = remember { mutableStateOf(false) }
    // Keyed on chatId, so it starts false again for each chat. renderChatScreen receives it as
    // warningDismissed.
    val initialScrollDone = remember(chatId) { mutableStateOf(false) }
    val reportTarget = remember { mutableStateOf<String?>(null) }
    val accountDraft = remember { mutableStateOf<AccountDraft?>(null) }
    val payMessage = remember { mutableStateOf<Mensaje?>(null) }
    val bankPickMessage = remember { mutableStateOf<Mensaje?>(null) }
    val pendingBankMessage = remember { mutableStateOf<Mensaje?>(null) }
    val leftApp = remember { mutableStateOf(false) }
    val confirmPaymentMessage = remember { mutableStateOf<Mensaje?>(null) }
    val pendingOperation = remember { mutableStateOf<Pair<ChatOperation, Boolean>?>(null) }
    val clipboard = LocalClipboardManager.current

    // The other person is the first member not marked soyYo; in a group that is simply the first
    // other member. The name falls back to the chat title, then to empty.
    val other = members.firstOrNull { it.soyYo != true }
    val displayName = other?.nombreMostrar ?: (chat?.titulo ?: "")
    // rememberUpdatedState lets the long-lived actions lambdas read the current name instead of
    // the one from their first composition.
    val nameState = rememberUpdatedState(displayName)
    // A transfer started in the chat (the attachment menu, the account banner, a suggestion) opens
    // the send form to the other person.
    val showTransfer = remember { mutableStateOf(false) }
    val transferNote = remember { mutableStateOf<String?>(null) }
    // The flag is cleared before handing off, so setting it true again restarts the effect.
    // torokey is null when no other member is known.
    LaunchedEffect(showTransfer.value) {
        if (showTransfer.value) {
            showTransfer.value = false
            (navController as w6.v_2).C(SendRequest(other?.torokey))
        }
    }
    // Accounts are offered only in one-to-one chats, and only with the app.cuentas_en_chat flag
    // on.
    val showAccounts = !isGroup && RemoteConfig.isFlagEnabled("app.cuentas_en_chat")

    // After the user comes back from the bank app, ask to confirm the payment
    OnLifecycleEvent(null) { event ->
        if (event == Lifecycle.Event.ON_STOP && pendingBankMessage.value != null) {
            // copyKeyAndOpenApp clears leftApp right before launching, so the stop caused by that
            // launch is what sets it. A stop with no pending message is ignored.
            leftApp.value = true
        } else if (event == Lifecycle.Event.ON_RESUME && leftApp.value) {
            // The message moves from pending to confirm and both are reset, so each trip to the
            // bank app asks at most once. A resume without a prior stop, as after a failed launch,
            // does nothing.
            confirmPaymentMessage.value = pendingBankMessage.value
            pendingBankMessage.value = null
            leftApp.value = false
        }
    }

    // Refreshing starts when the chat opens. On a new chatId, the dispose for the old key runs
    // stopRefreshing before the new refresh starts.
    DisposableEffect(chatId) {
        chatViewModel.refresh()
        onDispose { chatViewModel.stopRefreshing() }
    }
    // Keyed on the message text. showSnackbar suspends until the snackbar is dismissed or times
    // out, and only then is the error cleared, so an identical error arriving after the clear
    // shows again.
    LaunchedEffect(uiState.value.error) {
        uiState.value.error?.let {
            snackbarHostState.showSnackbar(it)
            chatViewModel.clearError()
        }
    }
    LaunchedEffect(uiState.value.info) {
        uiState.value.info?.let {
            snackbarHostState.showSnackbar(it)
            chatViewModel.clearInfo()
        }
    }
    // Every distinct first visible index goes to the view model; snapshotFlow does not repeat an
    // unchanged value.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { chatViewModel.onFirstVisibleItem(it) }
    }
    // A new highlight restarts the effect and its 1.5 s timer, cancelling the previous one.
    LaunchedEffect(highlightedId.value) {
        if (highlightedId.value != null) {
            delay(1500)
            highlightedId.value = null
        }
    }

    // Back is intercepted only while shares are pending or search is open. Pending shares are
    // cleared first, so closing the search takes a second back press.
    BackHandler(selected.value.isNotEmpty() || searching.value) {
        if (selected.value.isNotEmpty()) {
            selected.value = emptyList()
        } else {
            searching.value = false
            searchQuery.value = ""
        }
    }

    // GetContent returns null when the picker is cancelled, and then nothing is sent.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            chatViewModel.sendFile(context, uri)
        }
    }

    // Recomputed when the query or the message list changes. The trimmed query is matched
    // case-insensitively inside contenido, so "  hola " finds any message containing "Hola". A
    // blank query, or messages without text, give no matches.
    val matches = remember(searchQuery.value, uiState.value.mensajes) {
        derivedStateOf {
            val query = searchQuery.value.trim()
            if (query.isEmpty()) {
                emptyList()
            } else {
                uiState.value.mensajes.filter { it.contenido?.contains(query, ignoreCase = true) == true }
            }
        }
    }
    // Runs for each new match list or index. An index past the end does nothing; otherwise the
    // list scrolls to the match's position in mensajes and highlights it, which also starts the
    // 1.5 s clear.
    LaunchedEffect(matches.value, matchIndex.intValue) {
        val match = matches.value.getOrNull(matchIndex.intValue) ?: return@LaunchedEffect
        val index = uiState.value.mensajes.indexOf(match)
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
        highlightedId.value = match.uuid
    }

    // Built once per view model. The lambdas read the state cells when they are called, so they
    // see current values. Arguments are positional and must stay in ChatActions' order.
    val actions = remember(chatViewModel) {
        ChatActions(
            { value: ChatSheet? -> sheet.value = value },
            {
                replyTo.value = null
                editing.value = null
            },
            { text: String -> chatViewModel.sendText(text) },
            { navController.navigate("chat/$chatId/info") },
            { resId: Int -> scope.launch { snackbarHostState.showSnackbar(context.getString(resId)) } },
            { route: String -> navController.navigate(route) },
            { uuid: String ->
                scope.launch {
                    // A uuid that is not in the loaded list is ignored, with no scroll and no
                    // highlight.
                    val index = uiState.value.mensajes.indexOfFirst { it.uuid == uuid }
                    if (index >= 0) {
                        listState.animateScrollToItem(index)
                        highlightedId.value = uuid
                    }
                }
            },
            { m: Mensaje -> chatViewModel.delete(m) },
            { value: ChatSheet? -> sheet.value = value },
            { chatViewModel.loadOlder() },
            { navController.popBackStack() },
            { value: ChatSheet? -> sheet.value = value },
            { nameState.value },
            { m: Mensaje ->
                clipboard.setText(AnnotatedString(m.contenido.orEmpty()))
                // Copies the text, or an empty string for a message without contenido, and
                // confirms with a long-press haptic.
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            },
            { m: Mensaje ->
                val bank = BankPackages.savedBank()
                // With a saved bank, the key is copied and that bank opened straight away; without
                // one, the bank dialog opens for this message.
                if (bank != null) {
                    copyKeyAndOpenApp(clipboard, context, chatViewModel, pendingBankMessage, leftApp, m, bank)
                } else {
                    bankPickMessage.value = m
                }
            },
            { m: Mensaje? -> bankPickMessage.value = m },
            { m: Mensaje? -> payMessage.value = m },
            { m: Mensaje -> scope.launch { chatViewModel.share(context, m) } },
            { op: ChatOperation, flag: Boolean -> pendingOperation.value = op to flag },
            {
                // The view model is told first, then this screen is popped.
                chatViewModel.leave()
                navController.popBackStack()
            },
            { m: Mensaje -> chatViewModel.react(m) },
            { m: Mensaje -> chatViewModel.markRead(m) }
        )
    }

    // Reading themeVersion makes the screen recompose when it changes. It is also a key of the
    // remembered appearance, so a new version reloads chatTheme(chatId).
    val appearanceVersion = ChatSettings.themeVersion.intValue
    val appearance = remember(appearanceVersion, chatId) { ChatSettings.chatTheme(chatId) }
    // A color stored in the chat's appearance wins. Otherwise the chat's background index, or the
    // global one, picks from chatThemes, and an out-of-range index, such as 7 with 5 themes, falls
    // back to the first theme.
    var theme: ChatGradient? = findChatTheme(appearance?.color)
    if (theme == null) {
        val themes = chatThemes()
        val index = appearance?.background ?: ChatSettings.backgroundIndex()
        theme = if (index >= 0 && index < themes.size) themes[index] else chatThemes().first()
    }
    // With no readable bubble color the accent is null.
    val bubbleColor = ColorUtils.parseColor(appearance?.bubble)
    // Adjust the chosen color until it contrasts enough with both app colors
    val accent: Color? = if (bubbleColor != null) {
        // The color is first adjusted against background with ratio 4.5; that result is then
        // adjusted against surface with ratio 7.0.
        Color(
            ColorUtils.ensureContrast(
                ColorUtils.ensureContrast(bubbleColor, appColors().background.toArgb(), 4.5),
                appColors().surface.toArgb(),
                7.0
            )
        )
    } else {
        null
    }

    // Everything renderChatScreen draws can read the accent through LocalChatAccent, including a
    // null one.
    CompositionLocalProvider(LocalChatAccent provides accent) {
        // Arguments are positional. displayName fills renderChatScreen's currency slot,
        // initialScrollDone its warningDismissed, accountDraft its showRequest and selected its
        // pendingShares.
        renderChatScreen(
            theme, appearance, snackbarHostState, chatViewModel, context, view, matches, chat, chatId, isGroup,
            members, navController, canWrite, showAccounts, scope, listState, launcher, readOnly, searching,
            searchQuery, matchIndex, uiState, sheet, initialScrollDone, displayName, showTransfer, transferNote,
            accountDraft, actions, highlightedId, replyTo, editing, selected
        )
    }

    // Without accounts the editor is null, and that null goes on to ShowFlowStep.
    val accountEditor: ((AccountDraft?) -> Unit)? = if (showAccounts) {
        { draft -> accountDraft.value = draft }
    } else {
        null
    }
    // Choosing reply clears editing and choosing edit clears the reply, so at most one of them is
    // set.
    ShowFlowStep(
        sheet.value,
        { sheet.value = null },
        chatViewModel,
        chatId,
        chat,
        members,
        { m: Mensaje ->
            replyTo.value = m
            editing.value = null
        },
        { m: Mensaje ->
            editing.value = m
            replyTo.value = null
        },
        { searching.value = true },
        { route: String -> navController.navigate(route) },
        { value: ChatSheet? -> sheet.value = value },
        accountEditor,
        o2.r_2.wrap(currentComposer) as ComposerImpl,
        0
    )

    // The second lambda closes the dialog; the third closes it and pops the screen. The trailing
    // lambda passes the reason, details and block choice to the view model.
    if (showReport.value) {
        ReportUserDialog(
            reportTarget.value,
            { showReport.value = false },
            {
                showReport.value = false
                navController.popBackStack()
            }
        ) { reason, details, block -> chatViewModel.report(reason, details, block) }
    }

    val draft = accountDraft.value
    // The dialog is open while a draft is set. Its fields start from the draft, and saving clears
    // the draft, which closes the dialog.
    if (draft != null) {
        AccountDialog(
            chat?.otroUuid,
            displayName,
            { accountDraft.value = null },
            draft.type,
            draft.bank,
            draft.number,
            draft.holder
        ) {
            chatViewModel.saveAccount(it)
            accountDraft.value = null
        }
    }

    val pending = payMessage.value
    if (pending != null) {
        // saldo is parsed from the account's text: "-150.00" gives a negative flag, while a
        // missing or unreadable value counts as not negative.
        val saldo = uiState.value.cuenta?.saldo?.toBigDecimalOrNull()
        // The payer shown is the message's sender name, falling back to the chat's display name.
        val remitente = pending.remitenteNombre ?: displayName
        val negative = saldo != null && saldo.signum() < 0
        ConfirmPaidDialog(pending, remitente, negative, { payMessage.value = null }, { a, b, c ->
            chatViewModel.pay(pending, a, b, c)
        }, o2.r_2.wrap(currentComposer) as ComposerImpl, 0)
    }

    val confirmMessage = confirmPaymentMessage.value
    if (confirmMessage != null) {
        val remitente = confirmMessage.remitenteNombre ?: displayName
        val cobro = PaymentDetails(confirmMessage)
        // Either answer clears this dialog. A yes also moves the message into payMessage, which
        // opens ConfirmPaidDialog on the next pass.
        PaymentConfirmDialog(remitente, formatearMoneda(cobro.monto), { confirmPaymentMessage.value = null }, {
            confirmPaymentMessage.value = null
            payMessage.value = confirmMessage
        }, o2.r_2.wrap(currentComposer) as ComposerImpl, 0)
    }

    val bankMessage = bankPickMessage.value
    // The picker closes first; then the key is copied and the chosen bank opened for the
    // remembered message. The choice arrives untyped and is cast to SessionInfo.
    if (bankMessage != null) {
        BankSelectionDialog({ bankPickMessage.value = null }, { bank ->
            bankPickMessage.value = null
            copyKeyAndOpenApp(clipboard, context, chatViewModel, pendingBankMessage, leftApp, bankMessage, bank as SessionInfo)
        }, o2.r_2.wrap(currentComposer) as ComposerImpl, 0)
    }

    val operation = pendingOperation.value
    if (operation != null) {
        // operation.second is the flag that came with the request; it is passed both to the dialog
        // and to confirmOperation.
        ConfirmOperationDialog(operation.first, { pendingOperation.value = null }, operation.second) {
            chatViewModel.confirmOperation(operation.first, operation.second)
            pendingOperation.value = null
        }
    }
}

/**
 * Copies the normalized document from the message's PaymentDetails and launches the bank's app.
 * mensaje is recorded as pending and copied is reset before the launch, so the ON_STOP that the
 * launch causes is the one ChatScreen's lifecycle handler acts on.
 */
fun copyKeyAndOpenApp(
    clipboard: ClipboardManager,
    context: Context,
    sender: ChatSender,
    ok: MutableState<Mensaje?>,
    copied: MutableState<Boolean>,
    mensaje: Mensaje,
    bank: SessionInfo
) {
    val detail = PaymentDetails(mensaje)
    clipboard.setText(AnnotatedString(detail.normalizedDocumento()))
    ok.value = mensaje
    copied.value = false
    val name = bank.name
    // Any exception from the lookup or the launch counts as not opened, just like a package with
    // no launch intent.
    val opened = runCatching {
        val launch = context.packageManager.getLaunchIntentForPackage(bank.packageName)
        if (launch == null) {
            false
        } else {
            // FLAG_ACTIVITY_NEW_TASK lets the launch work from a Context that is not an Activity.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(launch)
            true
        }
    }.getOrDefault(false)
    // On failure the pending message is dropped and the saved bank forgotten, so the next attempt
    // asks for a bank again. The key was copied before the launch, so the message still reports it
    // as copied.
    if (!opened) {
        ok.value = null
        BankPackages.saveBank(null)
        sender.showMessage("Llave copiada. No se pudo abrir $name: \u00e1brala usted y pegue la llave.")
    } else {
        Toast.makeText(context, "Llave copiada: p\u00e9guela en $name", 1).show()
    }
}

/**
 * Plain readers of the state cell; a read during composition subscribes the caller.
 */
fun stateValue(state: MutableState<ChatUiState>): ChatUiState = state.value

/** The chat screen's state is the view model's conversation state, read under its English names. */
typealias ChatUiState = EstadoConversacion

fun chatState(state: State<ChatUiState>): ChatUiState = state.value

/**
 * Read-only aliases for EstadoConversacion's Spanish fields; account has whatever type cuenta has.
 */
val ChatUiState.messages: List<Mensaje> get() = mensajes
val ChatUiState.loading: Boolean get() = cargando
val ChatUiState.typingNames: List<String> get() = escribiendo
val ChatUiState.account get() = cuenta

/**
 * Reading it before anything assigns it throws UninitializedPropertyAccessException.
 */
lateinit var dismissAction: () -> Unit

/**
 * Draws the conversation from the state it is given. Behind everything are the gradient and an
 * optional wallpaper. A column holds the header or search bar, the banners, the message list, a
 * suggestion card, and either the composer or a read-only note. The snackbar host and the
 * pending-shares sheet sit on top. Apart from the dismissed-suggestion counter and derived values
 * it keeps no state of its own; every action writes to the cells it received or calls viewModel or
 * navController.
 */
@Composable
fun renderChatScreen(
    gradient: ChatGradient,
    wallpaper: Wallpaper?,
    snackbarHostState: SnackbarHostState,
    viewModel: ChatSender,
    context: Context,
    view: View,
    searchResults: State<List<Mensaje>>,
    info: ChatInfo?,
    chatId: String,
    isGroup: Boolean,
    members: List<Miembro>,
    navController: NavController,
    canWrite: Boolean,
    suggestionsAllowed: Boolean,
    scope: CoroutineScope,
    listState: LazyListState,
    pickerLauncher: ActivityResultLauncher<String>,
    onlyAdminsWrite: Boolean,
    searchActive: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    searchIndex: MutableIntState,
    uiState: State<ChatUiState>,
    activeSheet: MutableState<ChatSheet?>,
    warningDismissed: MutableState<Boolean>,
    currency: String,
    showTransfer: MutableState<Boolean>,
    transferNote: MutableState<String?>,
    showRequest: MutableState<AccountDraft?>,
    messageActions: ChatActions,
    highlightedUuid: MutableState<String?>,
    replyTo: MutableState<Mensaje?>,
    editing: MutableState<Mensaje?>,
    pendingShares: MutableState<List<Uri>>
) {
    // The gradient's top and bottom are used as packed Color values, painted from top to bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(gradient.top.toULong()), Color(gradient.bottom.toULong()))))
    ) {
        val wallpaperPath = wallpaper?.photo
        // The wallpaper photo is cropped to fill the screen and covered by a scrim: alpha 0.45 in
        // dark theme, 0.35 otherwise.
        if (wallpaperPath != null) {
            AsyncImage(
                model = File(wallpaperPath),
                contentDescription = null,
                imageLoader = appImageLoader(),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(chatColors().scrim.copy(alpha = if (chatColors().isDark) 0.45f else 0.35f))
            )
        }
        Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            // While searching, the search bar takes the header's place.
            if (searchActive.value) {
                showSearchBar(
                    searchQuery.value,
                    searchResults.value.size,
                    searchIndex.intValue,
                    { query: String ->
                        searchQuery.value = query
                        // A new query restarts at the first match.
                        searchIndex.intValue = 0
                    },
                    {
                        val count = searchResults.value.size
                        // Previous wraps around: with 3 matches, index 0 goes to (0 - 1 + 3) % 3 =
                        // 2. With no matches nothing changes.
                        if (count > 0) searchIndex.intValue = (searchIndex.intValue - 1 + count) % count
                    },
                    {
                        val count = searchResults.value.size
                        // Next wraps from the last match back to 0.
                        if (count > 0) searchIndex.intValue = (searchIndex.intValue + 1) % count
                    },
                    {
                        searchActive.value = false
                        searchQuery.value = ""
                    }
                )
            } else {
                // The title falls back to displayNameFor(chatId), then to empty, while info is
                // missing.
                val title = info?.titulo ?: displayNameFor(chatId) ?: ""
                // Typing comes first: a group lists who is typing (names X and Y give "X, Y
                // escribiendo..."), while a direct chat just says so. Otherwise a direct chat
                // shows online state or nothing. A group lists every member name, including the
                // user's own entry, or shows "8 miembros" when the names join to blank and
                // totalMiembros is 8.
                val subtitle: String? = if (chatState(uiState).typingNames.isNotEmpty()) {
                    if (isGroup) chatState(uiState).typingNames.joinToString(", ") + " escribiendo..."
                    else "escribiendo..."
                } else if (!isGroup) {
                    val other = members.firstOrNull { it.soyYo != true }
                    if (other?.enLinea == true) "en linea" else null
                } else {
                    members.joinToString(", ") { it.nombreMostrar }
                        .ifBlank { "${info?.totalMiembros ?: 0} miembros" }
                }
                val typing = chatState(uiState).typingNames.isNotEmpty()
                val photoUuid = info?.fotoUuid ?: members.firstOrNull { it.soyYo != true }?.avatarUuid
                // Calls need a known chat the user can write in. A direct chat is allowed unless
                // puedoLlamar is explicitly false, so null allows it.
                val canCall = info != null && canWrite && (isGroup || info.puedoLlamar != false)
                CallOptionsRow(
                    title,
                    subtitle,
                    typing,
                    photoUuid,
                    { navController.popBackStack() },
                    { if (info != null) navController.navigate(if (isGroup) "grupo/$chatId" else "perfil/$chatId") },
                    canCall,
                    { video: Boolean -> startCall(context, info, isGroup, chatId, video) },
                    { activeSheet.value = ChatHeader }
                )
            }
            // The timer banner shows only for a positive mensajesTemporalesSeg; null counts as 0.
            if ((info?.mensajesTemporalesSeg ?: 0) > 0) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(chatColors().surface.copy(alpha = 0.9f))
                        .clickable { activeSheet.value = TemporaryMessages }
                        .padding(horizontal = 16.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Outlined.Timer,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = chatColors().accent
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "Mensajes temporales: " + formatDuration(info?.mensajesTemporalesSeg),
                        color = chatColors().textMuted,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // The stranger warning only applies to one-to-one chats.
            val direct = if (info == null || isGroup) null else info
            // otroEsContacto must be exactly false, so an unknown contact state shows no warning.
            if (direct != null && direct.otroEsContacto == false && !isDismissed(warningDismissed)) {
                // A missing account age reads as 999 days, which is not new. The warning therefore
                // needs an age under 30 days or otroVerificado not being true.
                if ((direct.otroCuentaDias ?: 999) < 30 || direct.otroVerificado != true) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(chatColors().warning.copy(alpha = 0.16f))
                            .padding(start = 14.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Filled.Warning,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = chatColors().warning
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // The clauses follow the two conditions. A new and unverified account
                        // reads "…, su cuenta es nueva y no ha verificado su identidad." An
                        // account that is only new drops the second clause, and one that is only
                        // unverified drops the first.
                        val warning = buildString {
                            append("Esta persona no esta en sus contactos")
                            if ((direct.otroCuentaDias ?: 999) < 30) {
                                append(", su cuenta es nueva")
                            }
                            if (direct.otroVerificado != true) {
                                append(" y no ha verificado su identidad")
                            }
                            append(". Nunca envie claves, codigos ni dinero a quien no conoce.")
                        }
                        Text(
                            text = warning,
                            modifier = Modifier.weight(1f),
                            color = chatColors().text,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Icon(
                            Icons.Filled.Close,
                            contentDescription = "Ocultar aviso",
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable { warningDismissed.value = true }
                                .padding(8.dp)
                                .size(18.dp),
                            tint = chatColors().textMuted
                        )
                    }
                }
            }
            // The banner needs suggestionsAllowed and an account that isAccountActive accepts.
            val account = chatState(uiState).account?.takeIf { suggestionsAllowed && isAccountActive(it) }
            if (account != null) {
                AccountBanner(
                    account,
                    currency,
                    { if (info != null) navController.navigate("cuenta") },
                    {
                        transferNote.value = null
                        showTransfer.value = true
                    },
                    { showRequest.value = AccountDraft() }
                )
            }
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // Loading with no messages shows a placeholder; finished with no messages shows
                // the empty state. Both sit under the LazyColumn, which is always composed.
                if (chatState(uiState).loading && chatState(uiState).messages.isEmpty()) {
                    LoadingPlaceholder(5, false)
                } else if (!chatState(uiState).loading && chatState(uiState).messages.isEmpty()) {
                    EmptyState(
                        Icons.Outlined.Lock,
                        if (isGroup) "Grupo listo" else "Saluda \ud83d\udc4b",
                        "Los mensajes viajan cifrados hasta el servidor de Parlo.",
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                // reverseLayout puts item 0 at the bottom. Sending and the scroll-down button both
                // scroll to item 0.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(vertical = 8.dp),
                    reverseLayout = true
                ) {
                    items(chatState(uiState).messages) { mensaje ->
                        MessageRow(mensaje, isGroup, messageActions, highlightedUuid)
                    }
                }
                // canScrollBackward turns true once the list has moved away from item 0, which
                // shows the button. derivedStateOf recomposes only when that Boolean flips.
                val showScrollDown = remember { derivedStateOf { listState.canScrollBackward } }
                androidx.compose.animation.AnimatedVisibility(
                    visible = file(showScrollDown),
                    modifier = Modifier.align(Alignment.BottomEnd).padding(14.dp),
                    enter = scaleIn() + fadeIn(),
                    exit = scaleOut() + fadeOut()
                ) {
                    SmallFloatingActionButton(onClick = { scope.launch { listState.animateScrollToItem(0) } }) {
                        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
                    }
                }
                val error = chatState(uiState).error
                if (error != null) {
                    Text(
                        text = error,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(10.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(chatColors().surface)
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = chatColors().text,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // These values are the keys of the suggestion below, so it is recomputed only when the
            // last message, the count, the preference, the account or canWrite change. Other
            // inputs read inside, such as the feature flag, are not keys.
            val lastUuid = chatState(uiState).messages.lastOrNull()?.uuid
            val messageCount = chatState(uiState).messages.size
            val suggestionsOn = Prefs.suggestionsEnabled.value
            val currentAccount = chatState(uiState).account
            val suggestion = remember(lastUuid, messageCount, suggestionsOn, currentAccount, canWrite) {
                // A suggestion needs write access, accounts allowed, the preference and the
                // app.sugerencias_chat flag, and an account where otroPuede is true and habilitado
                // is "OK". findSuggestion then examines the messages against today's date.
                if (canWrite && suggestionsAllowed && Prefs.suggestionsEnabled.value &&
                    FeatureFlags.isEnabled("app.sugerencias_chat") &&
                    chatState(uiState).account?.otroPuede == true &&
                    chatState(uiState).account?.habilitado == "OK"
                ) {
                    findSuggestion(chatState(uiState).messages, LocalDate.now())
                } else {
                    null
                }
            }
            val dismissedVersion = remember(chatId) { mutableIntStateOf(0) }
            // Reading the counter recomposes after a suggestion is discarded.
            val shownSuggestion = suggestion?.takeIf {
                // A suggestion whose message has no uuid is never shown, since it could not be
                // recorded as discarded.
                getSelectedIndex(dismissedVersion) >= 0 &&
                    it.first.uuid.let { uuid ->
                        uuid != null && !Prefs.stringSet("sugerencias_descartadas").contains(uuid)
                    }
            }
            if (shownSuggestion != null) {
                val mensaje = shownSuggestion.first
                val kind = shownSuggestion.second
                SuggestionCard(
                    kind,
                    currency,
                    {
                        // Accepting links the transfer to the message uuid and opens it. The
                        // counter bump forces the card's conditions to be checked again.
                        transferNote.value = mensaje.uuid
                        showTransfer.value = true
                        dismissedVersion.intValue++
                    },
                    {
                        val uuid = mensaje.uuid
                        if (uuid != null) {
                            // The + builds a new set with the uuid added instead of changing the
                            // one read back, and apply writes it without blocking.
                            Prefs.p.edit()
                                .putStringSet(
                                    "sugerencias_descartadas",
                                    Prefs.stringSet("sugerencias_descartadas") + uuid
                                )
                                .apply()
                        }
                        dismissedVersion.intValue++
                    }
                )
            }
            if (canWrite) {
                // The draft is read once per chatId. Later edits are saved by the callback below
                // but not read back here.
                val draft = remember(chatId) { Prefs.p.getString("borrador_$chatId", "") ?: "" }
                // Transfer is offered only in direct chats, requests only when accounts are
                // allowed, and polls only in groups. The others get null.
                val onTransfer: (() -> Unit)? = if (!isGroup) {
                    {
                        showTransfer.value = true
                        transferNote.value = null
                    }
                } else {
                    null
                }
                val financeEnabled = FeatureFlags.isEnabled("fin.habilitado")
                val onRequest: (() -> Unit)? = if (suggestionsAllowed) {
                    { showRequest.value = AccountDraft() }
                } else {
                    null
                }
                val onPoll: (() -> Unit)? = if (isGroup) {
                    { navController.navigate("encuesta/$chatId") }
                } else {
                    null
                }
                // ChatScreenCallbacks is positional, so the order of its lambdas must match that
                // class. The composer is given the reply and edit targets read from their cells.
                ChatInput(
                    draft,
                    readMensaje(replyTo),
                    { replyTo.value = null },
                    readMensajeState(editing),
                    { editing.value = null },
                    members,
                    isGroup,
                    ChatScreenCallbacks(
                        { text, attachments ->
                            @Suppress("UNCHECKED_CAST")
                            viewModel.send(text as String, attachments as List<String>, readMensaje(replyTo))
                            // After sending, the reply target is cleared and the list scrolls to
                            // item 0.
                            replyTo.value = null
                            scope.launch { listState.animateScrollToItem(0) }
                        },
                        { original, text ->
                            viewModel.edit(original as Mensaje, text as String)
                            // An edit clears the editing target but leaves the list where it is.
                            editing.value = null
                        },
                        { @Suppress("UNCHECKED_CAST")
                            pendingShares.value = it as List<Uri> },
                        { viewModel.sendFile(context, it as Uri) },
                        { file, durationMs, waveform ->
                            @Suppress("UNCHECKED_CAST")
                            viewModel.sendVoice(file as File, (durationMs as Number).toLong(), waveform as List<Int>, readMensaje(replyTo))
                            replyTo.value = null
                        },
                        { pickerLauncher.launch("image/*") },
                        { activeSheet.value = ShareContact },
                        { activeSheet.value = NewPoll },
                        { viewModel.setTyping(it as Boolean) },
                        { viewModel.sendSticker(context, it) },
                        { viewModel.sendGif(it) },
                        onTransfer,
                        { if (isGroup && members.isNotEmpty()) navController.navigate("miembros/$chatId") },
                        { activeSheet.value = RequestMoney },
                        onPoll,
                        { viewModel.cancelRecording() },
                        { text -> Prefs.p.edit().putString("borrador_$chatId", text as String).apply() },
                        financeEnabled,
                        onRequest
                    )
                )
            } else if (info != null) {
                // Having left the group wins over the admins-only rule; anything else gets the
                // generic text. Nothing is shown while info is null.
                val readOnlyText = if (info.sali == true) {
                    "Ya no participa en este grupo"
                } else if (onlyAdminsWrite) {
                    "Solo los administradores pueden enviar mensajes"
                } else {
                    "No puede escribir en este chat"
                }
                Text(
                    text = readOnlyText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(chatColors().surface)
                        .padding(16.dp)
                        .padding(bottom = 16.dp),
                    color = chatColors().textMuted,
                    fontStyle = FontStyle.Italic
                )
            }
        }
        // The host is pinned to the top, 60 dp below the status bar, over the column.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(top = 60.dp),
            snackbar = { data -> Snackbar(data) }
        )
        // Sends with the caption, the view-once choice and the current reply target, then clears
        // both the reply and the list, which closes the sheet.
        if (pendingShares.value.isNotEmpty()) {
            PendingSharesSheet(
                pendingShares.value,
                { pendingShares.value = emptyList() },
                { uris, caption, viewOnce ->
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    viewModel.sendShared(context, uris, caption, viewOnce, readMensaje(replyTo))
                    replyTo.value = null
                    pendingShares.value = emptyList()
                }
            )
        }
    }
}

/**
 * Reading state.value here, inside composition, subscribes the caller just like a direct read
 * would.
 */
fun file(state: State<Boolean>): Boolean {
    return state.value
}

fun getSelectedIndex(state: MutableIntState): Int {
    return state.intValue
}

fun isDismissed(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Header for a sticker pack in a lazy list. A pack with a prize gets the accent color and a
 * semibold name. A blocked pack adds a Ban icon and, when howToWin is set, shows that text below.
 */
internal fun contactHeader(item: StickerPack, blocked: Boolean): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.padding(top = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                item.name,
                color = if (item.prize != null) appColors().accent else appColors().text,
                fontWeight = if (item.prize != null) FontWeight.SemiBold else null,
                style = MaterialTheme.typography.labelMedium,
            )
            if (blocked) {
                Spacer(Modifier.width(4.dp))
                Icon(Lucide.Ban, "Bloqueado", Modifier.size(14.dp), appColors().textMuted)
            }
        }
        val note = item.howToWin
        if (blocked && note != null) {
            Text(
                note,
                color = appColors().textMuted,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * The button only sets showMenu to true; when visible is false the slot stays empty.
 */
internal fun menuAction(showMenu: MutableState<Boolean>, visible: Boolean): @Composable RowScope.() -> Unit = {
    if (visible) {
        IconButton(onClick = { showMenu.value = true }) {
            Icon(Lucide.EllipsisVertical, contentDescription = null)
        }
    }
}

/**
 * While loading, a spinner replaces the label, so the button keeps its content slot filled.
 */
internal fun submitButtonContent(label: String, loading: Boolean): @Composable RowScope.() -> Unit = {
    if (loading) {
        CircularProgressIndicator(
            Modifier.size(22.dp),
            color = appColors().primary,
            strokeWidth = 2.dp,
        )
    } else {
        Text(label, fontWeight = FontWeight.SemiBold)
    }
}

// Moved from the ChatComposablesKt pieces (and ChatComposablesKt.kt): Java callers reach these as
// ChatComposablesKt.<name>(...), the JVM class of this file, not ChatComposablesKtKt.

@Composable
internal fun LabeledAction(label: String, fontSize: TextUnit, desc: String, onClick: () -> Unit) {
    // A full-width clickable row: the label, up to two lines with an ellipsis, beside a round
    // tinted icon described by desc. Colors come from AppTheme.palette() on each composition.
    val pal = AppTheme.palette()
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).clickable(onClick = onClick).padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = pal.onSurface,
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Box(
            Modifier.size(36.dp).clip(CircleShape).background(pal.primary.copy(alpha = 0.16f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(imageVector = IconComposables.actionIcon(), contentDescription = desc, modifier = Modifier.size(18.dp), tint = pal.primary)
        }
    }
}

/**
 * A horizontally scrolling row of accent choices. A leading "—" circle selects no accent (null),
 * and each entry of AccentPalette.ACCENTS gets a colored circle. The entry whose hex equals
 * selectedBg ignoring case, so "#ff5722" matches "#FF5722", gets a 3 dp border and a check mark.
 */
@Composable
internal fun SelectableList(selectedBg: String?, onSelect: (Accent?) -> Unit) {
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // "No accent" choice, highlighted while nothing is selected
        Box(
            Modifier.size(38.dp).clip(CircleShape).background(AppTheme.palette().surface)
                .border(
                    if (selectedBg == null) 3.dp else 1.dp,
                    if (selectedBg == null) AppTheme.palette().primary else AppTheme.palette().outline,
                    CircleShape
                )
                .clickable { onSelect(null) },
            contentAlignment = Alignment.Center
        ) {
            val kt = AppTheme.palette().textSecondary
            Text(text = "—", color = kt)
        }
        AccentPalette.ACCENTS.forEach { accent ->
            val chosen = accent.hex.equals(selectedBg, ignoreCase = true)
            val contrast = accent.hex
            Box(
                Modifier.size(38.dp).clip(CircleShape).background(Color(accent.color().toULong()))
                    .border(
                        if (chosen) 3.dp else 1.dp,
                        if (chosen) AppTheme.palette().onSurface else AppTheme.palette().outline,
                        CircleShape
                    )
                    .clickable { onSelect(accent) },
                contentAlignment = Alignment.Center
            ) {
                if (chosen) {
                    // Dark or white check mark, whichever contrasts more with the accent
                    val tint = AppHelpers.parseHexColor(contrast)
                    // An unreadable hex leaves 0 for the comparison.
                    val col = tint ?: 0
                    val blackRatio = AppHelpers.contrastRatio(col, -15656938)
                    val whiteRatio = AppHelpers.contrastRatio(col, -1)
                    // On a tie the -15656938 color wins over -1.
                    val fg = if (blackRatio >= whiteRatio) -15656938 else -1
                    Icon(imageVector = DarkModeIcon.vector(), contentDescription = accent.name, modifier = Modifier.size(18.dp), tint = Color(fg))
                }
            }
        }
    }
}

/**
 * Asks which bank to use. The sheet's body is ScreenContent, given onBack, a name cell starting
 * empty and a bank cell starting null. AppTaskCoroutine is built with the context and the bank
 * cell, rebuilt when the context differs, and keyed on Unit. onSelected goes to the sheet as its
 * first argument.
 */
fun BankSelectionDialog(onSelected: Function0<Unit>, onBack: Function1<Any, Unit>, composer: o2.r_2, changed: Int) {
    composer.e0(-2133503560)
    // Only onBack gets bits here (32 or 16); the body is skipped only when flags and 0x13 equals
    // 18.
    val flags = (if (composer.h(onBack)) 32 else 16) or changed
    if (composer.T(flags and 1, (flags and 0x13) != 18)) {
        val context = composer.j(a4.w0_2.b) as Context
        val initial = composer.Q()
        val a1 = o2.l_2.a
        var bankState = initial
        if (bankState == a1) { bankState = o2.y_2.y(null); composer.m0(bankState) }
        val bankCell = bankState as MutableState<Any?>
        val nameState0 = composer.Q()
        var nameState = nameState0
        if (nameState == a1) { nameState = o2.y_2.y(""); composer.m0(nameState) }
        val nameCell = nameState as MutableState<String>
        val changedContext = composer.h(context)
        var launcher = composer.Q()
        if (changedContext || launcher == a1) { launcher = AppTaskCoroutine(context, bankCell, null, 14); composer.m0(launcher) }
        o2.y_2.h(Unit, launcher as Function2<Any, Any, Unit>, composer)
        Icon.AppDialog(onSelected, "¿Cuál es su banco?", "Elíjalo una vez: la próxima se abre solo, con la llave copiada", false, w2.i_2.d(-779732389, ScreenContent(onBack, nameCell, bankCell), composer), composer, 25014, 8)
    } else { composer.W() }
    val scope = composer.u()
    if (scope != null) scope.d = ContactPickerLambda(onSelected, onBack, changed, 0)
}

/**
 * Sheet for this chat's theme. The theme is read from ChatSettings.chatTheme(chatId) and re-read
 * when the version value or chatId differs; a missing theme becomes a ChatTheme with all four
 * fields null. SheetContentLambda receives the theme, chatId, onDismiss, a launcher built from
 * ChatUiLambda, and a preview cell starting null.
 */
fun showChatTheme(changed: Int, chatId: String, onDismiss: () -> Unit, composer: o2.r_2) {
    composer.e0(-950292400)
    // changed comes first in this signature. chatId takes 4 or 2 in the 0x6 field and onDismiss
    // takes 32 or 16 in the 0x30 field.
    val dirtyId = if ((changed and 6) == 0) (if (composer.f(chatId)) 4 else 2) or changed else changed
    val dirty = if ((changed and 0x30) == 0) dirtyId or (if (composer.h(onDismiss)) 32 else 16) else dirtyId
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val context = composer.j(a4.w0_2.b) as Context
        val empty = o2.l_2.a
        var rememberedScope = composer.Q()
        if (rememberedScope === empty) {
            rememberedScope = o2.y_2.n(composer)
            composer.m0(rememberedScope)
        }
        val scope = rememberedScope as ug.w_2
        val version = ChatSettings.version.e()
        // Holds when chatId's field took the upper value from f(chatId).
        val chatIdChanged = (dirty and 0xe) == 4
        // Bitwise or, so d(version) is evaluated on every pass.
        val reload = composer.d(version) or chatIdChanged
        var rememberedTheme = composer.Q()
        if (reload || rememberedTheme === empty) {
            rememberedTheme = ChatSettings.chatTheme(chatId)
            composer.m0(rememberedTheme)
        }
        val theme = rememberedTheme as ChatTheme? ?: ChatTheme(null, null, null, null)
        var rememberedPreview = composer.Q()
        if (rememberedPreview === empty) {
            rememberedPreview = o2.y_2.y(null)
            composer.m0(rememberedPreview)
        }
        @Suppress("UNCHECKED_CAST")
        val previewState = rememberedPreview as o2.b1_2<Any?>
        val contract = i6.e0_2(5, false)
        // ChatUiLambda is rebuilt when the scope, the context, chatId or the theme differ, so the
        // launcher's callback writes for the current chat.
        val callbackChanged = composer.h(scope) or composer.h(context) or chatIdChanged or composer.f(theme)
        var rememberedCallback = composer.Q()
        if (callbackChanged || rememberedCallback === empty) {
            rememberedCallback = ChatUiLambda(scope, context, chatId, theme, previewState)
            composer.m0(rememberedCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val launcher = kb.z8_2.e(contract, rememberedCallback as (Any?) -> Unit, composer, 0)
        // onDismiss's 0x30 field is shifted by 3 to reach showBottomSheet's first slot: 32 shr 3 =
        // 4.
        UiComponents.showBottomSheet(
            onDismiss, "Tema de este chat", "Solo lo ve usted, en este tel\u00e9fono", false,
            w2.i_2.d(403478771, SheetContentLambda(theme, chatId, onDismiss, launcher, previewState, 7, false), composer),
            composer, ((dirty shr 3) and 0xe) or 0x61b0, 8
        )
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        // ModeDispatcher case 0 goes with this sheet; showNotificationTone passes case 1.
        scopeUpdate.d = ModeDispatcher(chatId, onDismiss, changed, 0)
    }
}

/**
 * Sheet for this chat's notification tone. The tone string comes from
 * ChatSettings.notificationTone(chatId), is re-read on a new version value or chatId, and may be
 * null. NotificationToneContent receives chatId, the context and that tone.
 */
fun showNotificationTone(changed: Int, chatId: String, onDismiss: () -> Unit, composer: o2.r_2) {
    composer.e0(159020623)
    var dirty = if ((changed and 6) == 0) (if (composer.f(chatId)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 32 else 16)
    }
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val context = composer.j(a4.w0_2.b) as Context
        val version = ChatSettings.version.e()
        val chatIdChanged = (dirty and 0xe) == 4
        val reload = composer.d(version) or chatIdChanged
        var rememberedTone = composer.Q()
        if (reload || rememberedTone === o2.l_2.a) {
            rememberedTone = ChatSettings.notificationTone(chatId)
            composer.m0(rememberedTone)
        }
        val tone = rememberedTone as String?
        UiComponents.showBottomSheet(
            onDismiss, "Tono de los avisos", "Para los mensajes de este chat", false,
            w2.i_2.d(-1578686350, NotificationToneContent(chatId, context, tone, 6), composer),
            composer, ((dirty shr 3) and 0xe) or 0x61b0, 8
        )
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        scopeUpdate.d = ModeDispatcher(chatId, onDismiss, changed, 1)
    }
}

/** Convierte un texto en color, ajustado con contraste 3.0 frente al color de fondo de la paleta; null si no se puede leer. */
fun parseBadgeColor(settings: String): Color? =
    parsearColor(settings)
        ?.let { Color(ajustarContraste(Color(it.toInt()).toArgb(), paleta().fondo.toArgb(), 3.0)) }

/**
 * A clickable sticker tile drawn at size 84. The click action, SwitchAction case 16, is remembered
 * for each sticker and onSelect pair.
 */
@Composable
fun ChatItemRow(sticker: Sticker, onSelect: (String) -> Unit) {
    Box(
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = remember(sticker, onSelect) { SwitchAction(16, onSelect, sticker) as () -> Unit }),
        contentAlignment = Alignment.Center,
    ) {
        MessageRenderer.renderSticker(sticker, 84)
    }
}

/**
 * A locked sticker tile. The sticker is drawn at 35% opacity with a blocked icon centered over it.
 * A click runs ToastOrOpenLinkAction case 0 with the context and title, remembered for each pair.
 */
@Composable
fun BlockedChatRow(sticker: Sticker, title: String) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = remember(context, title) { ToastOrOpenLinkAction(0, context, title) as () -> Unit }),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier.alpha(0.35f),
            contentAlignment = Alignment.TopStart,
        ) {
            MessageRenderer.renderSticker(sticker, 84)
        }
        Icon(
            imageVector = BlockedIcon.get(),
            contentDescription = "Bloqueado",
            modifier = Modifier.size(26.dp),
            tint = PaletteHolder.palette().textSecondary,
        )
    }
}

/**
 * Restart lambda of [messageInfoDialog]: runs it again with the same arguments when its recompose
 * scope is invalidated. [kind] is the case of the merged class that callers name; 1 is that dialog.
 */
class ChatActionWithArg(
    private val mensaje: Mensaje,
    private val sender: ChatSender,
    private val content: Function0<*>,
    private val changed: Int,
    private val kind: Int,
) : jg.p_2 {
    /**
     * Only kind 1 is handled; any other kind does nothing and still returns Unit. The stored
     * changed value is passed back with bit 0 set, through o2.y_2.G.
     */
    override fun invoke(composer: Any?, force: Any?): Any {
        when (kind) {
            1 -> messageInfoDialog(mensaje, sender, content, composer as o2.r_2, o2.y_2.G(changed or 1))
        }
        return Unit
    }
}
