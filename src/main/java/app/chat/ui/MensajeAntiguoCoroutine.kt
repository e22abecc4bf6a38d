/*
 * Shows one of two fixed messages through colorListState, the first for kind 0 and the second for
 * any other kind.
 */
package app.chat.ui

import app.sticker.ColorListState

class MensajeAntiguoCoroutine(
    private val kind: Int,
    private val colorListState: ColorListState,
) {
    suspend operator fun invoke() {
        if (this.kind == 0) {
            this.colorListState.showMessage("Ese mensaje es mas antiguo. Siga subiendo para cargarlo.")
        } else {
            this.colorListState.showMessage("Clave cambiada")
        }
    }
}
