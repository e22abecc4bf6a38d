package app.chat.ui

import com.galbelia.app.datos.Api
import kotlin.coroutines.Continuation

/**
 * Runs the [Api] request selected by [caseIndex] and returns its result untyped, so each caller
 * casts it to the type of its index's request.
 */
class ApiCoroutine(
    private val caseIndex: Int,
) : suspend (Api) -> Any? {

    /** The coroutine-lambda form `ApiCoroutine(arity, completion, caseIndex)`: only the index counts. */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseIndex: Int) : this(caseIndex)

    override suspend fun invoke(api: Api): Any? =
        when (caseIndex) {
            // The contacts and the first page of chats (ContactLoader, by the types it reads).
            0, 3 -> api.contactos()
            5 -> api.chats()
            // The contacts, which the caller filters by bloqueado.
            10 -> api.contactos()
            // The user's Bre-B key, whose absence the caller checks.
            11 -> api.llaveBreb()
            // The policies in force, which the caller keys by uuid.
            19 -> api.politicas()
            // Empties the call history (CrearGrupoTask's second mode clears its list and stops
            // paging once the server answers Ok, as LlamadasScreen's "Borrar historial" does).
            20 -> api.ocultarLlamadas()
            else -> throw IllegalArgumentException("ApiCoroutine: no request $caseIndex")
        }
}

/** CrearGrupoTask's name for the same requests. */
typealias ChatApiCall = ApiCoroutine
