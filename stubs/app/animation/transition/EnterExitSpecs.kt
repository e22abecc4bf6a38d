// Stand-ins for private values of Compose animation's EnterExitTransition.kt that the merged
// transition lambdas of this package read: DefaultAlphaAndScaleSpring (the fade and scale default)
// and DefaultTransitionSpec (DefaultOffsetAnimationSpec, which the offset-delta spec lambda returns
// for every segment). Both are read from the real library's fields, so they are its own objects.
package app.animation.transition

import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.unit.IntOffset

@Suppress("UNCHECKED_CAST")
private fun <T> enterExitSpec(field: String): SpringSpec<T> =
    Class.forName("androidx.compose.animation.EnterExitTransitionKt").getDeclaredField(field)
        .apply { isAccessible = true }.get(null) as SpringSpec<T>

val DefaultAlphaAndScaleSpring: SpringSpec<Float> = enterExitSpec("DefaultAlphaAndScaleSpring")

val DefaultTransitionSpec: SpringSpec<IntOffset> = enterExitSpec("DefaultOffsetAnimationSpec")
