package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui3.UiComponents
import app.ui3.appColors

/**
 * UiComponents' composable lambdas merged into one class: [kind] selects the body. Each is a
 * (composer, changed) lambda. Kind 20 is the bottom sheet's drag handle, 21 the leading slot of a
 * request's form sheet, 22 and 23 showSheetRequest's restart (with the [changed] bits it was
 * called with). Kinds 18 and 19 are built into UiComponents' fields but nothing draws them, so
 * their bodies are not written.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ScreenLambdas(@JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    constructor(kind: Int) : this(0, kind)

    override fun invoke(composer: Any?, changedBits: Any?): Any? {
        when (kind) {
            20 -> emit(composer) { BottomSheetDefaults.DragHandle() }
            21 -> emit(composer) { Icon(Icons.Filled.Edit, null, tint = appColors().accent) }
            22, 23 -> UiComponents.showSheetRequest(o2.y_2.G(changed or 1), composer as o2.r_2)
            else -> TODO("ScreenLambdas kind $kind: no body written, nothing draws it")
        }
        return Unit
    }
}

/** Runs a composable body with the composer the decompiled caller hands over. */
private fun emit(composer: Any?, content: @Composable () -> Unit) {
    // A composable lambda is, on the JVM, a function of (Composer, changed bits).
    @Suppress("UNCHECKED_CAST")
    (content as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
}
