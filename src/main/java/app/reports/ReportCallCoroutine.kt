package app.reports

import com.galbelia.app.datos.Api
import kotlin.coroutines.Continuation

/**
 * A server call of the ledger's report, written from its call (SearchJob.loadReport:
 * `CoroutineRunner.run(ReportCallCoroutine(4, desde, null)) as ReporteCuaderno`): kind 4 asks for
 * the ledger report from the given date on (Api.reporteCuaderno). The continuation is not kept.
 */
class ReportCallCoroutine(
    val kind: Int,
    val desde: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Api) -> Any? {
    override suspend fun invoke(api: Api): Any? = when (kind) {
        4 -> api.reporteCuaderno(desde, null)
        else -> throw IllegalStateException("ReportCallCoroutine kind $kind is not known")
    }
}
