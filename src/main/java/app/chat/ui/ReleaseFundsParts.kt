package app.chat.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.Acuerdo
import com.galbelia.app.datos.AcuerdoDetalle
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.Etapa
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * ReleaseFundsCoroutine.kt's two tasks in the coroutine-lambda form their callers launch, the
 * continuation not kept. Written from its calls: FlowStarter's case 2 builds
 * `ReleaseFundsCoroutine(activity, etapa, acuerdo, etapaUuid, acuerdoUuid, detail, error, null)`
 * (releaseFunds: the stage's release signed with the phone's key, then the deal again), and
 * ChatEventLambda's case 3 builds `ReleaseFundsCoroutine(context, uri, chatId, chat, notice,
 * working, null)` (setGroupPhoto: the picked photo becomes the group's).
 */
class ReleaseFundsCoroutine private constructor(
    private val kind: Int,
    private val captures: Array<Any?>,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        activity: MainActivity,
        etapa: Etapa,
        acuerdo: Acuerdo?,
        etapaUuid: String,
        acuerdoUuid: String,
        detail: MutableState<AcuerdoDetalle?>,
        error: MutableState<String?>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(0, arrayOf(activity, etapa, acuerdo, etapaUuid, acuerdoUuid, detail, error))

    constructor(
        context: Context,
        uri: Uri,
        chatId: String,
        chat: MutableState<ChatDetalle?>,
        notice: MutableState<String?>,
        working: MutableState<Boolean>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(1, arrayOf(context, uri, chatId, chat, notice, working))

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val c = captures
        if (kind == 0) {
            releaseFunds(c[0] as MainActivity, c[1] as Etapa, c[2] as Acuerdo?, c[3] as String, c[4] as String,
                c[5] as MutableState<AcuerdoDetalle?>, c[6] as MutableState<String?>)
        } else {
            setGroupPhoto(c[0] as Context, c[1] as Uri, c[2] as String, c[3] as MutableState<ChatDetalle?>,
                c[4] as MutableState<String?>, c[5] as MutableState<Boolean>)
        }
    }
}
