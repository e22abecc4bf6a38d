package app.actions2

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import app.agreement.ui.StageDraft
import app.chat.ui.AudioRecorder
import app.chat.ui.ChatScreenCallbacks
import app.chat.ui.reloadData
import app.chat.ui.finishRecording
import app.ledger.ui.chatDirectoUsuario
import app.ledger.ui.normalizarMonto
import app.support2.runApiCall as callApi
import app.network.userMessage
import app.ui3.Conversation
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.ErrorApi
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Pagina
import com.galbelia.app.datos.UsuarioEncontrado
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class ChatSuspendTask() : suspend (CoroutineScope) -> Unit {
  private var request: Array<Any?>? = null

  /**
   * The payment request form's send as FlowStarter's case 0 launches it (written from that call and
   * DebtFormLambdaParts' SubmitLambda mode 0, the same form): [runAction] with the request
   * (solicitarPago) to [user] in [asset] for [amount] with the optional [note]; then [onSent] and
   * [onDismiss]. The continuation is not kept.
   */
  constructor(
    onSent: () -> Any?,
    onDismiss: () -> Any?,
    amount: String,
    user: MutableState<UsuarioEncontrado?>,
    asset: MutableState<String?>,
    note: MutableState<String>,
    error: MutableState<String>,
    loading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
  ) : this() {
    request = arrayOf(onSent, onDismiss, amount, user, asset, note, error, loading)
  }

  @Suppress("UNCHECKED_CAST")
  override suspend fun invoke(scope: CoroutineScope) {
    val c = request ?: throw IllegalStateException("ChatSuspendTask: nothing to launch")
    val message = (c[5] as MutableState<String>).value.trim()
    runAction(c[7] as MutableState<Boolean>, { api ->
      api.solicitarPago(
        mapOf(
          "pagador_uuid" to (c[3] as MutableState<UsuarioEncontrado?>).value?.uuid,
          "activo" to (c[4] as MutableState<String?>).value,
          "monto" to c[2] as String,
          "mensaje" to message.takeIf { it.isNotBlank() },
        )
      )
    }, c[0] as () -> Unit, c[1] as () -> Unit, c[6] as MutableState<String>)
  }

  /**
   * Inicia sesión con el backend y propaga los errores (incluido 2FA) al estado de UI.
   *
   * @param nav controlador usado para cambiar de pantalla tras éxito.
   * @param login estado mutable del usuario o teléfono ingresado.
   * @param password estado mutable de la clave ingresada.
   * @param code estado mutable del código 2FA indicado por el usuario.
   * @param loading estado mutable que indica si hay un proceso remoto en curso.
   * @param requires2fa estado mutable que indica si se debe mostrar el campo de código.
   * @param message estado mutable con el último mensaje mostrado en pantalla.
   */
  suspend fun login(
    nav: NavController,
    login: MutableState<String>,
    password: MutableState<String>,
    code: MutableState<String>,
    loading: MutableState<Boolean>,
    requires2fa: MutableState<Boolean>,
    message: MutableState<String?>
  ) {
        try {
            val body = mutableMapOf<String, Any>().apply {
                put("login", login.value.trim())
                // The password is sent untrimmed, so leading or trailing spaces stay part of it,
                // unlike the login.
                put("clave", password.value)
                // The code is sent only when non-blank, so a first attempt without one is what
                // triggers the requiere2fa error.
                if (code.value.isNotBlank()) put("codigo_2fa", code.value.trim())
            }
            val response = callApi { api -> api.ingresar(body) }
            saveSession(nav, response)
        } catch (error: ErrorApi) {
            // When 2FA is required the code field is shown, but the server message appears only if
            // a code was already sent, so the first 2FA prompt shows no error text.
            if (error.requiere2fa) {
                requires2fa.value = true
                if (code.value.isNotBlank()) {
                    message.value = error.message
                }
            } else {
                message.value = error.message
            }
        } catch (error: Exception) {
            message.value = error.userMessage()
        } finally {
            // Runs on success, API error and any other exception; the caller is the one that sets
            // loading to true.
            loading.value = false
        }
    }

    /**
   * Ejecuta una llamada remota y, si termina bien, dos acciones locales; centraliza el manejo de estado.
   *
   * @param loading estado mutable que indica si hay un proceso remoto en curso.
   * @param request llamada remota a ejecutar.
   * @param onFirst acción ejecutada tras la llamada.
   * @param onSecond acción ejecutada después de [onFirst].
   * @param error estado mutable con el error visible para el usuario.
   */
  suspend fun runAction(
    loading: MutableState<Boolean>,
    request: suspend (Api) -> Unit,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    error: MutableState<String>
  ) {
        try {
            // onFirst and onSecond run only if the call succeeds; an exception from either also
            // ends up in error.
            callApi(request)
            onFirst()
            onSecond()
        } catch (exception: Exception) {
            error.value = exception.userMessage()
        } finally {
            loading.value = false
        }
    }

    /**
   * Envía el pago y recarga los datos de la pantalla; los errores se muestran en [message].
   *
   * @param importe identificador enviado junto con el pago.
   * @param body datos del pago.
   * @param valor estado mutable del valor ingresado.
   * @param items lista de la pantalla que se recarga.
   * @param message estado mutable con el último mensaje mostrado en pantalla.
   * @param recibo estado mutable del recibo ingresado.
   * @param loading estado mutable que se pasa a la recarga.
   * @param refreshing estado mutable que se pasa a la recarga.
   */
  suspend fun submitPayment(
    importe: String,
    body: Map<String, Any?>,
    valor: MutableState<String>,
    items: SnapshotStateList<Any?>,
    message: MutableState<String?>,
    recibo: MutableState<String>,
    loading: MutableState<Boolean>,
    refreshing: MutableState<Boolean>
  ) {
        try {
            // The reload runs only after a successful payment; loading is not reset here but
            // handed to reloadData.
            callApi { api -> api.cobroPague(importe, body) }
            reloadData(valor, items, message, recibo, loading, refreshing)
        } catch (error: Exception) {
            message.value = error.userMessage()
        }
    }

    /**
   * Carga los mensajes ordenados en [chats]; si [target] no está entre ellos, lo busca con una segunda
   * llamada y lo agrega. Al terminar marca [loaded], también si la primera llamada falla.
   *
   * @param loaded estado mutable que indica que la carga terminó.
   * @param chats lista de mensajes mostrada en pantalla.
   * @param target uuid del mensaje que debe quedar en la lista.
   * @param order orden aplicado a los mensajes cargados.
   * @param loadPage primera llamada remota.
   * @param loadLatest llamada remota usada para buscar [target].
   */
  suspend fun fetchChats(
    loaded: MutableState<Boolean>,
    chats: SnapshotStateList<Mensaje>,
    target: String,
    order: Comparator<Mensaje>,
    loadPage: suspend (Api) -> Pagina<Mensaje>,
    loadLatest: suspend (Api) -> Pagina<Mensaje>
  ) {
        val page = runCatching { callApi(loadPage).data ?: emptyList() }
        // On failure the existing list is left untouched and only loaded is set.
        if (page.isFailure) {
            loaded.value = true
            return
        }
        val sorted = page.getOrThrow().sortedWith(order)
        // Cleared only once the page has loaded, so the list is replaced, never merged with older
        // items.
        chats.clear()
        chats.addAll(sorted)

        // When target is already on the page, the second remote call is skipped.
        if (sorted.any { chat -> chat.uuid == target }) {
            loaded.value = true
            return
        }

        // A failure of this second call is swallowed and target is simply not added; loaded still
        // ends true.
        val found = runCatching {
            (callApi(loadLatest).data ?: emptyList()).firstOrNull { chat -> chat.uuid == target }
        }.getOrNull()
        if (found != null) {
            // Appended after the sorted page, so the list is not re-sorted: with sorted [a, b] the
            // found message ends up third whatever its order.
            chats.add(found)
        }
        loaded.value = true
    }

    /**
   * Mientras se graba, actualiza el contador y la amplitud cada 100 ms; al llegar a diez minutos envía
   * el audio grabado.
   *
   * @param recording estado mutable que indica si se está grabando audio.
   * @param recordingStartedAt momento de inicio de la grabación.
   * @param tiempoGrabacion segundos de grabación transcurridos.
   * @param recorder grabador de audio.
   * @param recordingAmplitude nivel de amplitud actual del micrófono.
   * @param scope callbacks de la pantalla de chat.
   * @param recordingLocked estado mutable que indica si la grabación quedó fijada.
   * @param dragOffset desplazamiento horizontal del gesto de grabación.
   */
  suspend fun chatTimer(
    recording: MutableState<Boolean>,
    recordingStartedAt: MutableState<Long>,
    tiempoGrabacion: MutableIntState,
    recorder: AudioRecorder,
    recordingAmplitude: MutableState<Int>,
    scope: ChatScreenCallbacks,
    recordingLocked: MutableState<Boolean>,
    dragOffset: MutableState<Float>
  ) {
        // The loop ends only when recording becomes false; delay is where cancellation of the
        // coroutine stops it.
        while (recording.value) {
            // elapsedRealtime is monotonic and keeps counting during deep sleep, so wall-clock
            // changes do not affect the counter.
            val bruto = SystemClock.elapsedRealtime() - recordingStartedAt.value
            // Integer division truncates: 59 999 ms shows as 59 s.
            tiempoGrabacion.intValue = (bruto / 1000L).toInt()
            recordingAmplitude.value = recorder.sampleAmplitude()
            // 10 * 60 = 600 s, ten minutes.
            if (tiempoGrabacion.intValue >= 10 * 60) {
                finishRecording(recorder, scope, tiempoGrabacion, recordingStartedAt, recording, recordingLocked, dragOffset, send = true)
            }
            delay(100)
        }
    }

    /**
   * Obtiene el detalle del chat con la contraparte y solo abre la conversación si trae un chat_uuid.
   *
   * @param nav controlador usado para cambiar de pantalla tras éxito.
   * @param targetUserUuid identificador de la cuenta usada como contraparte.
   * @param selecting estado mutable que indica si se está seleccionando contacto para una operación.
   * @param message estado mutable con el último mensaje mostrado en pantalla.
   * @param afterOpen acción a ejecutar antes de navegar a la conversación.
   * @param loadChat llamada remota que carga el chat abierto.
   */
  suspend fun openChatThread(
    nav: NavController,
    targetUserUuid: String,
    selecting: MutableState<Boolean>,
    message: MutableState<String?>,
    afterOpen: () -> Unit,
    loadChat: suspend (Api, String) -> Unit
  ) {
        try {
            val detalle = callApi { api -> api.chatDirectoUsuario(targetUserUuid) }
            val chatUuid = detalle.chat?.chatUuid
                ?: error("No se pudo abrir el chat")
            callApi { api -> loadChat(api, chatUuid) }
            // Runs only after both remote calls succeed, and before navigating.
            afterOpen()
            nav.navigate(Conversation(chatUuid))
        } catch (exception: Exception) {
            message.value = exception.userMessage()
        } finally {
            // Always cleared, whether the chat opened or not.
            selecting.value = false
        }
    }

    /**
   * Crea un acuerdo con la contraparte seleccionada y los datos capturados en la interfaz.
   *
   * @return respuesta de la API.
   */
  suspend fun createAgreement(
    api: Api,
    stages: SnapshotStateList<StageDraft>,
    selectedParty: MutableState<UsuarioEncontrado?>,
    selectedRole: MutableState<String>,
    selectedActive: MutableState<String>,
    selectedType: MutableState<String>,
    title: MutableState<String>,
    description: MutableState<String>
  ): Any? {
        // Exceptions propagate to the caller. With no party selected, contraparte_uuid is sent as
        // null.
        return api.crearAcuerdo(
            mapOf(
                "contraparte_uuid" to selectedParty.value?.uuid,
                "mi_rol" to selectedRole.value,
                "activo" to selectedActive.value,
                "tipo" to selectedType.value,
                "titulo" to title.value.trim(),
                "descripcion" to description.value.trim(),
                "etapas" to stages.map { stage ->
                    mapOf(
                        "titulo" to stage.title.value.trim(),
                        "monto" to normalizarMonto(stage.monto.value),
                        "descripcion" to stage.description.value.trim().ifBlank { null }
                    )
                }
            )
        )
    }

}
