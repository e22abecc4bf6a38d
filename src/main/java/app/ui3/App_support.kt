package app.ui3

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * showLabeledCard, written from its calls in app.chat.ui.ActionMenuLambda (the attachment menu's
 * cards): the round tile with [icon] and [label] under it that UiComponents.showActionTile draws
 * (ValueContent calls it by this name too), taking the real ImageVector the menu's icons are.
 */
fun showLabeledCard(icon: ImageVector?, label: String?, color: Long, size: Float, onClick: Function0<*>, composer: o2.r_2, changed: Int, defaults: Int) {
    UiComponents.showActionTile(icon?.let { n3.ImageVector(it) }, label, color, size, onClick, composer, changed, defaults)
}
