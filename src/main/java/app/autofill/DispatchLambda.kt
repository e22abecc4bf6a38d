/*
 * Runs one of four jobs chosen by kind, casting the untyped arguments and target for that branch,
 * so a kind paired with the wrong argument types fails with ClassCastException. Kind 0 writes a
 * box into a ViewStructure. Kind 1 drags a text selection handle to a position clamped into a
 * layout's size. Kind 2 and every other kind run a composable lambda on target unless Compose
 * allows it to be skipped.
 */
package app.autofill

import android.view.ViewStructure
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.content.ContentScope
import app.feedback.FeedbackEvent
import app.geometry.PackedOffset
import app.layout.Coordinates
import app.runtime.ContentLambda
import app.text.SelectionAdjust
import app.text.TextSelectionController
import app.util.OffsetMath
import kotlin.jvm.internal.Lambda

class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                // The edges arrive as boxed numbers and become a position plus a size: left 10 and
                // right 40 give width 30. Both scroll values are passed as 0.
                val left = (p1 as Number).toInt()
                val top = (p2 as Number).toInt()
                val right = (p3 as Number).toInt()
                val bottom = (p4 as Number).toInt()
                (target as ViewStructure)
                    .setDimens(left, top, 0, 0, right - left, bottom - top)
            }

            1 -> {
                val isStartHandle = p1 as Boolean
                val coordinates = p2 as Coordinates
                var position = (p3 as PackedOffset).packed
                val adjustment = p4 as SelectionAdjust
                val controller = target as TextSelectionController
                val size = coordinates.packedSize()
                // width in the upper 32 bits, height in the lower 32 bits
                var clampedX = (size shr 32).toInt().toFloat()
                var clampedY = (size and 0xffffffffL).toInt().toFloat()
                // Clamp the position into the layout bounds when it lies outside them
                run {
                    val x = PackedOffset.x(position)
                    if (0.0f <= x && x <= clampedX) {
                        val y = PackedOffset.y(position)
                        if (0.0f <= y && y <= clampedY) {
                            return@run
                        }
                    }
                    // Each axis is clamped separately. Below 0 becomes 0, above the size keeps the
                    // size already held in clampedX or clampedY, and anything else keeps its own
                    // value. With size 100x50, position (120, -5) becomes (100, 0).
                    if (PackedOffset.x(position) < 0.0f) {
                        clampedX = 0.0f
                    } else if (!(PackedOffset.x(position) > clampedX)) {
                        clampedX = PackedOffset.x(position)
                    }
                    if (PackedOffset.y(position) < 0.0f) {
                        clampedY = 0.0f
                    } else if (!(PackedOffset.y(position) > clampedY)) {
                        clampedY = PackedOffset.y(position)
                    }
                    position = OffsetMath.pack(clampedX, clampedY)
                }
                // The clamped local position is mapped to root coordinates. If the result is not
                // valid, the whole drag is ignored and nothing changes.
                val rootPosition = TextSelectionController.toRootOffset(controller, coordinates, position)
                if (OffsetMath.isValid(rootPosition)) {
                    // The handle is chosen and dragOrigin is cleared before updateSelection runs.
                    // After that a feedback event is performed, the toolbar is hidden, and
                    // refreshState runs last.
                    controller.selectHandle(isStartHandle)
                    controller.dragOrigin = null
                    // 9205357640488583168L packs NaN into both halves
                    controller.updateSelection(rootPosition, 9205357640488583168L, false, adjustment)
                    val feedback = controller.feedback
                    feedback.perform(FeedbackEvent(1, 3))
                    controller.toolbarVisible = false
                    controller.refreshState()
                }
            }

            2 -> {
                val itemScope = p1 as LazyItemScope
                (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // If neither bit 2 nor bit 4 is set, the composer is asked about itemScope, and 4
                // (changed) or 2 (unchanged) is or-ed in.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(itemScope)) 4 else 2)
                }
                // The value 130 needs bit 0x80 and bit 2 set with bit 1 clear. Only then, and only
                // while the composer is skipping, is the group skipped. Otherwise target gets just
                // bits 2, 4 and 8.
                if ((changed and 0x83) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (target as Function3<Any?, Any?, Any?, Any?>).invoke(itemScope, composer, changed and 0xe)
                }
            }

            else -> {
                val scope = p1 as ContentScope
                (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // This uses the same rule as kind 2, but target is a ContentLambda taking a
                // ContentScope.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if ((changed and 0x83) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as ContentLambda).invoke(scope, composer, changed and 0xe)
                }
            }
        }
    }
}
