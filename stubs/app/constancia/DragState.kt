// Stand-in for a library class under an app name: app.constancia.DragState<T> is material3's
// internal AnchoredDraggableState<T> (Kotlin-internal, so reached through java.lang.invoke). It
// wraps the real state: setDragTarget is the state's own private setter (its access$ accessor),
// dragInputs the pair the real anchoredDrag hands to restartable (current anchors, target value).
package app.constancia

import standin.compose.Real

class DragState<T>(val state: Any) {
    fun setDragTarget(value: T) {
        Real.call(SET_DRAG_TARGET, state, value)
    }

    fun dragInputs(): Pair<Any?, Any?> = Real.call(GET_ANCHORS, state) to Real.call(GET_TARGET_VALUE, state)

    private companion object {
        val TYPE: Class<*> = Real.type("androidx.compose.material3.internal.AnchoredDraggableState")
        val SET_DRAG_TARGET = Real.anyStatic(TYPE, "access\$setDragTarget", Void.TYPE, TYPE, Any::class.java)
        val GET_ANCHORS = Real.virtual(
            TYPE, "getAnchors", Real.type("androidx.compose.material3.internal.DraggableAnchors")
        )
        val GET_TARGET_VALUE = Real.virtual(TYPE, "getTargetValue", Any::class.java)
    }
}
