// Stand-in for a minified name: an app FlowCollector R8 merged under the name app.sticker.x3_2, told
// apart by its kind int. Kind 5 (verification.LlaveBrebLoader's): on every app event
// (AppState.events) the Bre-B key is loaded again (verification.DebtUtils.refresh).
package app.sticker

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.LlaveBrebRespuesta
import kotlinx.coroutines.flow.FlowCollector

class x3_2(
    private val loading: MutableState<Boolean>,
    private val keyResult: MutableState<LlaveBrebRespuesta>,
    private val errorState: MutableState<String?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 5) verification.DebtUtils.refresh(loading, keyResult, errorState)
        else throw IllegalStateException("app.sticker.x3_2 kind $kind is not known")
    }
}
