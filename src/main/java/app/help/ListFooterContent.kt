package app.help

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * A list's loading footer, written from its call (ChatEventLambda's kind 7:
 * `ListFooterContent(list, isRefreshing, isLoading, 0)`, emitted after the items while isLoading
 * is true): a progress indicator below the rows. kind only tells the merged copies apart.
 */
class ListFooterContent(
    val items: List<*>,
    val isRefreshing: MutableState<*>,
    val isLoading: MutableState<*>,
    val kind: Int,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (@Composable { Footer() } as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
    }

    @Composable
    private fun Footer() {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
