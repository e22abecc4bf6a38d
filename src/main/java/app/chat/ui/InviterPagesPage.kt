package app.chat.ui

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Deposito
import com.galbelia.app.datos.Pagina
import kotlin.coroutines.Continuation

/**
 * The paged request RedeemCode's loadPagesPage runs, `InviterPagesPage(arity, completion, kind)`:
 * only the kind counts. Written from its call, which reads the same list as the deposit loader
 * beside it (kind 23: the deposits, as one page; the server's list carries no cursor, so paging
 * ends with it).
 */
class InviterPagesPage(
    private val caseIndex: Int,
) : suspend (Api) -> Pagina<Deposito> {
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseIndex: Int) : this(caseIndex)

    override suspend fun invoke(api: Api): Pagina<Deposito> =
        when (caseIndex) {
            23 -> Pagina(data = api.depositos().data)
            else -> throw IllegalArgumentException("InviterPagesPage: no request $caseIndex")
        }
}
