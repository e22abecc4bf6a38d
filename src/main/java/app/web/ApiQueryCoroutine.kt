/*
 * Passes filter and profile maps to the API unchanged and returns its untyped result.
 */
package app.web

import com.galbelia.app.datos.Api

internal suspend fun scanWebQuery(api: Api, filters: Map<String, Any>): Any? = api.escanearWeb(filters)
internal suspend fun updateProfileQuery(api: Api, query: Map<String, Any?>): Any? = api.actualizarPerfil(query)
