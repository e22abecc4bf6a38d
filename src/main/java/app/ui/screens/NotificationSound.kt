package app.ui.screens

import android.content.Context
import app.notifications.NotificacionesUtil

/**
 * NotificacionesUtil.playSound, as the notification settings' "muuu" switch calls it: plays the
 * tone [valor] once, which NotificacionesUtil.applyTone does.
 */
internal fun NotificacionesUtil.playSound(context: Context, valor: String) = applyTone(context, valor)
