/*
 * Builds the request maps for web approval and quality rating, one fixed key per argument; the
 * rating is sent through CoroutineRunner.callApi, and cancellation is rethrown so the calling
 * coroutine still stops.
 */
package app.web

import app.support2.CoroutineRunner
import com.galbelia.app.datos.Api
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun approveWebCall(api: Api, uuid: String, number: Int, signature: String): Any? = api.aprobarWeb(uuid, mapOf("numero" to number, "firma" to signature))
/**
 * The API's result is discarded by sendApiCall.
 */
internal suspend fun qualityCall(api: Api, uuid: String, number: Int, network: String): Any? = api.calidad(uuid, mapOf("calificacion" to number, "red" to network))

/** Sends the rating and network through the API; any failure is ignored. */
internal suspend fun CoroutineScope.sendApiCall(uuid: String, number: Int, network: String) { try { CoroutineRunner.callApi { api -> qualityCall(api, uuid, number, network) } } catch (e: CancellationException) { throw e } catch (_: Throwable) {} }
