/*
 * A no-argument callback that writes a fixed value into one MutableState, chosen by the action id
 * given at construction.
 */
package app.agreement.ui

import androidx.compose.runtime.MutableState
import app.chat.ChatSettings

class SetStateAction(
    private val state: MutableState<Any?>,
    private val actionId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (actionId) {
            0 -> state.value = "proveedor"
            1 -> state.value = false
            2 -> state.value = "acento"
            3 -> state.value = "burbuja"
            4 -> state.value = true
            5 -> {
                // Id 5 reloads accent, bubble and combo from prefs, where absent keys give null,
                // and the background flag defaults to false. Only after that does it clear the
                // state.
                ChatSettings.accent.value = ChatSettings.prefs.getString("acento", null)
                ChatSettings.bubbleColor.value = ChatSettings.prefs.getString("burbuja", null)
                ChatSettings.combo.value = ChatSettings.prefs.getString("combo", null)
                ChatSettings.applyScreenBackground(ChatSettings.prefs.getBoolean("color_fondo_pantalla", false))
                state.value = null
            }
            6 -> state.value = false
            // Ids 7–16 and 21 clear the state. Any unlisted id, negatives included, sets it to
            // true.
            7, 8, 9, 10, 11, 12, 13, 14, 15, 16 -> state.value = null
            17 -> state.value = "cerrar"
            18 -> state.value = "clave"
            19 -> state.value = "correo"
            20 -> state.value = "celular"
            21 -> state.value = null
            else -> state.value = true
        }
    }
}
