// Stand-in for a minified name: ImageVector.Builder's GroupParams under the name n3.d_2 (fields a..j =
// name, rotation, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData, children).
package n3

class d_2(
    @JvmField var a: String,
    @JvmField var b: Float,
    @JvmField var c: Float,
    @JvmField var d: Float,
    @JvmField var e: Float,
    @JvmField var f: Float,
    @JvmField var g: Float,
    @JvmField var h: Float,
    @JvmField var i: List<*>,
    @JvmField var j: MutableList<Any?>,
) {
    /** The constructor with its default mask (bit n = parameter n takes the library default). */
    constructor(
        name: String?, rotation: Float, pivotX: Float, pivotY: Float, scaleX: Float, scaleY: Float,
        translationX: Float, translationY: Float, clipPathData: List<*>?, mask: Int,
    ) : this(
        if (mask and 1 != 0 || name == null) "" else name,
        if (mask and 2 != 0) 0f else rotation,
        if (mask and 4 != 0) 0f else pivotX,
        if (mask and 8 != 0) 0f else pivotY,
        if (mask and 16 != 0) 1f else scaleX,
        if (mask and 32 != 0) 1f else scaleY,
        if (mask and 64 != 0) 0f else translationX,
        if (mask and 128 != 0) 0f else translationY,
        if (mask and 256 != 0 || clipPathData == null) emptyList<Any?>() else clipPathData,
        ArrayList(),
    )
}
