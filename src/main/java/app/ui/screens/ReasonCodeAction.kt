package app.ui.screens

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Categoria

/**
 * A reason chip's tap (ChatScreenLambda3's last variant): kind 12 moved word for word out of
 * app.chat.ui.ActionLambda, which stays out of the build for its library cases. The tapped
 * reason's code goes into the selected-code state.
 */
class ReasonCodeAction(val caseId: Int,
val capturedA: Any?,
val capturedB: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseId) {
      else -> {
                val it = this.capturedA as Categoria; val codigo = this.capturedB as MutableState<String?>
                codigo.value = it.codigo
                Unit
            }
        }
    }
}
