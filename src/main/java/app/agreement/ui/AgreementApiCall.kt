/*
 * Two suspend helpers build request maps from an agreement and pass them to Api: acceptance sends
 * the terms hash, and quoting sends type, asset and total.
 */
package app.agreement.ui

import com.galbelia.app.datos.Acuerdo
import com.galbelia.app.datos.Api

suspend fun aceptarAcuerdoCall(api: Api, acuerdoUuid: String, acuerdo: Acuerdo) =
    api.aceptarAcuerdo(acuerdoUuid, mapOf("terminos_hash" to acuerdo.terminosHash))

suspend fun cotizarAcuerdoCall(api: Api, acuerdoUuid: String, acuerdo: Acuerdo) =
    api.cotizar(mapOf("tipo" to "fondeo_acuerdo", "acuerdo_uuid" to acuerdoUuid, "activo" to acuerdo.activo, "monto" to acuerdo.montoTotal))
