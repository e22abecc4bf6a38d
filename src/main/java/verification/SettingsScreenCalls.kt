package verification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * SettingsScreens' showTabItem (label, icon, selected, modifier, onClick) in the composer-passing
 * form that WebLinkConfirmContent's last case calls (SettingRow): a composable lambda is compiled
 * to invoke(Composer, Int), so it runs with the caller's composer.
 */
object SettingsScreenCalls {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SettingRow(label: String, icon: ImageVector, selected: Boolean, modifier: Modifier, onClick: Function0<*>, composer: Composer, changed: Int) {
        val row: @Composable () -> Unit = { showTabItem(label, icon, selected, modifier) { onClick.invoke() } }
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
