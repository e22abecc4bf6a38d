package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The sheets' menu pieces as ScreenContent.kt calls them: an option row (ItemComposables'
 * SettingsItem: icon, title, optional subtitle and colour) and the placeholder rows shown while a
 * list loads (UiComponents.showSkeletonList). Written from those calls.
 */
object MenuItems {
    @Composable
    fun Option(icon: ImageVector, title: String, subtitle: String? = null, color: Color = Color.Unspecified, onClick: () -> Unit) =
        ItemComposables.SettingsItem(icon, title, subtitle, color, onClick)

    @Composable
    fun SkeletonRows(count: Int, showAvatar: Boolean = true) =
        UiComponents.showSkeletonList(count, showAvatar, o2.r_2.wrap(currentComposer), 0, 0)
}
