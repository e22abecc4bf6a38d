/*
 * Suspend wrappers send a stage's delivery text or dispute evidence to Api. Both drop null entries
 * from archivos before building the body.
 */
package app.agreement.ui

import com.galbelia.app.datos.Api

suspend fun entregarEtapaCall(api: Api, etapaUuid: String, descripcion: String, archivos: List<String?>) =
    api.entregarEtapa(etapaUuid, mapOf("descripcion" to descripcion, "archivos" to archivos.filterNotNull()))

suspend fun evidenciaDisputaCall(api: Api, etapaUuid: String, descripcion: String, archivos: List<String?>) =
    api.evidenciaDisputa(etapaUuid, mapOf("descripcion" to descripcion, "archivos" to archivos.filterNotNull()))
