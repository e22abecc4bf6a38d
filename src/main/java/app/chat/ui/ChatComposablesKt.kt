/*
 * Builds the chat screen's input bar, its message-action dialogs and sheets, a ledger entry card
 * and a suggestion pill, plus helpers that turn timestamps, durations, retention seconds and chat
 * counters into display values. Two calling styles sit side by side. One is ordinary @Composable
 * functions. The other takes the composer and a changed bit mask explicitly, folds per-argument
 * bits into a local mask, branches on composer.T, and ends by storing a lambda rebuilt from its
 * own arguments in the d field of whatever composer.u() returns. ShowFlowStep connects the two: it
 * takes the current ChatSheet step, renders the matching sheet and reshuffles its mask so each
 * child gets its own arguments' bits. User choices leave through ChatSender methods,
 * ChatScreenCallbacks or the caller's lambdas; top-level state is limited to mediaPlayer, the
 * lateinit slots and the lightbulb vector written into pd.a_2.a.
 */
@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import standin.compose.StateRef
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.galbelia.app.datos.Mensaje
import app.ledger.ui.formatearPesos
import app.support2.ca_2
import app.support2.sb_2
import app.support2.xa_2
import componentes.HojaDialogo as ModalConfirm
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import app.support2.IconComposables
import app.support2.DarkModeIcon
import app.actions.AppTaskCoroutine
import app.actions.StickerEngine
import android.content.Context
import app.ledger.ui.formatearMontoEditable
import app.ui.screens.ChatContentLambda
import app.ui.screens.ChatScreenLambda2
import app.ui.screens.ScreenContent
import app.ui.screens.ScreenContentLambda
import app.ui3.PaletteHolder
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.Miembro
import o2.ComposerImpl
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.SolidColor
import app.ui3.AppBottomSheet as ScreenSection
import app.ui3.appColors
import com.galbelia.app.datos.DatoRevisado
import com.galbelia.app.datos.InfoMensaje
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.HapticFeedbackConstants
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.SentimentSatisfiedAlt
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.IconButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.ContextCompat
import app.ui3.AppBottomSheet as ActionSheet
import app.ui3.appColors as chatColors
import app.chat.common.iconColor
import app.support2.ChatStore
import kotlinx.coroutines.delay
import kotlin.math.abs
import android.os.SystemClock
import app.ui.screens.PollOptionsContent
import com.galbelia.app.datos.ChatDetalle
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.chat.ChatSettings
import app.chat.ui.ChatThemeSheet as ChatTheme
import app.chat.AppHelpers
import app.chat.Sugerencia as Suggestion
import app.chat.LoanMessageParser
import app.ui3.UiComponents
import org.json.JSONObject
import java.time.Instant
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.toArgb
import componentes.Insignia as EstadoChip
import app.ui3.formatDate as formatearFecha
import app.ui3.formatDate as formatearFechaLimite
import comun.formatearHora
import app.ui3.appColors as paleta
import app.ledger.ui.peligro
import app.ledger.ui.secundario
import app.ledger.ui.formatearPesos as formatearMonto
import app.support2.fa_2
import app.support2.x7_2
import util.sesionActual
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import com.galbelia.app.datos.CuentaChat
import app.support2.CallAnswerIcon
import app.support2.CancelIcon
import icons.KeyIcon
import app.support2.SendMoneyIcon
import app.support2.VideoIcon
import app.chat.KeyAction
import app.ui3.DateFormats
import app.ui3.ItemComposables
import chat.showEmojiStickerPicker
import app.chat.ui.ChatViewModel as ChatSender

/**
 * Reads the holder's current value without writing it; readMensajeState below has the same body.
 */
fun readMensaje(state: MutableState<Mensaje?>): Mensaje? = state.value

fun readMensajeState(state: MutableState<Mensaje?>): Mensaje? = state.value

/**
 * Opens a full-screen dialog for adjusting and captioning one image before sending. All editing
 * state lives in remembered holders created here and handed to ImagePreviewEditor together with
 * onDismiss and onSend unchanged. None of the remember calls has a key, so when imageUri changes
 * only the bitmaps are reloaded by the effect below; scale, offsets, crop shape, caption, sending
 * flag and aspect ratio carry over from the previous image.
 */
@Composable
fun showImagePreview(
    imageUri: Uri,
    onDismiss: () -> Unit,
    onSend: (Uri) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // cargarImagen receives imagen, imagenOriginal and error together; all three start null, so
    // until it writes them the editor sees neither an image nor an error.
    val imagen = remember { mutableStateOf<Bitmap?>(null) }
    val imagenOriginal = remember { mutableStateOf<Bitmap?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Scale 1 with both offsets at 0 is the starting view: unzoomed and not shifted.
    val escala = remember { mutableFloatStateOf(1.0f) }
    val desplazamientoX = remember { mutableFloatStateOf(0.0f) }
    val desplazamientoY = remember { mutableFloatStateOf(0.0f) }
    // The crop shape is stored as a string key starting at "cuadrado", cropping starts switched
    // on, and the aspect ratio below starts at 1.
    val formaRecorte = remember { mutableStateOf("cuadrado") }
    val recorteActivo = remember { mutableStateOf(true) }
    val comentario = remember { mutableStateOf("") }
    val enviando = remember { mutableStateOf(false) }
    val proporcion = remember { mutableFloatStateOf(1.0f) }

    // Reloads the image whenever the uri changes
    LaunchedEffect(imageUri) {
        cargarImagen(context, imageUri, imagen, imagenOriginal, error)
    }
    // usePlatformDefaultWidth = false lets the dialog take the full window width instead of the
    // platform dialog width, and decorFitsSystemWindows = false lets its content extend under the
    // system bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        ImagePreviewEditor(
            onDismiss,
            imagen,
            imagenOriginal,
            error,
            formaRecorte,
            recorteActivo,
            escala,
            desplazamientoX,
            desplazamientoY,
            proporcion,
            comentario,
            scope,
            context,
            onSend,
            enviando
        )
    }
}

/**
 * Confirms deleting one message with two choices that differ only in the boolean passed to
 * ChatSender.deleteMessage: false for the "for me" button, true for the "for everyone" one. Each
 * button calls onDismiss right after deleteMessage, so the dialog closes once the request is
 * issued; dismissing any other way deletes nothing.
 */
@Composable
fun confirmDeleteMessage(
    mensaje: Mensaje,
    chatSender: ChatSender,
    onDismiss: () -> Unit
) {
    ModalConfirm(
        onDismiss = onDismiss,
        titulo = "Eliminar mensaje",
        content = {
            Text(text = "\u00bfEliminar este mensaje?")
            TextButton(onClick = {
                chatSender.deleteMessage(mensaje, false)
                onDismiss()
            }) {
                Text(text = "Eliminar para m\u00ed")
            }
            TextButton(onClick = {
                chatSender.deleteMessage(mensaje, true)
                onDismiss()
            }) {
                Text(text = "Eliminar para todos")
            }
        }
    )
}

/**
 * Keeps the poll being written in four remembered holders that PollForm edits in place. On send,
 * only the non-blank options reach crearEncuesta together with the question text and both flags,
 * and then the dialog closes; cancel only dismisses. Example: options "Sí", "" and "No" are sent
 * as a two-element list.
 */
@Composable
fun createPollDialog(
    chatSender: ChatSender,
    onDismiss: () -> Unit
) {
    val pregunta = remember { mutableStateOf("") }
    // Starts with two empty entries; leaving any of them empty is harmless because blank options
    // are filtered out on send.
    val opciones = remember { mutableStateListOf("", "") }
    val permitirMultiples = remember { mutableStateOf(false) }
    val noSePuedeCambiar = remember { mutableStateOf(false) }
    ModalConfirm(
        onDismiss = onDismiss,
        titulo = "Crear encuesta",
        content = {
            PollForm(
                pregunta = pregunta,
                opciones = opciones,
                permitirMultiples = permitirMultiples,
                noSePuedeCambiar = noSePuedeCambiar,
                enviar = {
                    chatSender.crearEncuesta(
                        pregunta.value,
                        opciones.filter { it.isNotBlank() },
                        permitirMultiples.value,
                        noSePuedeCambiar.value
                    )
                    onDismiss()
                },
                cancelar = onDismiss
            )
        }
    )
}

/**
 * Top-level mutable reference that starts as null, so a single player slot is shared by every
 * caller in the process.
 */
var mediaPlayer: MediaPlayer? = null

/**
 * This and the five vals below are empty composable lambdas that emit nothing, usable wherever a
 * content slot must be passed but nothing should be drawn.
 */
val leadingContent: @Composable () -> Unit = {}

val trailingContent: @Composable () -> Unit = {}

val headerContent: @Composable () -> Unit = {}

val footerContent: @Composable () -> Unit = {}

val titleContent: @Composable () -> Unit = {}

val bodyContent: @Composable () -> Unit = {}

/**
 * These four slots are lateinit: reading any of them before it has been assigned throws
 * UninitializedPropertyAccessException.
 */
lateinit var ComposableSlotM: w2.c_2
lateinit var lambdaS: w2.c_2
lateinit var lambdaSlot29: w2.c_2
lateinit var lambdaSlot30: w2.c_2

/**
 * Draws a tip card on how to pay with the key: a column holding a header row with the lightbulb
 * icon and title, three numbered steps, and an "Entendido" label used as a button at the column's
 * end. It takes the composer explicitly; when composer.T returns false the whole body is replaced
 * by composer.W(). The column and the row are each opened by the same g0, then k or p0, then D
 * sequence, and each is matched by its own later q(true) call.
 */
fun PaymentTipSection(changed: Int, composer: ComposerImpl) {
    composer.e0(188546793)
    if (composer.T(changed and 1, changed != 0)) {
        // spacing (8) feeds the outer a_2.n call, the corner size that clips the button label and
        // the first padding argument of that label, so changing it moves all three together.
        val spacing = 8f
        val modifierCompanion = a3.n_2.P
        // Card background with rounded corners around the whole tip
        val modifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.a_2.b(
                kb.c7_2.b(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13),
                        1.0f
                    ),
                    z1.e_2.a(12f)
                ),
                h3.q_2.c(PaletteHolder.current().surface, 0.7f, 0.0f, 0.0f, 0.0f, 14),
                h3.h0_2.a
            ),
            10f
        )
        // spacingSmall (4) goes to the column's s1.i_2.g arrangement and is also the second
        // padding argument of the button label.
        val spacingSmall = 4f
        val columnPolicy = s1.q_2.a(s1.i_2.g(spacingSmall), a3.d_2.b0, composer, 6)
        val columnHash = java.lang.Long.hashCode(composer.T)
        val columnLocals = composer.l()
        val columnModifier = a3.a_2.c(modifier, composer)
        val constructor = z3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = z3.j_2.f
        o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
        val setLocals = z3.j_2.e
        o2.y_2.D(columnLocals, setLocals, composer)
        val setKeyHash = z3.j_2.g
        // The hash write runs when S is true or when Q() differs from columnHash; the row below
        // repeats the same test with rowHash and its own policy, locals and modifier.
        if (composer.S || composer.Q() != columnHash) {
            ga.c_2.s(columnHash, composer, columnHash, setKeyHash)
        }
        val setModifier = z3.j_2.d
        o2.y_2.D(columnModifier, setModifier, composer)
        // Header row: icon and title
        val rowAlignment = a3.d_2.Z
        val rowPolicy = s1.c1_2.a(s1.i_2.a, rowAlignment, composer, 48)
        val rowHash = java.lang.Long.hashCode(composer.T)
        val rowLocals = composer.l()
        val rowModifier = a3.a_2.c(modifierCompanion, composer)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        o2.y_2.D(rowPolicy, setMeasurePolicy, composer)
        o2.y_2.D(rowLocals, setLocals, composer)
        if (composer.S || composer.Q() != rowHash) {
            ga.c_2.s(rowHash, composer, rowHash, setKeyHash)
        }
        o2.y_2.D(rowModifier, setModifier, composer)
        // The lightbulb icon is built once and cached
        var lightbulb = pd.a_2.a
        if (lightbulb == null) {
            val builder = n3.e_2("Filled.Lightbulb", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = n3.h0_2.a
            val fill = h3.n0_2(h3.q_2.b)
            val path = a2.k1_2.e(9.0f, 21.0f)
            path.k(0.0f, 0.5f, 0.4f, 1.0f, 1.0f, 1.0f)
            path.p(4.0f)
            path.k(0.6f, 0.0f, 1.0f, -0.5f, 1.0f, -1.0f)
            path.x(-1.0f)
            path.q(9.0f, 20.0f)
            path.x(1.0f)
            path.h()
            path.s(12.0f, 2.0f)
            path.j(8.1f, 2.0f, 5.0f, 5.1f, 5.0f, 9.0f)
            path.k(0.0f, 2.4f, 1.2f, 4.5f, 3.0f, 5.7f)
            path.q(8.0f, 17.0f)
            path.k(0.0f, 0.5f, 0.4f, 1.0f, 1.0f, 1.0f)
            path.p(6.0f)
            path.k(0.6f, 0.0f, 1.0f, -0.5f, 1.0f, -1.0f)
            path.x(-2.3f)
            path.k(1.8f, -1.3f, 3.0f, -3.4f, 3.0f, -5.7f)
            path.k(0.0f, -3.9f, -3.1f, -7.0f, -7.0f, -7.0f)
            path.h()
            n3.e_2.a(builder, path.P, 0, fill)
            // The finished vector is written to pd.a_2.a, so every later instance of this card
            // finds it non-null and skips all the path calls above.
            lightbulb = builder.b()
            pd.a_2.a = lightbulb
        }
        val tint = PaletteHolder.current().accent
        k2.m4_2.b(lightbulb, null, androidx.compose.foundation.layout.c_2.m(modifierCompanion, 16f), tint, composer, 432, 0)
        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifierCompanion, 6f), composer)
        k2.ba_2.b("Así se paga con la llave", null, 0L, 0L, null, n4.k_2.T, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.j(k2.ia_2.a) as k2.ha_2).m, composer, 196614, 0, 65502)
        composer.q(true)
        composer.c0(-323006698)
        // The three steps are fixed literals rendered in list order, each as its own text in
        // textSecondary with style l read from composer.j(k2.ia_2.a); c0 and q(false) bracket the
        // loop.
        for (line in kb.w8.i("1. Toque «Copiar y abrir mi banco».", "2. En su banco, pague con Bre-B pegando la llave. Revise que salga el nombre correcto.", "3. Vuelva aquí y toque «Ya pagué»: le avisamos para que confirme.") as List<String>) {
            val style = (composer.j(k2.ia_2.a) as k2.ha_2).l
            k2.ba_2.b(line, null, PaletteHolder.current().textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
        }
        composer.q(false)
        val primary = PaletteHolder.current().primary
        val weight = n4.k_2.T
        val buttonStyle = (composer.j(k2.ia_2.a) as k2.ha_2).m
        val endAlignment = a3.d_2.d0
        // The label is aligned to the end of the column and clipped to corners of size spacing
        // before a_2.f receives the onClick lambda.
        val clipped = kb.c7_2.b(with(s1.s_2.a) { Modifier.align(endAlignment) }, z1.e_2.a(spacing))
        // The click lambda b9.a_2(10) is created only when Q() returns the o2.l_2.a sentinel and
        // is then passed to m0; otherwise the object Q() returned is used as onClick.
        var onClick = composer.Q()
        if (onClick == o2.l_2.a) {
            onClick = b9.a_2(10)
            composer.m0(onClick)
        }
        k2.ba_2.b("Entendido",
            androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(clipped, false, null, null,
                onClick as Function0<Unit>, 7), spacing, spacingSmall), primary, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0,
            buttonStyle, composer, 196614, 0, 65496)
        composer.q(true)
    } else { composer.W() }
    val scope = composer.u()
    // When u() returns an object, its d field gets a ChatMenuAction built from the caller's
    // changed value rather than from any local mask.
    if (scope != null) scope.d = ChatMenuAction(changed)
}

/**
 * Shows a bottom sheet for sharing the user's verified payment key. Four holders are created when
 * the slot reads return the sentinel: the key text, an empty name, a null value and a false flag.
 * All four, plus content, onCopy and onPaid, go into the ChatScreenLambda2 that fills the sheet,
 * and onCopy is also the sheet's first argument.
 */
fun ShareKeyDialog(key: String?, onCopy: Function0<Unit>, onPaid: Function0<Unit>, content: Function3<Any, ComposerImpl, Int, Unit>, composer: ComposerImpl, changed: Int) {
    composer.e0(2145046182)
    // key adds 4 or 2, onPaid 256 or 128 and content 2048 or 1024. The test below masks with 0x493
    // and compares with 1170, which is 2 + 16 + 128 + 1024. Example: changed = 16 with all three
    // checks false gives flags = 1170, so the comparison is false; if onPaid adds 256 instead, the
    // masked value is 1042 and the comparison is true.
    val flags = changed or (if (composer.f(key)) 4 else 2) or (if (composer.h(onPaid)) 256 else 128) or (if (composer.h(content)) 2048 else 1024)
    if (composer.T(flags and 1, (flags and 0x493) != 1170)) {
        val initial = composer.Q()
        val a1 = o2.l_2.a
        var keyState = initial
        // The key is copied into the holder only in the branch where Q() returned the sentinel,
        // with null becoming an empty string; a different key passed later does not overwrite it.
        if (keyState == a1) { keyState = o2.y_2.y(if (key == null) "" else key); composer.m0(keyState) }
        val keyCell = keyState as MutableState<String>
        var nameState = composer.Q()
        if (nameState == a1) { nameState = o2.y_2.y(""); composer.m0(nameState) }
        val nameCell = nameState as MutableState<String>
        var nullState = composer.Q()
        if (nullState == a1) { nullState = o2.y_2.y(null); composer.m0(nullState) }
        val nullCell = nullState as MutableState<Any?>
        var flagState = composer.Q()
        if (flagState == a1) { flagState = o2.y_2.y(false); composer.m0(flagState) }
        val flagCell = flagState as MutableState<Boolean>
        UiComponents.showBottomSheet(onCopy, "Compartir mi llave Bre-B", "Se envia su llave verificada para que le paguen desde cualquier banco", false, w2.i_2.d(1433450979, ChatScreenLambda2(content, onCopy, onPaid, keyCell, nameCell, nullCell, flagCell, 3), composer), composer, 25014, 8)
    } else { composer.W() }
    val scope = composer.u()
    // ScreenContentLambda is built from the original arguments and the incoming changed value, not
    // from flags.
    if (scope != null) scope.d = ScreenContentLambda(key, onCopy, onPaid, content, changed)
}

/**
 * Asks whether a payment went through, naming the other person by the first word of name. One
 * Boolean holder starts false. The title is "¿Pudo pagar?" while it is false and "No pague" once
 * the content lambda sets it true, because the value is read on each composition. onConfirm is the
 * sheet's first argument; ChatContentLambda receives onDismiss, onConfirm, the holder, detail and
 * the shown name.
 */
fun PaymentConfirmDialog(name: String, detail: String, onConfirm: Function0<Unit>, onDismiss: Function0<Unit>, composer: ComposerImpl, changed: Int) {
    composer.e0(1708748683)
    val flags = changed or (if (composer.f(name)) 4 else 2) or (if (composer.f(detail)) 32 else 16) or (if (composer.h(onDismiss)) 2048 else 1024)
    if (composer.T(flags and 1, (flags and 0x493) != 1170)) {
        val initial = composer.Q()
        var flagState = initial
        if (flagState == o2.l_2.a) { flagState = o2.y_2.y(false); composer.m0(flagState) }
        val flagCell = flagState as MutableState<Boolean>
        val first = rg.p_2.T(name, ' ')
        // E decides whether first is replaced by the fixed phrase "la otra persona";
        // ConfirmPaidDialog uses the same two calls.
        val shown = if (rg.p_2.E(first)) "la otra persona" else first
        UiComponents.showBottomSheet(onConfirm, if (flagCell.value as Boolean) "No pague" else "¿Pudo pagar?", null, false, w2.i_2.d(-908362834, ChatContentLambda(onDismiss, onConfirm, flagCell, detail, shown), composer), composer, 24582, 12)
    } else { composer.W() }
    val scope = composer.u()
    if (scope != null) scope.d = ScreenContentLambda(name, detail, onConfirm, onDismiss, changed)
}

/**
 * Lets the user report that they paid. PaymentDetails is derived from the message and rebuilt when
 * composer.f(mensaje.uuid) returns true or the slot holds the sentinel. The editable amount text,
 * seeded from that details object, and the true flag, null holder and false flag are created only
 * in their sentinel branches. So the amount text keeps its first value even if a later message
 * brings different details.
 */
fun ConfirmPaidDialog(mensaje: Mensaje, name: String, flag: Boolean, onDismiss: Function0<Unit>, onConfirm: Function3<Any, Any, Any, Unit>, composer: ComposerImpl, changed: Int) {
    composer.e0(150815207)
    // Bits: mensaje 4 or 2, name 32 or 16, flag 256 or 128, onConfirm 16384 or 8192. The test
    // masks with 0x2493 and compares with 9362 = 2 + 16 + 128 + 1024 + 8192. Example: changed =
    // 1024 with every check false gives exactly 9362, so the comparison is false.
    val flags = changed or (if (composer.h(mensaje)) 4 else 2) or (if (composer.f(name)) 32 else 16) or (if (composer.g(flag)) 256 else 128) or (if (composer.h(onConfirm)) 16384 else 8192)
    if (composer.T(flags and 1, (flags and 0x2493) != 9362)) {
        val changedUuid = composer.f(mensaje.uuid)
        val initial = composer.Q()
        val a1 = o2.l_2.a
        var details = initial
        if (changedUuid || initial == a1) { details = PaymentDetails(mensaje); composer.m0(details) }
        val detailsValue = details as PaymentDetails
        var monto = composer.Q()
        // formatearMontoEditable may return null, which becomes an empty amount field.
        if (monto == a1) { val formatted = formatearMontoEditable(detailsValue.monto); monto = o2.y_2.y(formatted ?: ""); composer.m0(monto) }
        val montoCell = monto as MutableState<String>
        var trueState = composer.Q()
        if (trueState == a1) { trueState = o2.y_2.y(true); composer.m0(trueState) }
        val trueCell = trueState as MutableState<Boolean>
        var nullState = composer.Q()
        if (nullState == a1) { nullState = o2.y_2.y(null); composer.m0(nullState) }
        val nullCell = nullState as MutableState<Any?>
        var falseState = composer.Q()
        if (falseState == a1) { falseState = o2.y_2.y(false); composer.m0(falseState) }
        val falseCell = falseState as MutableState<Boolean>
        val first = rg.p_2.T(name, ' ')
        val shown = if (rg.p_2.E(first)) "la otra persona" else first
        UiComponents.showBottomSheet(onDismiss, "Ya pagué", o4.n_2.i("Le avisamos a ", shown, " para que revise su banco y confirme"), false, w2.i_2.d(1084151908, CuadernoContent(flag, onConfirm, onDismiss, montoCell, trueCell, shown, nullCell, falseCell), composer), composer, 24630, 8)
    } else { composer.W() }
    val scope = composer.u()
    if (scope != null) scope.d = WebLinkConfirmContent(mensaje, name, flag, onDismiss, onConfirm, changed)
}

/**
 * Renders the sheet named by the current step, or nothing when step is null. Each branch brackets
 * its call with c0 and q(false). Steps that carry data pass their message along, and the mask is
 * reshuffled so each child's parameter slots receive the bits of the matching arguments here. A
 * step type not listed falls into else, which calls a7.e_2.a() and returns before the restart
 * lambda is stored.
 */
fun ShowFlowStep(
    step: ChatSheet?, onDismiss: Function0<Unit>, sender: ChatSender, chatName: String, info: ChatInfo?,
    members: List<Miembro>, onDelete: (Mensaje) -> Unit, onSelect: (Mensaje) -> Unit, onAttach: Function0<Unit>,
    onForward: (String) -> Unit, onSearch: (ChatSheet?) -> Unit, onClose: ((AccountDraft?) -> Unit)?,
    composer: ComposerImpl, changed: Int
) {
    composer.e0(-1377989966)
    // Change flags: one bit pair per parameter, used to skip recomposition
    var flags: Int
    // Argument i owns the three bits starting at bit 3i+1, so step uses 0xE, onDismiss 0x70,
    // sender 0x380 and so on; a group is computed here only if the caller left it zero. For step,
    // bit 8 of changed selects h instead of f for the check.
    if ((changed and 6) == 0) {
        flags = (if ((changed and 8) == 0) composer.f(step) else composer.h(step)).let { if (it) 4 else 2 } or changed
    } else flags = changed
    if ((changed and 0x30) == 0) flags = flags or (if (composer.h(onDismiss)) 32 else 16)
    if ((changed and 0x180) == 0) flags = flags or (if (composer.h(sender)) 256 else 128)
    if ((changed and 0xC00) == 0) flags = flags or (if (composer.f(chatName)) 2048 else 1024)
    if ((changed and 0x6000) == 0) flags = flags or (if (composer.f(info)) 16384 else 8192)
    if ((changed and 0x30000) == 0) flags = flags or (if (composer.h(members)) 131072 else 65536)
    if ((changed and 0x180000) == 0) flags = flags or (if (composer.h(onDelete)) 1048576 else 524288)
    if ((0xC00000 and changed) == 0) flags = flags or (if (composer.h(onSelect)) 8388608 else 4194304)
    if ((0x6000000 and changed) == 0) flags = flags or (if (composer.h(onAttach)) 67108864 else 33554432)
    if ((changed and 0x30000000) == 0) flags = flags or (if (composer.h(onForward)) 536870912 else 268435456)
    // onClose is checked into a separate word: 6 plus 32 or 16. Because 0x13 keeps bits 0, 1 and
    // 4, extra and 0x13 is 18 when the check adds 16 and 2 when it adds 32, so a true check alone
    // makes the condition below true.
    val extra = 6 or (if (composer.h(onClose)) 32 else 16)
    if (composer.T(flags and 1, (0x12492493 and flags) != 0x12492492 || (extra and 0x13) != 18)) {
        when (step) {
            null -> { composer.c0(-401142066); composer.q(false) }
            is MensajeMenu -> {
                composer.c0(-1398412324)
                val mensaje = step.mensaje
                // Worked remap for messageOptions: onDelete's bits 19–21 shift down 9 to 10–12,
                // the slot of its fourth argument, and onSelect's 22–24 go to 13–15. sender moves
                // from 7–9 to 4–6 and onDismiss from 4–6 to 7–9 because the two swap places.
                // onClose's bits in extra move up 15 to 19–21, and onSearch's slot gets the
                // constant 0x30000.
                val shift = flags shr 9
                messageOptions(
                    mensaje, sender, onDismiss, onDelete, onSelect, onSearch, onClose, composer,
                    (shift and 0x1C00) or ((flags shr 3 and 0x70) or (flags shl 3 and 0x380)) or (shift and 0xE000) or 0x30000 or (extra shl 15 and 0x380000)
                )
                composer.q(false)
            }
            is MensajeInfo -> { composer.c0(-1398409065); messageInfoDialog(step.mensaje, sender, onDismiss, composer, (flags shl 3 and 0x380) or (flags shr 3 and 0x70)); composer.q(false) }
            is Votos -> { composer.c0(-1398406931); showPollVotes(step.m, onDismiss, composer, flags and 0x70); composer.q(false) }
            is Reaccion -> { composer.c0(-1398404938); callComposable(composer) { showReactions(step.message, sender, onDismiss) }; composer.q(false) }
            is ForwardMessage -> { composer.c0(-1398402732); callComposable(composer) { showForwardMessage(step.message, sender, onDismiss) }; composer.q(false) }
            is EmptyMarker -> { composer.c0(-1398400692); callComposable(composer) { createPollDialog(sender, onDismiss) }; composer.q(false) }
            ShareContact -> { composer.c0(-1398398900); callComposable(composer) { ShareContactSheet(sender, onDismiss) }; composer.q(false) }
            RequestMoney -> {
                composer.c0(-1398396932)
                // First member that is not the current user
                val other = members.firstOrNull { it.soyYo != true }
                // other is null when the list is empty or holds only the current user; the group
                // flag is false when info is null. Both go to RequestMoneyDialog with chatName,
                // onForward and onDismiss.
                callComposable(composer) { RequestMoneyDialog(other, info?.tipo == "grupo", chatName, onForward, onDismiss) }
                composer.q(false)
            }
            // For showDisappearingMessages(info, sender, onDismiss): info's bits 13–15 shift down
            // 12 to 1–3, sender's 7–9 down 3 to 4–6, and onDismiss's 4–6 up 3 to 7–9.
            TemporaryMessages -> { composer.c0(-1398392588); showDisappearingMessages(info, sender, onDismiss, composer, (flags shl 3 and 0x380) or ((flags shr 12 and 0xE) or (flags shr 3 and 0x70))); composer.q(false) }
            // Here the mask is the first argument: onDismiss's bits stay at 4–6 and chatName's
            // 10–12 shift down 9 to 1–3. The notification-tone branch below passes the same value.
            ChatTheme -> { composer.c0(-1398390642); showChatTheme((flags and 0x70) or (flags shr 9 and 0xE), chatName, onDismiss, composer); composer.q(false) }
            NotificationTone -> { composer.c0(-1398388918); showNotificationTone((flags and 0x70) or (flags shr 9 and 0xE), chatName, onDismiss, composer); composer.q(false) }
            is Eliminar -> { composer.c0(-1398387084); callComposable(composer) { confirmDeleteMessage(step.m, sender, onDismiss) }; composer.q(false) }
            ChatHeader -> {
                composer.c0(-1398385005)
                // For chatHeader(chatName, info, sender, onDismiss, onAttach, onForward,
                // onSearch): chatName and info move from bits 10–15 down 9 into 1–6, sender stays
                // at 7–9, onDismiss moves up 6 to 10–12, onAttach and onForward drop 12 into
                // 13–18, and onSearch's slot gets 0x180000.
                val shifted = flags shr 12
                chatHeader(
                    chatName, info, sender, onDismiss, onAttach, onForward, onSearch, composer,
                    (shifted and 0x70000) or ((flags shr 9 and 0x7E) or (flags and 0x380) or (flags shl 6 and 0x1C00) or (shifted and 0xE000)) or 0x180000
                )
                composer.q(false)
            }
            else -> {
                composer.c0(-1398413364)
                composer.q(false)
                // Reached only for a step subtype that no branch names; the return skips the
                // restart-lambda assignment at the end.
                a7.e_2.a()
                return
            }
        }
    } else { composer.W() }
    val scope = composer.u()
    if (scope != null) scope.d = ChatScreenLambda(step, onDismiss, sender, chatName, info, members, onDelete, onSelect, onAttach, onForward, onSearch, onClose, changed)
}

/**
 * Runs a readable composable from the composer-passing form of the functions above: a composable
 * lambda is compiled to invoke(Composer, Int), so it is called with the real composer.
 */
@Suppress("UNCHECKED_CAST")
private fun callComposable(composer: o2.r_2, content: @Composable () -> Unit) {
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer.delegate, 0)
}

/**
 * Shows who reacted to a message. The info is fetched through ChatSender.getMessageInfo once per
 * uuid; until it arrives, or if it comes back null, the list is empty. The info holder and a
 * selection that starts null are both passed to ReactionList.
 */
@Composable
fun showReactions(mensaje: Mensaje, chatSender: ChatSender, onDone: () -> Unit) {
    val info = remember { mutableStateOf<InfoMensaje?>(null) }
    LaunchedEffect(mensaje.uuid) {
        info.value = chatSender.getMessageInfo(mensaje.uuid)
    }
    val reacciones = info.value?.reacciones ?: emptyList()
    val selected = remember { mutableStateOf<String?>(null) }
    ScreenSection(onDone, "Reacciones") {
        ReactionList(reacciones, chatSender, mensaje, onDone, selected, info)
    }
}

// Formats a duration in milliseconds as m:ss
fun formatDuration(millis: Int): String {
    // Integer division drops the sub-second part, negative input is clamped to zero, and minutes
    // are not capped at 59. Example: 125900 ms gives 125 s and "2:05"; 3,600,000 ms gives "60:00".
    var seconds = millis / 1000
    if (seconds < 0) {
        seconds = 0
    }
    return "%d:%02d".format(seconds / 60, seconds % 60)
}

/**
 * Chooses chats to forward a message to. Because the effect key never changes, loadForwardTargets
 * fills the candidate list only once, when the composable first enters. Selected targets start
 * empty and the query blank. The sheet subtitle is messagePreview of the message, and ForwardList
 * gets all holders plus the sender and onDone.
 */
@Composable
fun showForwardMessage(mensaje: Mensaje, chatSender: ChatSender, onDone: () -> Unit) {
    val chats = remember { mutableStateListOf<String>() }
    val targets = remember { mutableStateListOf<String>() }
    val query = remember { mutableStateOf("") }
    LaunchedEffect(Unit) {
        loadForwardTargets(chats)
    }

    ScreenSection(onDone, "Reenviar a...", messagePreview(mensaje)) {
        ForwardList(targets, chatSender, mensaje, onDone, query, chats)
    }
}

@Composable
fun showMatchWarnings(revisiones: List<DatoRevisado>, chatTitle: String) {
    // Only the first word of the chat title is used to name the sender
    val nombre = chatTitle.substringBefore(' ')
    val refNombre = if (nombre.isBlank()) "quien escribió" else nombre
    // A mismatch always wins: the matched branch is reached only when no entry has "no_coincide".
    // Entries with any other resultado are ignored, and with neither kind present nothing is
    // drawn.
    val dispares = revisiones.filter { it.resultado == "no_coincide" }
    val alFrente = revisiones.filter { it.resultado == "coincide" }
    when {
        dispares.isNotEmpty() -> {
            Row(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .widthIn(max = 290.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(appColors().warning.copy(alpha = 0.14f))
                    .padding(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    Icons.Default.Warning,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = appColors().warning
                )
                Spacer(Modifier.width(6.dp))
                // Example: two mismatches of tipo A and B produce "Ojo: A, B no son de …"; a null
                // tipo shows as an empty name in that list.
                val que = if (dispares.size == 1) " no es" else " no son"
                Text(
                    text = "Ojo: " + dispares.joinToString(", ") { it.tipo.orEmpty() } + que + " de " + refNombre +
                        " en GalbeLia. Antes de pagar, llame a " + refNombre +
                        " y confirme. Así empiezan muchas estafas.",
                    color = appColors().textPrimary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        alFrente.isNotEmpty() -> {
            // A single matched entry with verificado true is enough to add the identity suffix to
            // the text.
            val verificado = alFrente.any { it.verificado == true }
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = appColors().accent
                )
                Spacer(Modifier.width(4.dp))
                val extra = if (verificado) " (identidad verificada)" else ""
                val texto = if (alFrente.size == 1) {
                    "Ese dato es de $refNombre$extra"
                } else {
                    "Esos datos son de $refNombre$extra"
                }
                Text(
                    text = texto,
                    color = appColors().textSecondary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

@Composable
fun showDateHeader(iso: String) {
    // An unparseable timestamp draws no header at all.
    val fecha = parseIsoDate(iso) ?: return
    val zone = ZoneId.systemDefault()
    val hoy = LocalDate.now(zone)
    // Branches are tested top down: today, yesterday, fewer than seven days back as a capitalised
    // Spanish weekday, the same year as day and month, otherwise with the year. DAYS.between is
    // negative for a date after today, so such a date also lands in the weekday branch. Example: a
    // date five days ago shows its weekday name with an upper-case first letter.
    val texto = when {
        fecha == hoy -> "Hoy"
        fecha == hoy.minusDays(1) -> "Ayer"
        ChronoUnit.DAYS.between(fecha, hoy) < 7 ->
            fecha.format(DateTimeFormatter.ofPattern("EEEE", Locale("es")))
                .replaceFirstChar { it.uppercase(Locale.ROOT) }
        fecha.year == hoy.year ->
            fecha.format(DateTimeFormatter.ofPattern("d 'de' MMMM", Locale("es")))
        else ->
            fecha.format(DateTimeFormatter.ofPattern("d 'de' MMMM 'de' yyyy", Locale("es")))
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = texto,
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(appColors().surfaceAlt.copy(alpha = 0.92f))
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = appColors().textSecondary,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Composes the chat input area. Mention suggestions come first, then a reply or edit banner, then
 * either the text row with emoji, attach and camera buttons or a recording bar, and a trailing
 * button that sends text or records voice. Text lives locally in textState; value only seeds it on
 * first composition, and edits arrive through the editing effect. Outgoing content leaves through
 * callbacks, and the emoji panel, image preview dialog and share sheet each show only while their
 * own state is set.
 */
@Composable
fun ChatInput(
    value: String,
    replyTo: Mensaje?,
    onReplyCancel: () -> Unit,
    editingTo: Mensaje?,
    onEditCancel: () -> Unit,
    members: List<Miembro>,
    enabled: Boolean,
    callbacks: ChatScreenCallbacks,
) {
    val context = LocalContext.current
    val view = LocalView.current
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // This remember has no key, so a later change to value does not reset the field; the cursor
    // starts at the end of the seeded text.
    var textState by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // Display name -> member for the mentions inserted into the text
    val mentions = remember { LinkedHashMap<String, Miembro>() }
    var showEmojis by remember { mutableStateOf(false) }
    // The share flag keeps an explicit holder because the holder itself, not only its value, is
    // handed to ActionMenuLambda.
    val shareState = remember { mutableStateOf(false) }
    var showShare by shareState
    var pendingPhotoUri by remember { mutableStateOf<Uri?>(null) }

    // When a message enters edit mode its content replaces the text with the cursor at the end.
    // When editingTo returns to null this effect changes nothing, so clearing happens in the
    // cancel button and after sending.
    LaunchedEffect(editingTo?.uuid) {
        if (editingTo != null) {
            val text = editingTo.contenido.orEmpty()
            textState = TextFieldValue(text, TextRange(text.length))
        }
    }
    // Runs on every text change, whether typed or set by code such as an inserted mention or
    // emoji, and reports it only when not editing.
    LaunchedEffect(textState.text) {
        if (editingTo == null) {
            callbacks.onTyping(textState.text)
        }
    }

    val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) callbacks.sendDocument(uri)
    }
    val audioLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) callbacks.sendAudio(uri)
    }
    val videoPickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) callbacks.sendVideo(uri)
    }
    // Gallery picks are not sent directly: the uri goes to pendingPhotoUri, which opens the
    // preview dialog at the end of this function.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) pendingPhotoUri = uri
    }
    // One holder serves both photo and video capture, and both result callbacks read it, so it
    // holds whichever uri was written last.
    val captureState = remember { mutableStateOf<Uri?>(null) }
    var capturedImageUri by captureState
    // A successful photo is sent straight away with an empty caption, without going through the
    // preview dialog.
    val takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        val uri = capturedImageUri
        if (ok && uri != null) callbacks.sendImage(uri, "")
    }
    val captureVideoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CaptureVideo()) { ok ->
        val uri = capturedImageUri
        if (ok && uri != null) callbacks.sendVideo(uri)
    }
    // On grant it inserts an empty image row into MediaStore and starts the photo capture with
    // that uri, the same steps the camera icon takes when permission is already held; a denial
    // does nothing.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            if (uri != null) {
                capturedImageUri = uri
                takePictureLauncher.launch(uri)
            }
        }
    }

    val recorder = remember { AudioRecorder() }
    var isRecording by remember { mutableStateOf(false) }
    var isLocked by remember { mutableStateOf(false) }
    var dragXPx by remember { mutableStateOf(0f) }
    var recordStartedAt by remember { mutableStateOf(0L) }
    var voiceSeconds by remember { mutableIntStateOf(0) }
    // voiceLevel starts at 1 and is replaced with recorder.sampleAmplitude() every 100 ms while
    // recording; it only drives the pulse size.
    var voiceLevel by remember { mutableStateOf(1) }
    // The audio permission callback is empty, so after granting the user has to press the mic
    // again to start recording.
    val audioPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    val density = LocalDensity.current
    // Both thresholds are converted from dp with the current density; at density 2.0 that is 220
    // px to cancel and 140 px to lock.
    val dismissThresholdPx = with(density) { 110.dp.toPx() }
    val lockThresholdPx = with(density) { 70.dp.toPx() }

    // Keeps the timer and the level meter running while recording
    LaunchedEffect(isRecording) {
        // Each change of isRecording restarts this effect. While recording it stamps the start
        // time and polls every 100 ms; when recording stops it resets the lock and drag. The loop
        // also ends when the next change of the key cancels the effect.
        if (isRecording) {
            recordStartedAt = System.currentTimeMillis()
            while (isRecording) {
                // Whole seconds, truncated: after 2,950 ms this gives 2.
                voiceSeconds = ((System.currentTimeMillis() - recordStartedAt) / 1000).toInt()
                voiceLevel = recorder.sampleAmplitude()
                delay(100)
            }
        } else {
            isLocked = false
            dragXPx = 0f
        }
    }
    // When the input leaves composition, the recorder's discard is called whatever state the
    // recording is in.
    DisposableEffect(Unit) {
        onDispose { recorder.discard() }
    }

    // Text typed after an "@" right before the cursor
    val mentionQuery = remember(textState) {
        val text = textState.text
        val beforeCursor = text.substring(0, textState.selection.start.coerceIn(0, textState.text.length))
        // The @ must be at the start of the text or follow whitespace, and up to 30 letters,
        // digits, _ or . may follow it up to the cursor. Examples: "hola @an" gives "an"; a bare
        // "@" gives "", which matches every member; "x@y" gives null because the @ follows a
        // letter.
        Regex("(?:^|\\s)@([\\p{L}0-9_.]{0,30})$").find(beforeCursor)?.groupValues?.get(1)
    }
    // The current user is excluded, both sides go through ChatStore.normalizeText before the
    // substring test, and at most six members are offered; a disabled input shows none.
    val mentionMembers: List<Miembro> = if (enabled && mentionQuery != null) {
        members.filter { it.soyYo != true }
            .filter {
                ChatStore.normalizeText(it.nombreMostrar)
                    .contains(ChatStore.normalizeText(mentionQuery), ignoreCase = false)
            }
            .take(6)
    } else {
        emptyList()
    }

    Column(Modifier.fillMaxWidth().background(chatColors().background)) {
        androidx.compose.animation.AnimatedVisibility(visible = mentionMembers.isNotEmpty()) {
            Column(Modifier.fillMaxWidth()) {
                mentionMembers.forEach { member ->
                    Text(
                        text = member.nombreMostrar,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Replaces the text from the last @ before the cursor up to the
                                // cursor with "@Name " and puts the cursor after the trailing
                                // space. Example: "hola @an" with the cursor at 8 gives start 5,
                                // so the text becomes "hola @Name " with the cursor at 11. With
                                // the cursor at 0 the search starts at -1, lastIndexOf returns -1
                                // and nothing changes.
                                val cursor = textState.selection.start
                                val start = textState.text.lastIndexOf('@', cursor - 1)
                                if (start >= 0) {
                                    val inserted = "@${member.nombreMostrar} "
                                    val newText = textState.text.replaceRange(start, cursor, inserted)
                                    mentions[member.nombreMostrar] = member
                                    textState = TextFieldValue(newText, TextRange(start + inserted.length))
                                }
                            }
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                    )
                }
            }
        }
        // When both are set, the edit target is shown and the reply target is not.
        val activeEditor = editingTo ?: replyTo
        androidx.compose.animation.AnimatedVisibility(visible = activeEditor != null) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = activeEditor?.contenido.orEmpty(),
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                )
                // Closing an edit also empties the field; closing a reply keeps whatever was
                // typed.
                IconButton(onClick = {
                    if (editingTo != null) {
                        textState = TextFieldValue("")
                        onEditCancel()
                    } else {
                        onReplyCancel()
                    }
                }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
        // IME padding is dropped while the emoji panel is shown, because the keyboard is hidden
        // then and the panel is placed below this row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 6.dp, vertical = 6.dp)
                .then(if (showEmojis) Modifier else Modifier.imePadding()),
            verticalAlignment = Alignment.Bottom,
        ) {
            if (isRecording) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 48.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(chatColors().fieldBackground)
                        .padding(horizontal = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Example: a level of 31 gives scale 1.4 and a level of 0 gives 0.8; the scale
                    // animates between samples.
                    val pulse by animateFloatAsState(0.8f + voiceLevel / 31f * 0.6f, label = "pulso")
                    Box(
                        Modifier
                            .size(10.dp)
                            .scale(pulse)
                            .clip(CircleShape)
                            .background(chatColors().danger)
                    )
                    Spacer(Modifier.width(10.dp))
                    Text("%d:%02d".format(voiceSeconds / 60, voiceSeconds % 60), fontWeight = FontWeight.Medium)
                    Spacer(Modifier.width(12.dp))
                    // After a lock, the two icons below end the recording. Before a lock only the
                    // slide hint shows, and the gesture on the mic button decides the outcome.
                    if (isLocked) {
                        Icon(
                            Icons.Default.Delete,
                            "Descartar",
                            Modifier.size(26.dp).clickable {
                                recorder.discard()
                                isRecording = false
                                isLocked = false
                                dragXPx = 0f
                                voiceSeconds = 0
                            },
                            tint = chatColors().danger,
                        )
                        Spacer(Modifier.weight(1f))
                        Icon(
                            Icons.AutoMirrored.Filled.Send,
                            "Detener y enviar",
                            Modifier.size(28.dp).clickable {
                                // Duration is measured from recordStartedAt, which the recording
                                // effect set; the voice note is sent only if stopRecording returns
                                // a file.
                                val file = recorder.stopRecording()
                                val duration = System.currentTimeMillis() - recordStartedAt
                                isRecording = false
                                isLocked = false
                                dragXPx = 0f
                                voiceSeconds = 0
                                if (file != null) callbacks.sendVoice(file, duration)
                            },
                            tint = chatColors().accent,
                        )
                    } else {
                        // The hint fades as the finger moves left: a 55 px drag with a 110 px
                        // threshold gives alpha 0.5, and it never drops below 0.2.
                        val alpha = (1f - abs(dragXPx) / dismissThresholdPx).coerceIn(0.2f, 1f)
                        Text(
                            "\u2039 Deslice para cancelar",
                            Modifier.weight(1f),
                            color = chatColors().secondaryText.copy(alpha = alpha),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            } else {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 48.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .background(chatColors().fieldBackground),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Icon(
                        imageVector = if (showEmojis) Icons.Filled.Keyboard else Icons.Filled.SentimentSatisfiedAlt,
                        contentDescription = if (showEmojis) "Teclado" else "Emojis y stickers",
                        modifier = Modifier.padding(12.dp).size(24.dp).clickable {
                            // The same tap toggles between keyboard and emoji panel: opening the
                            // panel first clears focus and hides the keyboard, and closing it
                            // shows the keyboard again.
                            if (showEmojis) {
                                keyboard?.show()
                            } else {
                                focusManager.clearFocus()
                                keyboard?.hide()
                            }
                            showEmojis = !showEmojis
                        },
                        tint = iconColor(),
                    )
                    BasicTextField(
                        value = textState,
                        onValueChange = { newValue -> textState = newValue },
                        modifier = Modifier.weight(1f).padding(vertical = 13.dp),
                        textStyle = MaterialTheme.typography.bodyLarge.copy(color = chatColors().text),
                        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
                        maxLines = 6,
                        cursorBrush = SolidColor(chatColors().accent),
                        decorationBox = { innerTextField ->
                            Box(contentAlignment = Alignment.CenterStart) {
                                innerTextField()
                            }
                        },
                    )
                    // Attach and camera show only while the field is blank and no edit is in
                    // progress; otherwise a 12 dp spacer keeps the end padding.
                    if (textState.text.isBlank() && editingTo == null) {
                        Icon(
                            Icons.Filled.AttachFile,
                            "Adjuntar",
                            Modifier.padding(horizontal = 6.dp, vertical = 12.dp).size(24.dp).clickable { showShare = true },
                            tint = iconColor(),
                        )
                        Icon(
                            Icons.Filled.PhotoCamera,
                            "Camara",
                            Modifier
                                .padding(start = 4.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                                .size(24.dp)
                                .clickable {
                                    // Without camera permission the request launcher runs, and
                                    // after a grant its callback repeats this insert-and-capture
                                    // path.
                                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                                        PackageManager.PERMISSION_GRANTED
                                    ) {
                                        val uri = context.contentResolver.insert(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            ContentValues(),
                                        )
                                        if (uri != null) {
                                            capturedImageUri = uri
                                            takePictureLauncher.launch(uri)
                                        }
                                    } else {
                                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                                    }
                                },
                            tint = iconColor(),
                        )
                    } else {
                        Spacer(Modifier.width(12.dp))
                    }
                }
            }
            Spacer(Modifier.width(6.dp))
            // In edit mode the send button stays even for blank text, so an edit is submitted with
            // whatever trimmed text remains.
            val showSend = textState.text.isNotBlank() || editingTo != null
            AnimatedContent(
                targetState = showSend,
                transitionSpec = { (fadeIn() + scaleIn()) togetherWith (fadeOut() + scaleOut()) },
                label = "boton",
            ) { send ->
                if (send) {
                    // Text is trimmed before either an edit or a send, and both paths then empty
                    // the mention map and the field.
                    IconButton(
                        onClick = {
                            val text = textState.text.trim()
                            if (editingTo != null) {
                                callbacks.editMessage(editingTo, text)
                            } else {
                                callbacks.sendText(text, mentions.values.toList())
                            }
                            mentions.clear()
                            textState = TextFieldValue("")
                        },
                        modifier = Modifier.size(48.dp),
                    ) {
                        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null, tint = chatColors().accent)
                    }
                } else {
                    // Hold to record; slide left to cancel, slide up to lock
                    Box(
                        modifier = Modifier.size(48.dp).pointerInput(Unit) {
                            // Each press runs this block once. Without record permission it
                            // requests it and ends the gesture without recording. Otherwise it
                            // vibrates, starts the recorder and follows that pointer: release
                            // sends, dragging left past the dismiss threshold discards, and
                            // dragging up past the lock threshold leaves recording running for the
                            // locked bar. Lock is tested before cancel on each event.
                            awaitEachGesture {
                                val down = awaitFirstDown()
                                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) !=
                                    PackageManager.PERMISSION_GRANTED
                                ) {
                                    audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                                    return@awaitEachGesture
                                }
                                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                                recorder.start(context)
                                isRecording = true
                                var cancelled = false
                                while (true) {
                                    val event = awaitPointerEvent()
                                    // If the original pointer disappears from an event, the loop
                                    // ends as if released, and the recording is stopped and sent.
                                    val change = event.changes.firstOrNull { it.id == down.id } ?: break
                                    if (!change.pressed) break
                                    val offset = change.position - down.position
                                    // Rightward movement is clamped to 0, so only leftward drag
                                    // counts toward cancelling.
                                    dragXPx = offset.x.coerceAtMost(0f)
                                    if (-offset.y > lockThresholdPx) {
                                        isLocked = true
                                        dragXPx = 0f
                                        break
                                    }
                                    if (-dragXPx > dismissThresholdPx) {
                                        cancelled = true
                                        break
                                    }
                                }
                                // A locked recording returns here with isRecording still true, so
                                // the timer keeps running until one of the locked-bar icons ends
                                // it.
                                if (isLocked) return@awaitEachGesture
                                if (cancelled) {
                                    recorder.discard()
                                } else {
                                    val file = recorder.stopRecording()
                                    if (file != null) {
                                        callbacks.sendVoice(file, System.currentTimeMillis() - recordStartedAt)
                                    }
                                }
                                isRecording = false
                                dragXPx = 0f
                                voiceSeconds = 0
                            }
                        },
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(Icons.Filled.Mic, contentDescription = null, tint = iconColor())
                    }
                }
            }
        }
        if (showEmojis) {
            // The picker callbacks, in order: insert an emoji over the selection, delete one
            // character, send a sticker, pick an image for the preview dialog, import a sticker
            // item.
            showEmojiStickerPicker(
                { emoji ->
                    val start = textState.selection.min
                    val end = textState.selection.max
                    val newText = textState.text.replaceRange(start, end, emoji)
                    // The cursor lands after the inserted text, counted in UTF-16 units, so a
                    // two-char emoji moves it by two.
                    textState = TextFieldValue(newText, TextRange(start + emoji.length))
                },
                {
                    val text = textState.text
                    if (text.isNotEmpty()) {
                        // Deletion removes the final code point and moves the cursor to the end,
                        // wherever the cursor was. A surrogate pair goes with one press; an emoji
                        // built from several code points needs several.
                        val newText = text.substring(0, text.offsetByCodePoints(text.length, -1))
                        textState = TextFieldValue(newText, TextRange(newText.length))
                    }
                },
                { sticker -> callbacks.sendSticker(sticker) },
                { galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                { item -> callbacks.importSticker(context, item) },
            )
        }
    }

    val previewUri = pendingPhotoUri
    // Dismissing clears pendingPhotoUri, which removes the dialog; sending passes the caption with
    // the same uri and then clears it too.
    if (previewUri != null) {
        showImagePreview(previewUri, { pendingPhotoUri = null }) { caption ->
            callbacks.sendImage(previewUri, caption)
            pendingPhotoUri = null
        }
    }

    if (showShare) {
        // The sheet draws the attachment menu's labelled cards, whose actions are the screen's own slots.
        ActionSheet({ showShare = false }, "Compartir") {
            // The share-flag and capture-uri holders are passed as references through StateRef
            // rather than as values, and galleryLauncher appears in two argument positions.
            ActionMenuLambda(
                h.i_2(galleryLauncher), context, h.i_2(cameraPermissionLauncher), h.i_2(takePictureLauncher),
                h.i_2(captureVideoLauncher), h.i_2(fileLauncher), h.i_2(audioLauncher), callbacks.withMenuCards(),
                h.i_2(galleryLauncher), StateRef(shareState), StateRef(captureState), 1,
            ).invoke(s1.s_2.a, o2.r_2.wrap(currentComposer), 0)
        }
    }
}

/**
 * Same lateinit rule as the slots above: reading any of these before assignment throws.
 */
lateinit var cameraLauncher: w2.c_2
lateinit var chatTypography: w2.c_2
lateinit var chatColors: w2.c_2
lateinit var lambdaSlot10: w2.c_2
lateinit var detailLoadState: w2.c_2

/**
 * Starts a photo or video capture into a new file uri. When the permission check returns anything
 * but 0, it asks for CAMERA and stops, leaving the capture to the permission callback. Otherwise
 * the uri from AppHelpers.camera_fileUri, with extension mp4 or jpg chosen by isVideo, is written
 * into captureUri before launching, so a result callback reading captureUri finds it set.
 */
fun launchCamera(
    context: Context,
    permissionLauncher: h.i_2,
    videoLauncher: h.i_2,
    photoLauncher: h.i_2,
    captureUri: o2.b1_2<Uri?>,
    isVideo: Boolean
) {
    if (kb.a0_2.c(context, "android.permission.CAMERA") != 0) {
        permissionLauncher.g("android.permission.CAMERA")
        return
    }
    val uri = AppHelpers.camera_fileUri(context, if (isVideo) "mp4" else "jpg").first as Uri
    captureUri.value = uri
    if (isVideo) {
        videoLauncher.g(uri)
        return
    }
    photoLauncher.g(uri)
}

/**
 * Shows the disappearing-messages sheet for the chat. The current timer is 0 when info or its
 * field is null. DisappearingTimerContent receives the edit permission, the view model, onDismiss
 * and those seconds.
 */
fun showDisappearingMessages(info: ChatInfo?, viewModel: ChatSender, onDismiss: () -> Unit, composer: o2.r_2, changed: Int) {
    composer.e0(389792059)
    var dirty = if ((changed and 6) == 0) (if (composer.f(info)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 256 else 128)
    }
    // 0x93 keeps bits 0, 1, 4 and 7, and 146 is 2 + 16 + 128, the values info, viewModel and
    // onDismiss add when their checks are false.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val seconds = info?.mensajesTemporalesSeg ?: 0
        // In groups only the owner and admins may change the timer.
        val canEdit = info?.tipo != "grupo" || info?.miRol == "propietario" || info?.miRol == "admin"
        // With info null, info?.tipo is null, which is not "grupo", so canEdit is true. (dirty shr
        // 6) and 0xe moves onDismiss's bits 7–9 down to 1–3, the first argument slot of
        // showBottomSheet.
        UiComponents.showBottomSheet(
            onDismiss, "Mensajes temporales", "Los mensajes nuevos desaparecen para todos despues del tiempo elegido.",
            false, w2.i_2.d(1323128760, DisappearingTimerContent(canEdit, viewModel, onDismiss, seconds), composer),
            composer, ((dirty shr 6) and 0xe) or 0x61b0, 8
        )
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        scopeUpdate.d = ScreenContent(info, viewModel, onDismiss, changed, 2)
    }
}

/**
 * This and the two functions below are plain reads and a write of the holder's value with nothing
 * added.
 */
fun textValue(state: o2.b1_2<o4.x_2>): o4.x_2 {
    return state.value
}

fun isSet(state: o2.b1_2<Boolean>): Boolean {
    return state.value
}

fun setFlag(state: o2.b1_2<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Shows the options and votes of a poll message. Votes come from ga.c_2.q and a loading flag that
 * starts true. A loader built from the message, votes and flag is rebuilt when h(mensaje) is true
 * and passed with the uuid to o2.y_2.h. The poll JSON is reparsed only when the content changes.
 * PollOptionsContent draws the options, message, loading flag and votes.
 */
fun showPollVotes(mensaje: Mensaje, onDismiss: () -> Unit, composer: o2.r_2, changed: Int) {
    composer.e0(196761722)
    val dirtyMessage = if ((changed and 6) == 0) (if (composer.h(mensaje)) 4 else 2) or changed else changed
    val dirty = if ((changed and 0x30) == 0) dirtyMessage or (if (composer.h(onDismiss)) 32 else 16) else dirtyMessage
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val empty = o2.l_2.a
        val rememberedVotes = composer.Q()
        val votes = (if (rememberedVotes === empty) ga.c_2.q(composer) else rememberedVotes) as y2.p_2<Any?>
        var rememberedLoading = composer.Q()
        if (rememberedLoading === empty) {
            rememberedLoading = o2.y_2.y(true)
            composer.m0(rememberedLoading)
        }
        @Suppress("UNCHECKED_CAST")
        val loadingState = rememberedLoading as o2.b1_2<Boolean>
        val uuid = mensaje.uuid
        val messageChanged = composer.h(mensaje)
        var rememberedLoader = composer.Q()
        if (messageChanged || rememberedLoader === empty) {
            rememberedLoader = a3.u_2(mensaje, votes, loadingState, null, 12)
            composer.m0(rememberedLoader)
        }
        @Suppress("UNCHECKED_CAST")
        o2.y_2.h(uuid, rememberedLoader as jg.p_2, composer)
        val contentChanged = composer.f(mensaje.contenido)
        var rememberedJson = composer.Q()
        if (contentChanged || rememberedJson === empty) {
            // Null or unparseable content yields null here, which leaves the option list empty.
            rememberedJson = runCatching { JSONObject(mensaje.contenido ?: "") }.getOrNull()
            composer.m0(rememberedJson)
        }
        val json = rememberedJson as JSONObject?
        val array = json?.optJSONArray("opciones")
        // optString gives "" for a null entry, so the list keeps the JSON array's length and
        // order.
        val options: List<String> = if (array != null) {
            val length = array.length()
            val list = ArrayList<String>(length)
            for (index in 0 until length) {
                list.add(array.optString(index))
            }
            list
        } else {
            emptyList()
        }
        // Any exception while reading the metadata, or a missing value, counts as not anonymous.
        val anonymous = runCatching {
            MessageRenderer.getMetadataObject(mensaje, "encuesta")?.get("anonima")?.asBoolean
        }.getOrNull() == true
        // If the JSON parsed but has no "pregunta", optString returns "" rather than null, so the
        // title is empty; "Votos" appears only when the content did not parse.
        val title = json?.optString("pregunta") ?: "Votos"
        val subtitle = if (anonymous) {
            "Encuesta anonima: solo ves tu propio voto"
        } else {
            // A null voter count is shown as 0.
            o4.n_2.g(mensaje.votantes ?: 0, " personas votaron")
        }
        // (dirty shr 3) and 0xe moves onDismiss's bits 4–6 into 1–3, the first argument slot of
        // showBottomSheet.
        UiComponents.showBottomSheet(
            onDismiss, title, subtitle, false,
            w2.i_2.d(1002638813, PollOptionsContent(options, mensaje, loadingState, votes, 2), composer),
            composer, ((dirty shr 3) and 0xe) or 0x6000, 8
        )
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        scopeUpdate.d = MessageSheetRestart(mensaje, onDismiss, changed, 1)
    }
}

/**
 * Draws a chip with an icon and a label. Bit 8 of defaults replaces modifier with one built from
 * a3.n_2.P and fixes its mask bits at 0xc00. selected switches the background between the two
 * values below and the icon and label colour between onAccent and accent. The restart lambda
 * receives chipModifier, which after the default branch is the built modifier, together with the
 * original defaults.
 */
fun chipButton(
    text: String,
    icon: n3.f_2,
    selected: Boolean,
    modifier: a3.q_2?,
    onClick: () -> Unit,
    composer: o2.r_2,
    changed: Int,
    defaults: Int
) {
    composer.e0(1223169077)
    val dirtyIcon = changed or (if (composer.f(icon)) 32 else 16)
    val useDefaultModifier = defaults and 8
    var chipModifier = modifier
    val dirtyModifier = if (useDefaultModifier != 0) {
        dirtyIcon or 0xc00
    } else {
        dirtyIcon or (if (composer.f(modifier)) 2048 else 1024)
    }
    val dirty = dirtyModifier or (if (composer.h(onClick)) 16384 else 8192)
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val base = a3.n_2.P
        if (useDefaultModifier != 0) {
            chipModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
        }
        // modifier must be non-null here unless bit 8 of defaults was set; otherwise !! throws
        // NullPointerException.
        val sized = androidx.compose.foundation.layout.c_2.g(chipModifier!!, 44f, 0f, 2)
        val corner = 12f
        // Selected chips use the full accent colour, others a faint tint of it.
        val background = if (selected) {
            PaletteHolder.colors().accent
        } else {
            h3.q_2.c(PaletteHolder.colors().accent, 0.14f, 0f, 0f, 0f, 14)
        }
        val chipContent = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.a_2.f(
                androidx.compose.foundation.a_2.b(kb.c7_2.b(sized, z1.e_2.a(corner)), background, h3.h0_2.a),
                false, null, null, onClick, 7
            ),
            corner, 10f
        )
        val measurePolicy = s1.c1_2.a(s1.i_2.e, a3.d_2.Z, composer, 54)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = a3.a_2.c(chipContent, composer)
        val factory = z3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        o2.y_2.D(measurePolicy, z3.j_2.f, composer)
        o2.y_2.D(localMap, z3.j_2.e, composer)
        val setHash = z3.j_2.g
        if (composer.S || composer.Q() != compositeKeyHash) {
            ga.c_2.s(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        o2.y_2.D(materialized, z3.j_2.d, composer)
        val iconTint = if (selected) PaletteHolder.colors().onAccent else PaletteHolder.colors().accent
        k2.m4_2.b(
            icon, null, androidx.compose.foundation.layout.c_2.m(base, 18f), iconTint, composer,
            ((dirty shr 3) and 0xe) or 0x1b0, 0
        )
        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(base, 6f), composer)
        val textColor = if (selected) PaletteHolder.colors().onAccent else PaletteHolder.colors().accent
        val fontWeight = n4.k_2.T
        val style = (composer.j(ia_2.a) as ha_2).m
        ba_2.b(
            text, null, textColor, 0L, null, fontWeight, null, 0L, u4.k_2(3), 0L, 0, false, 0, 0, style,
            composer, 196614, 0, 64986
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        scopeUpdate.d = MemberRowLambda(text, icon, selected, chipModifier, onClick, changed, defaults)
    }
}

/**
 * Finds the first recent text message from which LoanMessageParser builds a suggestion, and
 * returns it paired with that message, or null. The list first passes through xf.k_2.M with 12.
 * Other types, deleted messages, entries with a non-null localId, unparseable timestamps, null
 * uuids and uuids stored under "sugerencias_descartadas" are skipped. The cutoff uses the current
 * instant, while today is only handed to the parser.
 */
fun findSuggestion(messages: List<Mensaje>, today: LocalDate): Pair<Mensaje, Suggestion>? {
    // Only text messages from the last 48 hours are considered.
    val cutoff = Instant.now().minusSeconds(172800L)
    for (mensaje in xf.k_2.M(messages, 12) as List<Mensaje>) {
        if (mensaje.tipo != "texto" || mensaje.eliminado == true || mensaje.localId != null) {
            continue
        }
        val createdAt = runCatching { Instant.parse(mensaje.creadoEn) }.getOrNull() ?: continue
        // A message older than the cutoff ends the whole scan rather than being skipped, so the
        // order of the list produced above decides which messages are considered.
        if (createdAt.isBefore(cutoff)) {
            break
        }
        val uuid = mensaje.uuid ?: continue
        if (!ChatSettings.stringSet("sugerencias_descartadas").contains(uuid)) {
            // Whether the message is the user's own is passed to the parser; a null result moves
            // on to the next message.
            val suggestion = LoanMessageParser.parse(mensaje.contenido, mensaje.esMio == true, today) ?: continue
            return Pair(mensaje, suggestion)
        }
    }
    return null
}

/** Tarjeta de un movimiento del cuaderno, con su estado y, si espera respuesta, los botones para responder. */
@Composable
fun TarjetaCuaderno(mensaje: Mensaje, acciones: AccionesChat) {
    // A message without "cuaderno" extra data draws nothing.
    val c = mensaje.datosExtra("cuaderno") ?: return
    val yo = sesionActual().uuidUsuario()
    // Both roles come from comparing uuids in the entry with the current session user. The
    // creditor role picks the headline wording and the sign of the balance; the author role picks
    // the header line, the pending text and whether reply buttons appear.
    val soyElAcreedor = c.campo("acreedor_uuid") == yo
    val soyElAutor = c.campo("autor_uuid") == yo
    // Solo el primer nombre de la otra persona.
    val otra = acciones.nombreOtro().substringBefore(' ').ifBlank { "la otra persona" }
    val monto = formatearMonto(c.campo("monto"))
    // Example: type "deuda" seen by the creditor reads "<name> le debe <amount>", and seen by the
    // other side "Usted le debe <amount> a <name>"; any type other than "deuda" or "abono" shows
    // as a correction.
    val raiz = when (c.campo("tipo")) {
        "deuda" -> if (soyElAcreedor) "$otra le debe $monto" else "Usted le debe $monto a $otra"
        "abono" -> if (soyElAcreedor) "$otra le pagó $monto" else "Usted le pagó $monto a $otra"
        else -> "Corrección de $monto"
    }
    val estado = c.campo("estado")
    // Known states map to fixed text and palette colours, and "pendiente" also depends on who
    // wrote the entry. An unknown state shows its raw value in the dimmed colour, and a null state
    // an empty label. The chosen colour also tints the card border.
    val (estadoTxt, estadoColor) = when (estado) {
        "pendiente" -> (if (soyElAutor) "Esperando que $otra confirme" else "Espera su respuesta") to paleta().aviso
        "confirmado" -> "Confirmado ✓" to paleta().acento
        "rechazado" -> "No es así" to paleta().peligro
        "retractado" -> "Se echó para atrás" to paleta().peligro
        "cancelado" -> "Retirado" to paleta().tenue
        "vencido" -> "Venció sin respuesta" to paleta().tenue
        else -> estado.orEmpty() to paleta().tenue
    }
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 320.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(paleta().superficie)
                .border(1.dp, estadoColor.copy(alpha = 0.45f), RoundedCornerShape(16.dp))
                .clickable { acciones.abrirCuaderno() }
                .padding(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = x7_2.a(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = paleta().acento,
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = if (soyElAutor) "Usted anotó en el cuaderno" else "$otra anotó en el cuaderno",
                    modifier = Modifier.weight(1f),
                    color = paleta().tenue,
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    text = formatearHora(mensaje.creadoEn),
                    color = paleta().secundario,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Text(
                text = raiz,
                modifier = Modifier.padding(top = 4.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            c.campo("concepto")?.let {
                Text(
                    text = it,
                    color = paleta().texto,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The due date is shown only for "deuda" entries.
            c.campo("vence")?.takeIf { c.campo("tipo") == "deuda" }?.let {
                Text(
                    text = "Para pagar el ${formatearFecha(it)}",
                    color = paleta().plazo,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Spacer(Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                EstadoChip(estadoTxt, estadoColor)
                // The change-until line appears only for confirmed entries that carry
                // "firme_desde".
                if (estado == "confirmado" && c.campo("firme_desde") != null) {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = "se puede cambiar hasta ${formatearFechaLimite(c.campo("firme_desde"))}",
                        color = paleta().secundario,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // A reason is shown only when the entry was rejected or retracted.
            c.campo("motivo")?.takeIf { estado == "rechazado" || estado == "retractado" }?.let {
                Text(
                    text = "Motivo: $it",
                    modifier = Modifier.padding(top = 4.dp),
                    color = paleta().peligro,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            if (estado == "confirmado") {
                // The balance is stored from the creditor's side, so it is negated for the debtor,
                // and an unparseable value draws nothing. Example: "50000" seen by the debtor
                // becomes -50000 and takes the "usted le debe" branch; zero takes the settled
                // branch.
                c.campo("saldo_acreedor")?.toBigDecimalOrNull()?.let { saldo ->
                    // El saldo viene desde el punto de vista del acreedor.
                    val visibleParaMi = if (soyElAcreedor) saldo else saldo.negate()
                    val texto = when {
                        visibleParaMi.signum() > 0 ->
                            "Saldo: $otra le debe ${formatearMonto(visibleParaMi.toPlainString())}"
                        visibleParaMi.signum() < 0 ->
                            "Saldo: usted le debe ${formatearMonto(visibleParaMi.toPlainString())} a $otra"
                        else -> "Saldo: están a paz y salvo 🤝"
                    }
                    Text(
                        text = texto,
                        modifier = Modifier.padding(top = 6.dp),
                        color = paleta().texto,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            // Reply buttons appear only while the entry is pending and only for the participant
            // who did not write it.
            if (estado == "pendiente" && !soyElAutor) {
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    showActionButton("Confirmar", ca_2.b(), true, Modifier.weight(1f)) {
                        acciones.confirmarCuaderno(mensaje)
                    }
                    showActionButton("No es así", fa_2.b(), false, Modifier.weight(1f)) {
                        acciones.rechazarCuaderno(mensaje)
                    }
                }
            }
        }
    }
}

/**
 * Instant.parse accepts only ISO-8601 instants with a zone designator such as a trailing Z, and
 * anything else returns null. The instant is converted in the device's default zone, so a time
 * near midnight UTC can fall on a neighbouring local day.
 */
fun parseIsoDate(value: String): LocalDate? {
    return runCatching {
        Instant.parse(value).atZone(ZoneId.systemDefault()).toLocalDate()
    }.getOrNull()
}

/**
 * Returns true only for a chat where cuentasEnChat and otroPuede are true, habilitado equals "OK"
 * and bloqueado is not true, and then only if one of these holds: a non-zero numeric saldo, or
 * porResponder, esperando or pagosPorRevisar above 0. Null counts act as 0 and a null or
 * non-numeric saldo counts as settled. Example: saldo "0.00" has signum 0 and does not count.
 */
fun hasPendingActions(chat: CuentaChat): Boolean {
    val cuentasEnChat = chat.cuentasEnChat
    if (cuentasEnChat != true) return false
    if (chat.habilitado != "OK" || chat.otroPuede != true) return false
    val bloqueado = chat.bloqueado
    if (bloqueado != true) {
        val saldo = chat.saldo
        val saldoBD = saldo?.let { it.toBigDecimalOrNull() }
        val debeSaldo = saldoBD != null && saldoBD.signum() != 0
        if (!debeSaldo) {
            val por = chat.porResponder
            val porResponder = por != null && por > 0
            if (!porResponder) {
                val esp = chat.esperando
                val esperando = esp != null && esp > 0
                if (!esperando) {
                    val pp = chat.pagosPorRevisar
                    val pagosPorRevisar = pp != null && pp > 0
                    return pagosPorRevisar
                }
            }
        }
        return true
    }
    return false
}

/**
 * Null is read as 0 and shown as "desactivados". 86400, 604800 and 7776000 seconds map to 24
 * hours, 7 days and 90 days, and any other value is printed as raw seconds: 3600 gives "3600
 * segundos".
 */
fun formatRetentionPeriod(seconds: Int?): String {
    val value = seconds ?: 0
    return when (value) {
        0 -> "desactivados"
        86400 -> "24 horas"
        604800 -> "7 dias"
        7776000 -> "90 dias"
        else -> "$seconds segundos"
    }
}

/**
 * Shows one suggestion as a pill: tapping the text part runs onAccept and the close icon runs
 * onDismiss. The text part uses weight with fill = false and a single ellipsised line, so a long
 * label shrinks instead of pushing the close icon out.
 */
@Composable
fun SuggestionCard(
    suggestion: Suggestion,
    contactName: String,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Falls back to a generic phrase when the first word of the contact name is blank.
    var other = contactName.substringBefore(' ')
    if (other.isBlank()) other = "la otra persona"
    val amount = suggestion.monto
    // The amount is formatted only when present; the key branch adds " por <amount>" only then.
    val montoTxt = if (amount != null) formatearPesos(amount.toString()) else null
    // Branches follow the declaration order of KeyAction; the last one is MANDAR_LLAVE.
    val text = when (suggestion.tipo.ordinal) {
        0 ->
            "Anotar: $other le debe ${montoTxt}"
        1 ->
            "Anotar: usted le debe $montoTxt a $other"
        2 ->
            "Anotar: $other le pagó ${montoTxt}"
        3 ->
            "Anotar: usted le pagó $montoTxt a $other"
        4 ->
            "Mandar mi llave Bre-B" + (if (montoTxt != null) " por $montoTxt" else "")
        else -> throw NoWhenBranchMatchedException()
    }
    val fecha = suggestion.vence?.toString()
    // A due date, when present, is appended after a middle dot using DateFormats.formatShortDate
    // on its string form.
    val fechaTxt = if (fecha != null) " \u00b7 para el ${DateFormats.formatShortDate(fecha)}" else ""
    Row(
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(appColors().cardBackground, RectangleShape)
            .border(
                width = Dp(value = 1.0f),
                color = appColors().accent.copy(alpha = 0.5f),
                shape = RoundedCornerShape(20.dp),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .weight(1.0f, fill = false)
                .clickable(onClick = onAccept)
                .padding(start = 12.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The key icon is used only for MANDAR_LLAVE; every other kind shows the send-money
            // icon.
            Icon(
                imageVector = if (suggestion.tipo == KeyAction.MANDAR_LLAVE) KeyIcon.get() else SendMoneyIcon.get(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = appColors().accent,
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = text + fechaTxt,
                color = appColors().textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        Icon(
            imageVector = CancelIcon.get(),
            contentDescription = "Descartar sugerencia",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onDismiss)
                .padding(8.dp)
                .size(16.dp),
            tint = appColors().textSecondary,
        )
    }
}
