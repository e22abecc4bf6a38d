@file:JvmName("KycScreensKt")
@file:JvmMultifileClass

package app.actions3

import app.chat.AppHelpers
import app.chat.AppModule
import app.chat.AppState
import com.galbelia.app.MainActivity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import java.io.FileOutputStream
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.support2.errorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.KycEstado
import com.galbelia.app.datos.Perfil
import com.galbelia.app.datos.Ok
import com.galbelia.app.datos.SesionVida
import java.io.File
import kotlin.coroutines.Continuation
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The words LivenessScreen shows for a proof-of-life action, by the code the server's session
 * gives in its reto (kyc/liveness: mire_al_frente, gire_izquierda, gire_derecha, sonria,
 * parpadee; LivenessScreen's own default is mirar_al_frente). Another code shows as its words.
 * Written from its use in ActionTextFunction.kt and those codes.
 */
fun textoAccion(accion: String): String = when (accion) {
    "mire_al_frente", "mirar_al_frente" -> "Mire al frente"
    "gire_izquierda" -> "Gire la cabeza a la izquierda"
    "gire_derecha" -> "Gire la cabeza a la derecha"
    "sonria" -> "Sonria"
    "parpadee" -> "Parpadee"
    else -> accion.replace('_', ' ').replaceFirstChar { it.uppercase() }
}

/** The device-key signer that ProofOfLifeSubmitJob names `AppState.signer`: the app's AppHelpers. */
val AppState.signer: AppHelpers get() = AppModule.signing

/**
 * Signs [message] with the device key, asking for the fingerprint with [title] and [subtitle]
 * where the key needs it: AppHelpers.signMessage under the name ProofOfLifeSubmitJob calls.
 */
suspend fun AppHelpers.sign(activity: MainActivity, message: String, title: String, subtitle: String): String =
    signMessage(activity, message, title, subtitle)

/**
 * The proof-of-life upload that ProofOfLifeSubmitJob runs through CoroutineRunner, in the
 * coroutine-lambda form it builds (`(session, video, capture, signature, nonce, null, 9)`), the
 * continuation not kept: kind 9 sends the recorded [video] of the [session] (POST
 * kyc/liveness/{sesion}/video) with the still [capture] as its thumbnail, the device-key
 * [signature] of the video's hash and the session's [nonce]. Written from that call.
 */
class LivenessVideoUpload(
    private val session: SesionVida,
    private val video: File,
    private val capture: File,
    private val signature: String,
    private val nonce: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Api) -> Ok {
    override suspend fun invoke(api: Api): Ok = when (kind) {
        9 -> api.videoVida(
            session.sesionUuid ?: throw app.chat.AppException("Sesion invalida"),
            MultipartBody.Part.createFormData("video", video.name, video.asRequestBody("video/mp4".toMediaType())),
            MultipartBody.Part.createFormData("miniatura", capture.name, capture.asRequestBody("image/jpeg".toMediaType())),
            signature.toRequestBody("text/plain".toMediaType()),
            nonce.toRequestBody("text/plain".toMediaType()),
        )
        else -> throw IllegalArgumentException("LivenessVideoUpload: no request $kind")
    }
}

/**
 * Fills the personal-data form (kyc/data's six fields) from the KYC state [estado] after it was
 * loaded again: [nombres], [apellidos], [fechaNacimiento], [tipoDocumento], [numero] and
 * [fechaExpedicion], each only while it is still empty, from the document data the server kept,
 * else the registry's, else the [perfil]'s (the state gives no document number, so [numero] keeps
 * what it holds); [esPep] takes the declarations' answer; [prefilled] is raised once done.
 * Written from its calls (UiActionHandler kind 4, KycVideoUploadJob's restart job as
 * applyKycState); the parameters' meaning is read from their types and kyc/data's fields.
 */
@Suppress("UNCHECKED_CAST")
fun prefillFromEstado(
    perfil: Perfil?,
    esPep: MutableState<*>,
    nombres: MutableState<*>,
    apellidos: MutableState<*>,
    fechaNacimiento: MutableState<*>,
    tipoDocumento: MutableState<*>,
    numero: MutableState<*>,
    fechaExpedicion: MutableState<*>,
    prefilled: MutableState<*>,
    estado: KycEstado?,
) {
    fun fill(state: MutableState<*>, value: String?) {
        val current = state.value
        if (value != null && (current == null || (current as? String)?.isBlank() == true)) (state as MutableState<Any?>).value = value
    }
    fill(nombres, estado?.nombresDocumento ?: estado?.registroNombres ?: perfil?.nombres)
    fill(apellidos, estado?.apellidosDocumento ?: estado?.registroApellidos ?: perfil?.apellidos)
    fill(fechaNacimiento, estado?.fechaNacimientoDocumento ?: estado?.registroFechaNacimiento ?: perfil?.fechaNacimiento)
    fill(tipoDocumento, estado?.tipoDocumento)
    fill(fechaExpedicion, estado?.fechaExpedicion)
    (esPep as MutableState<Any?>).value = estado?.esPep == true
    (prefilled as MutableState<Any?>).value = true
}

/**
 * Runs one step of the flow ([key]: "declarar", "doc", "reiniciar", ...) as [job] in [scope]:
 * while it runs, [running] holds the step's key (the screen shows that step as busy); a failure's
 * text goes to [error]; [running] is cleared at the end either way. Written from its calls
 * (UiActionHandler's declarations, ResetDocumentAction, RestartKycAction).
 */
@Suppress("UNCHECKED_CAST")
fun startStep(scope: CoroutineScope, running: MutableState<*>, error: MutableState<*>, key: String, job: suspend (CoroutineScope) -> Unit) {
    (running as MutableState<Any?>).value = key
    scope.launch {
        try {
            job(this)
        } catch (e: Exception) {
            (error as MutableState<Any?>).value = errorMessage(e)
        } finally {
            running.value = null
        }
    }
}

/**
 * A step's header (ToggleAction): its number [step], its [title], a check mark once [done]; with
 * [onClick] the header opens the step. Written from that call.
 */
@Composable
fun showStepHeader(step: Int, title: String, done: Boolean, onClick: (() -> Unit)? = null) {
    val modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
    Row(modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(if (done) "\u2713" else step.toString(), fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
        Text(title, fontWeight = FontWeight.Bold)
    }
}

/**
 * A field chosen from a list (ConfirmDialogAction): its [label] over the chosen [value]; a tap
 * ([onClick]) opens the choice. Written from that call.
 */
@Composable
fun showSelectableField(label: String, value: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(label, style = MaterialTheme.typography.bodySmall)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Sends the recorded proof-of-life [video] (VideoResultCallback) as the step "vida": the session
 * that [sessionState] holds (a SesionVida from kyc/liveness), the still that [captureState] holds
 * (else the video's first frame) as its thumbnail, signed with the device key in the activity
 * [context] belongs to (ProofOfLifeSubmitJob); then the KYC state is loaded again into the twelve
 * states of loadKycState ([kyc] to [error], [perfil] fourth). [running] and [error] are
 * startStep's; a missing session or activity is told in [error] and sends nothing.
 * Written from its calls.
 */
@Suppress("UNCHECKED_CAST")
fun submitVideo(
    context: Context, captureState: MutableState<*>, sessionState: MutableState<*>,
    kyc: MutableState<*>, message: MutableState<*>, loading: MutableState<*>, perfil: Perfil,
    nombres: MutableState<*>, apellidos: MutableState<*>, fecha: MutableState<*>, pais: MutableState<*>,
    genero: MutableState<*>, direccion: MutableState<*>, telefono: MutableState<*>, error: MutableState<*>,
    scope: CoroutineScope, running: MutableState<*>, video: File,
) {
    val session = sessionState.value as? SesionVida
    var activity: Context? = context
    while (activity != null && activity !is MainActivity) activity = (activity as? ContextWrapper)?.baseContext
    if (session == null || activity !is MainActivity) {
        (error as MutableState<Any?>).value = "Inicie otra vez la prueba de vida"
        return
    }
    val capture = captureState.value as? File ?: videoFrame(context, video)
    if (capture == null) {
        (error as MutableState<Any?>).value = "No se pudo leer el video. Intente de nuevo."
        return
    }
    startStep(scope, running, error, "vida", ProofOfLifeSubmitJob(video, session, activity, capture, sessionState, captureState,
        kyc, message, loading, perfil, nombres, apellidos, fecha, pais, genero, direccion, telefono, error, null))
}

/** The [video]'s first frame as a JPEG capture file (the camera stand-in's video is its still), or null. */
private fun videoFrame(context: Context, video: File): File? {
    val frame: Bitmap? = try {
        MediaMetadataRetriever().run {
            try {
                setDataSource(video.path)
                getFrameAtTime(0)
            } finally {
                release()
            }
        }
    } catch (e: Exception) {
        null
    } ?: BitmapFactory.decodeFile(video.path)
    if (frame == null) return null
    val file = newCaptureFile(context, "jpg")
    FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}
