@file:JvmName("KycScreensKt")
@file:JvmMultifileClass

package app.actions3

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.kyc.documentTypes
import app.ui3.SessionManager
import app.support2.apiCall
import app.support2.errorMessage
import com.galbelia.app.datos.KycEstado
import com.galbelia.app.datos.KycRespuesta
import com.galbelia.app.datos.Perfil
import com.galbelia.app.datos.SesionVida
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/*
 * The KYC flow's core as KycScreenContent, KycStepHandler and KycRefreshCoroutine call it
 * (KycScreensKt.screenContent, showAttemptCounter, loadKycState), written from those calls over
 * datos/Api.kt's KYC endpoints (GUIDE section 7). The Java callers pass the composer: each
 * composable here runs its content as a composable lambda invoked with that composer.
 */

/** Runs [content] with the caller's [composer] (a composable lambda is, on the JVM, (Composer, Int)). */
@Suppress("UNCHECKED_CAST")
private fun emitKyc(composer: Composer, content: @Composable () -> Unit) {
    (content as Any as Function2<Composer, Int, Any?>).invoke(composer, 0)
}

@Suppress("UNCHECKED_CAST")
private fun <T> MutableState<*>.put(value: T) {
    (this as MutableState<Any?>).value = value
}

private fun MutableState<*>.text(): String = value as? String ?: ""

/** "Liveness attempts today: [count] of [maxAttempts]" (the server's intentosVidaHoy / intentosVidaMax). */
fun showAttemptCounter(count: Int, maxAttempts: Int, composer: Composer, changed: Int) = emitKyc(composer) {
    Text(
        "Intentos de prueba de vida hoy: $count de $maxAttempts",
        style = MaterialTheme.typography.bodySmall,
        color = if (count >= maxAttempts) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/**
 * Reloads the account's KYC state (GET kyc) into [kyc], then fills the form fields that are still
 * empty from the state's document data and the [perfil]: [nombres], [apellidos], [fecha] (birth
 * date), [pais], [genero], [direccion], [telefono], [email]. An error goes to [message]; [loading]
 * is cleared at the end. Only String-valued states are filled. Written from its calls
 * (KycRefreshCoroutine, ProfileSaveStep).
 */
suspend fun loadKycState(
    kyc: MutableState<*>?,
    message: MutableState<*>?,
    loading: MutableState<*>?,
    perfil: Perfil?,
    nombres: MutableState<*>?,
    apellidos: MutableState<*>?,
    fecha: MutableState<*>?,
    pais: MutableState<*>?,
    genero: MutableState<*>?,
    direccion: MutableState<*>?,
    telefono: MutableState<*>?,
    email: MutableState<*>?,
) {
    try {
        val respuesta = apiCall { kyc() }
        kyc?.put(respuesta)
        val estado = respuesta.estado
        fun fill(state: MutableState<*>?, value: String?) {
            if (state != null && value != null && (state.value as? String)?.isBlank() == true) state.put(value)
        }
        fill(nombres, estado?.nombresDocumento ?: estado?.registroNombres ?: perfil?.nombres)
        fill(apellidos, estado?.apellidosDocumento ?: estado?.registroApellidos ?: perfil?.apellidos)
        fill(fecha, estado?.fechaNacimientoDocumento ?: estado?.registroFechaNacimiento ?: perfil?.fechaNacimiento)
        fill(pais, perfil?.pais)
        fill(telefono, perfil?.celularE164)
        fill(email, perfil?.correo)
    } catch (e: Exception) {
        message?.put(errorMessage(e))
    } finally {
        loading?.put(false)
    }
}

/**
 * The identity-verification screen's content in a column, over the KYC state [kycState] (a
 * KycRespuesta): the summary ([status] is its estado), then the next step the state asks for:
 * start, declarations (PEP), the document's data, the document's photos (the camera, through
 * [permissionLauncher] and [pending] as requestCameraPermission takes them), the proof of life (a
 * video from [videoLauncher], whose result callback submits the file kept in [videoFile] for the
 * session kept in [session]), then submit; restart while the file is open; the details once it is
 * submitted or approved. A required field left empty shows [error] and sends nothing.
 *
 * The 27 states are bound by position. The ones the flow uses: 1 nombres, 2 liveness session
 * (SesionVida), 3 birth date, 4 the KYC response, 5 issue date, 6 document number, 7 apellidos,
 * 8 document type, 15 the pending video file, 16 "is PEP", 17 the document side being captured,
 * 20 busy, 21 the error message. [label] and the others are not read here.
 */
@Suppress("UNUSED_PARAMETER")
fun screenContent(
    estado: KycEstado?,
    status: String?,
    label: String?,
    scope: CoroutineScope,
    perfil: Perfil?,
    respuesta: KycRespuesta?,
    context: Context,
    pending: Array<*>,
    permissionLauncher: h.i_2,
    videoLauncher: h.i_2,
    nombres: MutableState<*>,
    session: MutableState<*>,
    fechaNacimiento: MutableState<*>,
    kycState: MutableState<*>,
    fechaExpedicion: MutableState<*>,
    numero: MutableState<*>,
    apellidos: MutableState<*>,
    tipoDocumento: MutableState<*>,
    state9: MutableState<*>,
    state10: MutableState<*>,
    state11: MutableState<*>,
    state12: MutableState<*>,
    state13: MutableState<*>,
    state14: MutableState<*>,
    videoFile: MutableState<*>,
    esPep: MutableState<*>,
    capturing: MutableState<*>,
    state18: MutableState<*>,
    state19: MutableState<*>,
    busy: MutableState<*>,
    error: MutableState<*>,
    state22: MutableState<*>,
    state23: MutableState<*>,
    state24: MutableState<*>,
    state25: MutableState<*>,
    state26: MutableState<*>,
    state27: MutableState<*>,
    columnScope: ColumnScope,
    composer: Composer,
    changed: Int,
) = emitKyc(composer) {
    val expediente = estado?.expedienteUuid
    // Busy while a call runs: true here, or the key of the step startStep runs (the video's "vida").
    val isBusy = busy.value != null && busy.value != false

    // Runs one call with the busy flag and the error message; a KycRespuesta result replaces the state.
    fun run(block: suspend () -> Any?) {
        if (isBusy) return
        busy.put(true)
        error.put(null)
        scope.launch {
            try {
                val result = block()
                if (result is KycRespuesta) {
                    kycState.put(result)
                    // A decided file can change the account's level, which the profile (the account tab, the carné) reads.
                    if (result.estado?.nivelKyc != perfil?.nivelKyc) runCatching { SessionManager.fetchPerfil() }
                }
            } catch (e: Exception) {
                error.put(errorMessage(e))
            } finally {
                busy.put(false)
            }
        }
    }

    val side = capturing.value as? String
    if (side != null && expediente != null) {
        DocumentCaptureScreen(
            title = if (side == "reverso") "Reverso del documento" else if (side == "pasaporte") "Pasaporte" else "Frente del documento",
            onCaptured = { file ->
                capturing.put(null)
                run {
                    val text = "text/plain".toMediaType()
                    apiCall {
                        documentoKyc(
                            expediente.toRequestBody(text),
                            side.toRequestBody(text),
                            MultipartBody.Part.createFormData("archivo", file.name, file.asRequestBody("image/jpeg".toMediaType())),
                        )
                    }
                    apiCall { kyc() }
                }
            },
            onBack = { capturing.put(null) },
            onCancel = { capturing.put(null) },
        )
    } else {
        with(columnScope) { KycStatusContent(estado, status, 0) }
        (error.value as? String)?.let {
            Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp))
        }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            when {
                status == "aprobado" || status == "en_revision" || status == "enviado" ->
                    with(columnScope) { KycStatusContent(estado, respuesta?.pruebaVida?.estado, 1) }
                expediente == null || status == "rechazado" -> {
                    Text("Verifique su identidad con su documento y una prueba de vida.")
                    // Document and proof of life ask for level 2, the level the account tab and the carné read as verified.
                    Button(onClick = { run { apiCall { iniciarKyc(mapOf("nivel" to 2)) }; apiCall { kyc() } } }, enabled = !isBusy) {
                        Text("Iniciar verificacion")
                    }
                }
                estado?.declaracionesCompletas != true -> {
                    Text("Declaraciones", style = MaterialTheme.typography.titleSmall)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = esPep.value == true, onCheckedChange = { esPep.put(it) })
                        Text("Soy una persona expuesta politicamente (PEP)")
                    }
                    Button(onClick = {
                        run { apiCall { declararKyc(mapOf("expediente_uuid" to expediente, "es_pep" to (esPep.value == true))) } }
                    }, enabled = !isBusy) { Text("Continuar") }
                }
                estado?.datosRegistrados != true -> {
                    Text("Datos del documento", style = MaterialTheme.typography.titleSmall)
                    for ((key, name) in documentTypes) {
                        Row(
                            Modifier.fillMaxWidth().selectable(selected = tipoDocumento.value == key, onClick = { tipoDocumento.put(key) }),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            RadioButton(selected = tipoDocumento.value == key, onClick = { tipoDocumento.put(key) })
                            Text(name)
                        }
                    }
                    val fields = listOf(
                        "Numero del documento" to numero,
                        "Nombres" to nombres,
                        "Apellidos" to apellidos,
                        "Fecha de nacimiento (AAAA-MM-DD)" to fechaNacimiento,
                        "Fecha de expedicion (AAAA-MM-DD, opcional)" to fechaExpedicion,
                    )
                    for ((name, state) in fields) {
                        OutlinedTextField(
                            value = state.text(),
                            onValueChange = { state.put(it) },
                            label = { Text(name) },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    Button(onClick = {
                        val missing = fields.take(4).filter { it.second.text().isBlank() }.map { it.first }
                        if (tipoDocumento.value == null || missing.isNotEmpty()) {
                            error.put("Complete los campos obligatorios: " + (listOfNotNull(if (tipoDocumento.value == null) "Tipo de documento" else null) + missing).joinToString(", "))
                        } else {
                            run {
                                apiCall {
                                    datosKyc(
                                        mapOf(
                                            "expediente_uuid" to expediente,
                                            "tipo_documento" to tipoDocumento.value,
                                            "numero" to numero.text().trim(),
                                            "nombres" to nombres.text().trim(),
                                            "apellidos" to apellidos.text().trim(),
                                            "fecha_nacimiento" to fechaNacimiento.text().trim(),
                                            "fecha_expedicion" to fechaExpedicion.text().trim().ifBlank { null },
                                        ),
                                    )
                                }
                            }
                        }
                    }, enabled = !isBusy) { Text("Guardar datos") }
                }
                else -> {
                    val sides = if (estado?.tipoDocumento == "pasaporte") listOf("pasaporte") else listOf("frente", "reverso")
                    val received = respuesta?.documentos.orEmpty().filter { it.estado == "recibido" || it.estado == "aprobado" }.mapNotNull { it.tipo }
                    val missingSide = sides.firstOrNull { it !in received }
                    val vida = respuesta?.pruebaVida
                    when {
                        missingSide != null -> {
                            Text("Fotos del documento", style = MaterialTheme.typography.titleSmall)
                            respuesta?.documentos.orEmpty().filter { it.estado == "rechazado" }.forEach {
                                Text("${it.tipo}: ${it.motivoRechazo.orEmpty()}", color = MaterialTheme.colorScheme.error)
                            }
                            Button(onClick = {
                                requestCameraPermission(context, pending, permissionLauncher) { capturing.put(missingSide) }
                            }, enabled = !isBusy) {
                                Text(if (missingSide == "reverso") "Fotografiar el reverso" else if (missingSide == "pasaporte") "Fotografiar el pasaporte" else "Fotografiar el frente")
                            }
                        }
                        vida?.estado != "aprobada" -> {
                            Text("Prueba de vida", style = MaterialTheme.typography.titleSmall)
                            showAttemptCounter(estado?.intentosVidaHoy ?: 0, estado?.intentosVidaMax ?: 0, currentComposer, 0)
                            vida?.motivo?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                            (session.value as? SesionVida)?.instrucciones?.let { Text(it) }
                            Button(onClick = {
                                run {
                                    val sesion = apiCall { iniciarVida(mapOf("expediente_uuid" to expediente)) }
                                    session.put(sesion)
                                    requestCameraPermission(context, pending, permissionLauncher) {
                                        val file: File = newCaptureFile(context, "mp4")
                                        videoFile.put(file)
                                        videoLauncher.launch(FileProvider.getUriForFile(context, context.packageName + ".archivos", file))
                                    }
                                }
                            }, enabled = !isBusy) { Text("Grabar prueba de vida") }
                        }
                        else -> Button(onClick = { run { apiCall { enviarKyc(mapOf("expediente_uuid" to expediente)) } } }, enabled = !isBusy) {
                            Text("Enviar verificacion")
                        }
                    }
                }
            }
            if (expediente != null && status != "aprobado" && status != "en_revision" && status != "enviado") {
                OutlinedButton(onClick = { run { apiCall { reiniciarKyc(emptyMap()) } } }, enabled = !isBusy, modifier = Modifier.padding(top = 8.dp)) {
                    Text("Reiniciar verificacion")
                }
            }
        }
    }
}
