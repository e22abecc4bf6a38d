/*
 * Suspend helpers for chat screens that each make one API call, reading their inputs from Compose
 * MutableState holders. The loaders write their results back into those holders. The senders trim
 * text or normalize amounts and post a map keyed by field name.
 */
package app.chat.ui

import app.support2.runApiCall as ApiCall
import app.support2.errorMessage as apiError
import app.ledger.ui.normalizarMonto
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.PreviaInvitacion
import verification.isValidEmail
import androidx.compose.runtime.MutableState

/**
 * On failure only outputState gets the message from apiError, and inputState keeps whatever
 * preview it held before.
 */
suspend fun loadInvitation(uuid: String, inputState: MutableState<PreviaInvitacion?>, outputState: MutableState<String?>,) { runCatching { ApiCall { it.previaInvitacion(uuid) } }.onSuccess { inputState.value = it }.onFailure { outputState.value = apiError(it) } }

suspend fun updateGroup(api: Api, uuid: String, titulo: MutableState<String>, descripcion: MutableState<String>,) = api.actualizarGrupo(uuid, mapOf("titulo" to titulo.value.trim(), "descripcion" to descripcion.value.trim(), ))

/**
 * A note that is blank after trimming, such as "  ", is sent as null rather than as an empty
 * string.
 */
suspend fun shareKey(api: Api, uuid: String, monto: MutableState<String>, nota: MutableState<String>,) = api.compartirLlave(uuid, mapOf("monto" to normalizarMonto(monto.value), "nota" to nota.value.trim().takeIf { it.isNotEmpty() }, ))

/**
 * A null data field and any thrown error both end as an empty list.
 */
private suspend fun loadFiles(uuid: String, listState: MutableState<List<Any>>,) { listState.value = runCatching { ApiCall { it.multimedia(uuid, "media") }.data ?: emptyList() }.getOrElse { emptyList() } }

private suspend fun loadFilesPage(uuid: String, listState: MutableState<List<Any>>,) { listState.value = runCatching { ApiCall { it.multimedia(uuid, "media") }.data ?: emptyList() }.getOrElse { emptyList() } }

// The destination is only sent when the checked state passes validation.
private suspend fun sendCode(api: Api, proposito: String, destinoCheck: MutableState<String>, destino: MutableState<String>,) = api.enviarCodigo(mapOf("proposito" to proposito, "destino" to (if (destinoCheck.isValidEmail()) destino.value else null), ))
