/*
 * Renders one part of a Politica as Compose UI, chosen by caseIndex: either the title as text or
 * the content as markdown in a centered column. invoke builds the composable lambda from content
 * and calls it with the composer and change flags it was given, so the object works wherever a
 * (Composer, Int) -> Unit is expected.
 */
package app.actions2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support2.rememberState
import app.support2.withState
import legal.renderMarkdown
import app.support2.DarkModeIcon
import com.galbelia.app.datos.Politica

class PolicyContentLambda(
    val politica: Politica,
    val caseIndex: Int,
) : (Composer, Int) -> Unit {
    /**
     * The composable lambda is cast to a plain function of Composer and Int so it can be called
     * directly with the incoming arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) {
        (content(composer) as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * The composer passed in is captured for rememberState, so the lambda uses the same composer
     * that invoke received.
     */
    private fun content(composer: Composer): @Composable () -> Unit = {
        when (caseIndex) {
            // A null title shows as empty text; case 2 renders the same way.
            0 -> Text(text = politica.titulo.orEmpty())
            // Case 1 caps the width at 420 dp, while indices above 2 use a column with no width
            // cap.
            1 -> Column(
                modifier = DarkModeIcon.withState(
                    Modifier.widthIn(max = 420.dp),
                    DarkModeIcon.rememberState(composer),
                ),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                renderMarkdown(politica.contenido.orEmpty(), politica.titulo)
            }
            2 -> Text(text = politica.titulo.orEmpty())
            else -> Column(
                modifier = DarkModeIcon.withState(Modifier, DarkModeIcon.rememberState(composer)),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                renderMarkdown(politica.contenido.orEmpty(), politica.titulo)
            }
        }
    }
}
