/*
 * Releases what a Compose effect held once the effect leaves. Kind 0 treats the state as a
 * MediaPlayer: it stops and releases the player, then empties the state. Any other kind closes the
 * state's value as an AutoCloseable.
 */
package app.chat.ui

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class MediaDisposable(
    owner: DisposableEffectScope,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                // Clearing this first keeps the shared currentPlayer and its callback from
                // pointing at the player released below.
                if (currentPlayer == state.value as MediaPlayer?) {
                    currentPlayer = null
                    currentPlayerCallback = null
                }
                // Failures are swallowed so that release and the reset of the state still run.
                try {
                    (state.value as MediaPlayer?)?.stop()
                } catch (e: Throwable) {
                }
                try {
                    (state.value as MediaPlayer?)?.release()
                } catch (e: Throwable) {
                }
                state.value = null
            }

            else -> {
                try { (state.value as AutoCloseable?)?.close() } catch (e: Throwable) {}
            }
        }
    }
}
