package app.ui3

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * UiComponents.actionItem, written from its calls (the call-history entry's actions): an icon button
 * that draws [icon] with [label] as its content description and runs [onClick] when tapped. The
 * decompiled call form: [tint] is a raw Color; bit 2 of [defaults] leaves [modifier] to its default
 * (none) and bit 3 leaves the tint to Icon's own (LocalContentColor).
 */
fun UiComponents.actionItem(
    icon: ImageVector,
    label: String?,
    modifier: Modifier?,
    tint: Long,
    onClick: kotlin.jvm.functions.Function0<*>,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = emit(composer) {
    IconButton(onClick = { onClick.invoke() }, modifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier) {
        if (defaults and 8 != 0) {
            Icon(icon, contentDescription = label)
        } else {
            Icon(icon, contentDescription = label, tint = Color(tint.toULong()))
        }
    }
}

private fun emit(composer: Composer, content: @Composable () -> Unit) {
    // A composable lambda is, on the JVM, a function of (Composer, changed bits).
    @Suppress("UNCHECKED_CAST")
    (content as Any as Function2<Composer, Int, Any?>).invoke(composer, 0)
}
