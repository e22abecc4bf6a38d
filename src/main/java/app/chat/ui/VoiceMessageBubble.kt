package app.chat.ui

import com.galbelia.app.datos.Mensaje

/**
 * An audio message (a voice note or an audio file) in its bubble, as MessageRenderer's body calls
 * it: the chat screen's own player, [AudioMessagePlayer] (play / pause, progress, speed).
 */
fun VoiceMessageBubble(mensaje: Mensaje, mine: Boolean, composer: o2.r_2, changed: Int) {
    runComposable(composer) { AudioMessagePlayer(mensaje, mine) }
}
