// Stand-in for a made-up name: app.sticker.ColorListState is androidx.compose.material3.SnackbarHostState
// (held, as app.sticker.s8_2 does; the real class is final). showMessage and mostrar = showSnackbar(message)
// with the other arguments at their defaults.
package app.sticker

import androidx.compose.material3.SnackbarHostState

class ColorListState(real: SnackbarHostState) : s8_2(real) {
    suspend fun showMessage(message: String) {
        real.showSnackbar(message)
    }

    suspend fun mostrar(message: String) {
        real.showSnackbar(message)
    }
}
