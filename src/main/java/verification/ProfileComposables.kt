package verification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The profile screens' composables in the form the decompiled screens call them: the arguments,
 * then the composer and the changed bits. Each runs its composable body with that composer.
 */
object ProfileComposables {

    /** The color wheel with its brightness slider ([showColorPicker]), opened on [color]. */
    @JvmStatic
    fun ColorPicker(color: Int, onColorChange: (Int) -> Unit, composer: Composer, changed: Int) =
        emit(composer) { showColorPicker(color, onColorChange) }

    private fun emit(composer: Composer, content: @Composable () -> Unit) {
        // A composable lambda is, on the JVM, a function of (Composer, changed bits).
        @Suppress("UNCHECKED_CAST")
        (content as Any as Function2<Composer, Int, Any?>).invoke(composer, 0)
    }
}
