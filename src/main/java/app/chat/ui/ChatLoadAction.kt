/*
 * Bundles four chat-related background requests as one suspendable no-argument function that
 * screens can launch. Each public constructor fixes the variant number and spreads its arguments
 * over the shared payload, target and extra fields, so what those fields hold depends on the
 * variant. invoke casts them back, runs the work through CoroutineRunner.execute and only then
 * writes the result into the MutableState it was given.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions.AppTaskCoroutine
import app.agreement.ui.AgreementApiCall
import app.support2.CoroutineRunner
import app.ui.screens.ApiCall
import app.ui3.Conversation
import com.galbelia.app.datos.Acuerdo
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.Cotizacion
import java.math.BigDecimal
import java.util.UUID

// Tarea suspendida de cuatro variantes: 0 y 1 cargan un ChatDetalle en un estado,
// 2 obtiene el chat, ejecuta la accion con el monto y navega a la conversacion,
// 3 pide una Cotizacion para un Acuerdo y renueva la clave de la solicitud.
class ChatLoadAction private constructor(
    private val variant: Int,
    private val chatId: String?,
    private val payload: Any?,
    private val target: Any?,
    private val extra: Any?,
    private val resultState: MutableState<Any?>?,
) : suspend () -> Unit {
    constructor(
        chatId: String,
        acuerdo: Acuerdo,
        cotizacionState: MutableState<Cotizacion?>,
        requestKeyState: MutableState<String?>,
    ) : this(3, chatId, acuerdo, cotizacionState, requestKeyState, null)

    /**
     * Variant 0 keeps firstValue in payload and secondValue in extra, and invoke passes them to
     * ApiRequestCoroutine in that order.
     */
    constructor(
        chatId: String,
        firstValue: String,
        secondValue: String,
        detalleState: MutableState<ChatDetalle?>,
    ) : this(0, chatId, firstValue, detalleState, secondValue, null)

    /**
     * Variant 1 stores secondState in payload and firstState in target, and because invoke passes
     * target first, updateGroup still receives firstState and then secondState.
     */
    constructor(
        chatId: String,
        firstState: MutableState<Boolean?>,
        secondState: MutableState<Boolean?>,
        detalleState: MutableState<ChatDetalle?>,
    ) : this(1, chatId, secondState, firstState, detalleState, null)

    /**
     * Variant 2 has no chatId and is the only variant that sets resultState, which holds
     * openState.
     */
    constructor(
        navController: NavController,
        id: String,
        amount: BigDecimal,
        openState: MutableState<Any?>,
    ) : this(2, null, id, navController, amount, openState)

    // The coroutine-lambda forms its callers build (the four above with a trailing continuation,
    // which is not kept).
    constructor(chatId: String, acuerdo: Acuerdo, cotizacionState: MutableState<Cotizacion?>, requestKeyState: MutableState<String?>, completion: kotlin.coroutines.Continuation<*>?) :
        this(chatId, acuerdo, cotizacionState, requestKeyState)
    constructor(chatId: String, firstValue: String, secondValue: String, detalleState: MutableState<ChatDetalle?>, completion: kotlin.coroutines.Continuation<*>?) :
        this(chatId, firstValue, secondValue, detalleState)
    constructor(chatId: String, firstState: MutableState<Boolean?>, secondState: MutableState<Boolean?>, detalleState: MutableState<ChatDetalle?>, completion: kotlin.coroutines.Continuation<*>?) :
        this(chatId, firstState, secondState, detalleState)
    constructor(navController: NavController, id: String, amount: BigDecimal, openState: MutableState<Any?>, completion: kotlin.coroutines.Continuation<*>?) :
        this(navController, id, amount, openState)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        // Values other than 0, 1 and 2 reach the else branch, and only the Acuerdo constructor
        // produces such a value, 3.
        when (variant) {
            0 -> {
                val r = CoroutineRunner.execute(ApiRequestCoroutine(0, chatId!!, payload as String, extra as String)::run) as ChatDetalle?

                (target as MutableState<ChatDetalle?>).value = r
            }
            1 -> {
                val r = CoroutineRunner.execute { updateGroup(it, chatId!!, target as MutableState<String>, payload as MutableState<String>) } as ChatDetalle?

                (extra as MutableState<ChatDetalle?>).value = r
            }
            2 -> {
                val r = CoroutineRunner.execute(ApiCall(29, payload as String, null)) as ChatDetalle

                // Without a chat or a chat uuid, invoke returns here: no action runs, openState
                // keeps its value and nothing navigates.
                val chat = r.chat ?: return
                val ct = chat.chatUuid ?: return
                // The amount action runs first, so if it throws, openState is not cleared and the
                // navigation to the conversation does not happen.
                CoroutineRunner.execute(AppTaskCoroutine(ct, extra as BigDecimal, null, 22))

                resultState?.value = false
                (target as NavController).navigate(Conversation(chat = ct))
            }
            else -> {
                val r = CoroutineRunner.execute(AgreementApiCall(chatId!!, payload as Acuerdo, null, 1)) as Cotizacion?

                (target as MutableState<Cotizacion?>).value = r
                (extra as MutableState<String?>).value = "and-${UUID.randomUUID()}"
            }
        }
    }
}
