package legal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.support.fifthLabelContent
import app.support.firstLabelContent
import app.support.fourthLabelContent
import app.support.secondLabelContent

/*
 * The legal notices' button labels and markdown text under the names AppScreens' policy cards
 * read them by. They are app.support's (LegalScreens.kt) labels, which draw "Leer y aceptar",
 * "Más tarde", "Descargar" and "Más tarde", and its renderMarkdown.
 */

/** "Leer y aceptar" on the pending-policies notice. */
val policyOpenLabel: @Composable RowScope.() -> Unit = { firstLabelContent.invoke(this, currentComposer, 0) }

/** "Más tarde" on the pending-policies notice. */
val policyDismissLabel: @Composable RowScope.() -> Unit = { secondLabelContent.invoke(this, currentComposer, 0) }

/** "Descargar" on the update notice. */
val updateOpenLabel: @Composable RowScope.() -> Unit = { fourthLabelContent.invoke(this, currentComposer, 0) }

/** "Más tarde" on the update notice. */
val updateDismissLabel: @Composable RowScope.() -> Unit = { fifthLabelContent.invoke(this, currentComposer, 0) }

/** A legal document's text, with **bold** parts, under its [title]. */
@Composable
fun renderMarkdown(markdown: String, title: String?, modifier: Modifier = Modifier) {
    app.support.renderMarkdown(markdown, title, a3.q_2.of(modifier), o2.r_2.wrap(currentComposer), 0, 0)
}
