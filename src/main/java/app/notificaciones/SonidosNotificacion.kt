package app.notificaciones

import app.notifications.NotificacionesUtil

/**
 * The message tones as the tone picker (ScreenContent.kt's renderSoundOptions) reads them: id and
 * label of each, the list NotificacionesUtil keeps (its "silencio" plays none).
 */
object SonidosNotificacion {
    val opciones: List<Pair<String, String>> get() = NotificacionesUtil.tonos
}
