package system

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Opens Android's own settings for the app from [context]: [kind] 2 the app's notification
 * settings ("Sonidos y avisos del telefono"), 3 the settings of its messages channel ("mensajes",
 * whose sound the "muuu" row is about).
 */
class SystemSettingsAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val intent = if (kind == 3) {
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_CHANNEL_ID, "mensajes")
        } else {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        }
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
