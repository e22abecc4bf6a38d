package notebooks

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.ui3.appColors

/**
 * A top bar's title (composable lambda, invoke(composer, changed)): [title] over [subtitle], as
 * ItemComposables.ScaffoldScreen draws its title. Written from its call in ScreenContentLambda
 * (kind 10).
 */
class HeaderContent(@JvmField val title: String, @JvmField val subtitle: String) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val header: @Composable () -> Unit = {
            Column {
                Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold)
                Text(subtitle, color = appColors().textMuted, style = MaterialTheme.typography.labelMedium, maxLines = 1)
            }
        }
        (header as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
