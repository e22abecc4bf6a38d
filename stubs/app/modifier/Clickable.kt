// Stand-in for a made-up name: foundation's Modifier.clickable(enabled, onClickLabel, role, onClick) as
// Compose 1.7 had it (app.modifier.clickable); 1.9 puts interactionSource before onClick, so this
// hands on to it by name.
package app.modifier

import androidx.compose.foundation.clickable as realClickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

fun Modifier.clickable(enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit): Modifier =
    realClickable(enabled = enabled, onClickLabel = onClickLabel, role = role, onClick = onClick)
