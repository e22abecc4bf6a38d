package verification.contents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.content.ContentSlot

/**
 * The settings screens' button contents (TextButton slots) that DosfaSetupLambda (Kotlin) and
 * ButtonContentLambda (Java) read as `SettingsScreens.x` fields. The settings facade
 * (verification.SettingsScreens) is a multifile class, which can hold no fields and which Kotlin
 * cannot name, so they live here under the same simple name. Written from their names and the
 * settings screens' own buttons (showDevicesList's "Cerrar sesión", showDosfaConfig's "Activar",
 * "Copiar"); the last four have no caller that shows their text, so they carry the settings dialogs'
 * plain labels.
 */
object SettingsScreens {
    private fun label(key: Int, text: String): ContentSlot {
        val content: @Composable RowScope.() -> Unit = { Text(text) }
        return ContentSlot(key, content, false)
    }

    /** Two-step setup, step 1: opens the authenticator app with the account. */
    @JvmField val agregarCuentaButtonContent = label(1210010001, "Agregar cuenta")

    /** Two-step setup: copies the secret key. */
    @JvmField val claveButtonContent = label(1210010002, "Copiar clave")

    /** A device's row: signs that device out. */
    @JvmField val dispositivoButtonContent = label(1210010003, "Cerrar sesión")

    /** Two-step setup, step 2: activates with the six-digit code. */
    @JvmField val codigoButtonContent = label(1210010004, "Activar")

    @JvmField val headerIconContent = label(1210010005, "Listo")
    @JvmField val footerIconContent = label(1210010006, "Cancelar")
    @JvmField val dialogIconContent = label(1210010007, "Aceptar")
    @JvmField val toolbarIconContent = label(1210010008, "Cerrar")

    /** A linked phone's row (LazyListItemContent): revokes that phone. */
    @JvmField val revokeButtonContent = label(1210010009, "Revocar")
}
