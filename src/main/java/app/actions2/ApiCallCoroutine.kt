/*
 * Maps a fixed integer index to one suspending request on an Api and returns that request's result
 * as Any?. The index is set once at construction, so every invocation of an instance issues the
 * same request.
 */
package app.actions2

import com.galbelia.app.datos.Api
import kotlin.coroutines.Continuation

/** Runs the [Api] request selected by [caseIndex] and returns its result. */
class ApiCallCoroutine(
    private val caseIndex: Int,
) : suspend (Api) -> Any? {

    /**
     * The coroutine-lambda form its callers build, `ApiCallCoroutine(arity, completion, caseIndex)`:
     * only the index chooses the request.
     */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseIndex: Int) : this(caseIndex)

    /**
     * Indexes are not one-to-one with requests: for example 2, 5, 9 and 17 all call saldos, and
     * seven indexes call activos.
     */
    override suspend fun invoke(api: Api): Any? =
        when (caseIndex) {
            0 -> api.config()
            1 -> api.politicas()
            2 -> api.saldos()
            3 -> api.activos()
            4 -> api.activos()
            5 -> api.saldos()
            6 -> api.activos()
            7 -> api.programados()
            8 -> api.resumenGastos(6)
            9 -> api.saldos()
            10 -> api.recientes()
            11 -> api.elegibilidad()
            12 -> api.historial()
            13 -> api.activos()
            14 -> api.solicitudes()
            15 -> api.solicitudes()
            16 -> api.programados()
            17 -> api.saldos()
            18 -> api.activos()
            19 -> api.recientes()
            20 -> api.pagosPreparados()
            21 -> api.activos()
            22 -> api.depositos()
            23 -> api.direcciones()
            24 -> api.retiros()
            25 -> api.activos()
            26 -> api.pagosPreparados()
            27 -> api.pagosPreparados()
            // Index 28 and any unlisted index, including negatives or values above 28, reach
            // contactos.
            28 -> api.contactos()
            else -> api.contactos()
        }
}
