/*
 * Holds one of nine single-argument callbacks used by the chat screens, chosen by caseIndex, with
 * any index outside 0 to 7 running the last body. Each callback reads its captured values from the
 * slots arg0 to arg4. Each public constructor fixes a case and places its parameters into the
 * slots in its own order, and invoke casts the slots back in that same order, so reordering a
 * constructor's parameters breaks the casts at run time. Cases 0, 1 and 4 hand item data to a list
 * scope, case 3 draws an image, and the others react to a message uuid, a picked Uri, a permission
 * result or a registry key. Only case 7 returns something other than Unit.
 */
package app.ui.screens

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.chat.ui.ChatListItems
import app.chat.ui.ChatViewModel
import app.chat.ui.EstadoConversacion as ConversationState
import app.chat.ui.DualSuspendLambda
import app.chat.ui.MissingMessageTask
import app.coroutines.CoroutineTasks
import app.chat.ChatTheme
import app.ui.capturePhoto
import app.actions2.MappingLambda as ItemKeyLambda
import app.actions.ListContentTypeLambda as ContentTypeLambda
import app.ui.screens.PagoItemContent as ListItemLambda
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.ReaccionDetalle
import app.sticker.s8_2
import kotlin.math.min
import kotlin.math.roundToInt

// Lambdas de la interfaz del chat agrupadas en una clase; caseIndex elige el cuerpo.
class ChatUiLambda private constructor(
    private val caseIndex: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: o2.b1_2<*>,
) : (Any?) -> Any? {
    /**
     * Case 8: context goes to arg0, snackbarHost to arg1, scope to arg2, image to arg3 and loading
     * to arg4.
     */
    constructor(
        scope: ug.w_2,
        loading: o2.b1_2<*>,
        context: Context,
        snackbarHost: s8_2,
        image: o2.b1_2<*>,
    ) : this(8, context, snackbarHost, scope, image, loading)

    constructor(
        holder: h.a_2<*>,
        registry: g.i_2,
        key: String,
        contract: i6.e0_2,
        onResult: o2.b1_2<*>,
    ) : this(7, holder, registry, key, contract, onResult)

    /**
     * This is the general form for any case, but the fourth parameter lands in arg4 and the fifth
     * in arg3.
     */
    constructor(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
        arg4: o2.b1_2<*>,
        arg3: o2.b1_2<*>,
        caseIndex: Int,
    ) : this(caseIndex, arg0, arg1, arg2, arg3, arg4)

    /**
     * Works like the general form, except that the list fills arg0 and the second parameter fills
     * arg4.
     */
    constructor(
        list: List<*>,
        arg4: o2.b1_2<*>,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        caseIndex: Int,
    ) : this(caseIndex, list, arg1, arg2, arg3, arg4)

    /**
     * Case 5: context goes to arg0, texto to arg1, scope to arg2, theme to arg3 and state to arg4.
     */
    constructor(
        scope: ug.w_2,
        context: Context,
        texto: String,
        theme: ChatTheme,
        state: o2.b1_2<*>,
    ) : this(5, context, texto, scope, theme, state)

    /**
     * Case 6 stores errorState in arg2, imageState in arg3 and photoState in arg4, the reverse of
     * the parameter order.
     */
    constructor(
        context: Context,
        launcher: h.i_2,
        photoState: o2.b1_2<*>,
        imageState: o2.b1_2<*>,
        errorState: o2.b1_2<*>,
    ) : this(6, context, launcher, errorState, imageState, photoState)

    /**
     * Case 2 stores listState in arg0, snackbarHost in arg1, scope in arg2, selectedUuid in arg3
     * and conversation in arg4.
     */
    constructor(
        scope: ug.w_2,
        conversation: o2.b1_2<*>,
        listState: t1.r_2,
        selectedUuid: o2.b1_2<*>,
        snackbarHost: s8_2,
    ) : this(2, listState, snackbarHost, scope, selectedUuid, conversation)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            // Passes the list size, a key selector, a content type over the list and the item
            // lambda to listScope.o. It then passes ScreenComposables.trailingItem to t1.e_2.n
            // after them.
            0 -> {
                val list = arg0 as ArrayList<*>
                val navController = arg1 as w6.v_2
                val scope = arg2 as ug.w_2
                val state = arg3 as o2.b1_2<*>
                val listScope = input as t1.e_2
                val keySelector = ItemKeyLambda(7)
                val size = list.size
                val key = a2.n_2(17, keySelector, list)
                val contentType = a2.i_2(1, list)
                // Here arg4 comes before state, while case 1 gives ListItemLambda state before
                // arg4.
                val itemContent = ListItemLambda(list, navController, scope, arg4, state, 0)
                listScope.o(size, key, contentType, w2.c_2(-632812321, itemContent, true))
                t1.e_2.n(listScope, null, ScreenComposables.trailingItem, 3)
            }
            1 -> {
                val list = arg0 as List<*>
                val navController = arg1 as w6.v_2
                val scope = arg2 as ug.w_2
                val state = arg3 as o2.b1_2<*>
                val listScope = input as t1.e_2
                // The header built over arg4 goes to t1.e_2.n before the items, unlike case 0,
                // whose extra item comes after them.
                val header = StateItemLambda(arg4, 5)
                t1.e_2.n(listScope, null, w2.c_2(921616065, header, true), 3)
                val keySelector = ItemKeyLambda(8)
                val size = list.size
                val key = a2.n_2(18, keySelector, list)
                val contentType = ContentTypeLambda(3, list)
                val itemContent = ListItemLambda(list, navController, scope, state, arg4, 1)
                listScope.o(size, key, contentType, w2.c_2(-632812321, itemContent, true))
            }
            2 -> {
                val scope = arg2 as ug.w_2
                val listState = arg0 as t1.r_2
                val selectedUuid = arg3 as o2.b1_2<String>
                val snackbarHost = arg1 as s8_2
                val motivo = input as String
                // Finds the first message in the conversation held by arg4 whose uuid equals the
                // input. If that uuid is at position 3, i is 3 and DualSuspendLambda receives
                // listState and 3.
                val i = (arg4.value as ConversationState).mensajes.indexOfFirst {
                    it.uuid == motivo
                }
                // selectedUuid changes only on a match. When the uuid is absent and i is -1, only
                // MissingMessageTask with the snackbar host is handed over.
                if (i >= 0) {
                    ug.y_2.v(scope, null, DualSuspendLambda(listState, i, null, 0) as Function2<*, *, *>, 3)
                    selectedUuid.value = motivo
                } else {
                    ug.y_2.v(scope, null, MissingMessageTask(snackbarHost, null, 0) as Function2<*, *, *>, 3)
                }
                return Unit
            }
            3 -> {
                val image = arg0 as h3.f_2
                val canvasSizeState = arg1 as o2.f1_2
                val zoomState = arg2 as o2.f1_2
                val offsetXState = arg4 as o2.f1_2
                val offsetYState = arg3 as o2.f1_2
                val drawScope = input as j3.d_2
                // El ancho del lienzo ocupa los 32 bits altos del tamaño empaquetado.
                val canvasSize = java.lang.Float.intBitsToFloat((drawScope.h() shr 32).toInt())
                canvasSizeState.g(canvasSize)
                val bitmap: Bitmap = image.a
                // The shorter bitmap side is scaled to the canvas width, which serves as both
                // sides. For a 1000 canvas, a 500x250 bitmap and zoomState.e() of 1, the scale is
                // 4 and the drawn size is 2000x1000. The center is 500, so left is offsetX minus
                // 500 and top is offsetY, which centres the image before the offsets.
                val baseScale = canvasSize / min(bitmap.width, bitmap.height)
                val scale = zoomState.e() * baseScale
                val center = canvasSize / 2.0f
                val left = offsetXState.e() + (center - bitmap.width * scale / 2.0f)
                val top = offsetYState.e() + (center - bitmap.height * scale / 2.0f)
                // Ancho y alto van en un Long: el ancho arriba y el alto abajo.
                val srcSize = (bitmap.height.toLong() and 0xffffffffL) or (bitmap.width.toLong() shl 32)
                val leftPx = left.roundToInt()
                // The destination position and size are packed like srcSize, with the horizontal
                // value in the high 32 bits and the vertical one in the low bits, after rounding
                // to whole pixels. Masking top keeps a negative value from spilling into the high
                // half.
                j3.d_2.k(
                    drawScope,
                    image,
                    srcSize,
                    (top.roundToInt().toLong() and 0xffffffffL) or (leftPx.toLong() shl 32),
                    ((bitmap.width * scale).roundToInt().toLong() shl 32) or
                        ((bitmap.height * scale).roundToInt().toLong() and 0xffffffffL),
                    0.0f,
                    null,
                    0,
                    992,
                )
            }
            4 -> {
                val reacciones = arg0 as List<*>
                val viewModel = arg1 as ChatViewModel
                val mensaje = arg2 as Mensaje
                val onDismiss = arg3 as Function0<*>
                val listScope = input as t1.e_2
                val lista = ArrayList<Any?>()
                for (r in reacciones) {
                    val detalle = r as ReaccionDetalle
                    // When arg4 holds no value, every reaction is kept. Otherwise only reactions
                    // whose reaccion equals that value pass, so a filter of "x" keeps just the "x"
                    // entries.
                    if (arg4.value as String? != null &&
                        detalle.reaccion != arg4.value as String?
                    ) {
                        continue
                    }
                    lista.add(r)
                }
                val size = lista.size
                val contentType = a2.i_2(13, lista)
                val itemContent = ChatListItems(lista, viewModel, mensaje, onDismiss, 1)
                // No key selector is passed for these items, unlike in cases 0 and 1.
                listScope.o(size, null, contentType, w2.c_2(-632812321, itemContent, true))
            }
            5 -> {
                val scope = arg2 as ug.w_2
                val context = arg0 as Context
                val texto = arg1 as String
                val theme = arg3 as ChatTheme
                val uri = input as Uri?
                if (uri != null) {
                    ug.y_2.v(scope, null, CoroutineTasks(context, uri, texto, theme, arg4, null, 6) as Function2<*, *, *>, 3)
                }
                return Unit
            }
            6 -> {
                val context = arg0 as Context
                val launcher = arg1 as h.i_2
                val imageState = arg3 as o2.b1_2<*>
                val errorState = arg2 as o2.b1_2<String>
                // On true, capturePhoto gets the underlying launcher, the file state from arg4 and
                // imageState. On false, only errorState receives the message.
                if (input as Boolean) {
                    capturePhoto(context, launcher.real as androidx.activity.compose.ManagedActivityResultLauncher<Uri, Boolean>, arg4 as o2.b1_2<java.io.File?>, imageState as o2.b1_2<Uri?>)
                } else {
                    errorState.value = "Para tomar una foto debe permitir el acceso a la camara"
                }
                return Unit
            }
            7 -> {
                val holder = arg0 as h.a_2<Any?>
                val registry = arg1 as g.i_2
                val key = arg2 as String
                val contract = arg3 as i6.e0_2
                // holder.a is filled before a2.j0_2 receives the holder, and the object that call
                // builds is this case's result instead of Unit.
                holder.a = registry.c(key, contract, a7.c_2(11, arg4))
                return a2.j0_2(8, holder)
            }
            else -> {
                val scope = arg2 as ug.w_2
                val context = arg0 as Context
                val snackbarHost = arg1 as s8_2
                val imageState = arg3 as o2.b1_2<*>
                val uri = input as Uri?
                if (uri != null) {
                    val cargando = arg4 as o2.b1_2<Boolean>
                    cargando.value = true
                    ug.y_2.v(
                        scope,
                        null,
                        CoroutineTasks(context, uri, snackbarHost, imageState, cargando, null, 19) as Function2<*, *, *>,
                        3,
                    )
                }
                return Unit
            }
        }
        // Cases 0, 1, 3 and 4 reach this line after their work.
        return Unit
    }
}
