package app.ui3

import app.chat.ChatSettings
import kotlin.jvm.functions.Function0
import updater.Updater

/** Escribe un ajuste y lo persiste: actualiza el estado en memoria y lo guarda en
 *  SharedPreferences. `kind`: 0 = valor de [Updater.create], 1 = tema,
 *  2 = descarga_auto, otro = fuente. */
class SettingUpdater(val value: String, val kind: Int): Function0<Any?>
{
    override fun invoke(): Any? {
        // Kind 0 returns what Updater.create gives, and the other kinds return Unit. The in-memory
        // value changes first, and apply() writes the preference in the background.
        return when (kind) {
            0 -> Updater.create(value)
            1 -> { ChatSettings.themeMode.value = value; ChatSettings.prefs.edit().putString("tema", value).apply() }
            2 -> { ChatSettings.mediaAutoDownload.value = value; ChatSettings.prefs.edit().putString("descarga_auto", value).apply() }
            else -> { ChatSettings.defaultStyle.value = value; ChatSettings.prefs.edit().putString("fuente", value).apply() }
        }
    }
}
