/*
 * Draws one titled section for callers that pass the composer by hand. The static TitledSection
 * puts the body in a composable lambda and runs it at once with the caller's composer. The title,
 * the muted text and the given content are stacked in one full-width column.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui3.appColors

/**
 * A titled section (WebLinkConfirmContent case 1), written from that call in the composer-passing
 * form: [title] over [text], then [content] (a composable lambda), the whole section a tap target
 * for [onClick] while [enabled].
 */
object TitledSections {
    /**
     * JvmStatic lets composer-passing call sites reach this as a plain static method.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun TitledSection(title: String, text: String, enabled: Boolean, content: Function2<*, *, *>, onClick: Function0<*>, composer: Composer, changed: Int) {
        // The lambda is cast to (Composer, Int) and run with 0 as its changed flags, so the
        // caller's changed value is never forwarded.
        val section: @Composable () -> Unit = {
            Column(
                Modifier.fillMaxWidth().clickable(enabled = enabled) { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(title, fontWeight = FontWeight.SemiBold)
                // The muted colour comes from appColors() and is read while composing, so it
                // follows the current theme.
                Text(text, color = appColors().textMuted, style = MaterialTheme.typography.bodyMedium)
                (content as (Any?, Any?) -> Any?).invoke(o2.r_2.wrap(androidx.compose.runtime.currentComposer), 0)
            }
        }
        (section as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
