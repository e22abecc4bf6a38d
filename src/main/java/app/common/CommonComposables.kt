package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui3.UiComponents

/** The empty-state column of UiComponents (halo icon, title, message), for readable screens. */
@Composable
fun EmptyState(icon: ImageVector, title: String, message: String?, modifier: Modifier = Modifier) {
    // Bits 8 and 0x20 of the mask leave the action label and its click at their defaults (none).
    UiComponents.showEmptyState(n3.ImageVector(icon), title, message, null, modifier, null, o2.r_2.wrap(currentComposer), 0, 0x28)
}

/** [count] skeleton rows of UiComponents while a list loads, with a round avatar when [showAvatar]. */
@Composable
fun LoadingPlaceholder(count: Int, showAvatar: Boolean) {
    UiComponents.showSkeletonList(count, showAvatar, o2.r_2.wrap(currentComposer), 0, 0)
}
