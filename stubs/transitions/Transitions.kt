// Stand-in for a made-up name: androidx.compose.animation's enter and exit transitions under the name
// transitions.Transitions (enter = expandVertically() + fadeIn(), exit = shrinkVertically() +
// fadeOut(), as a column's AnimatedVisibility has them by default).
package transitions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically

object Transitions {
    @JvmStatic
    fun enter(): EnterTransition = expandVertically() + fadeIn()

    @JvmStatic
    fun exit(): ExitTransition = shrinkVertically() + fadeOut()
}
