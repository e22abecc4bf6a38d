package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * A list screen's header row, written from its call (ChatEventLambda's kind 7:
 * `GastosScreen(nav, primaryState, secondaryState, error, 2)`, emitted above the items whatever the
 * list holds): it shows the screen's error, when there is one. The nav controller and the two
 * other states are kept as the call hands them. kind only tells the merged copies apart.
 */
class GastosScreen(
    val navController: w6.v_2,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val error: MutableState<*>,
    val kind: Int,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (@Composable { Header() } as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
    }

    @Composable
    private fun Header() {
        val message = error.value as String?
        if (message != null) {
            Text(
                message,
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
