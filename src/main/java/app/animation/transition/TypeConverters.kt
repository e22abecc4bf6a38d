/*
 * Provides a set of one-argument conversions for the transitions, chosen by the variant given at
 * construction; ten of them are shared through the companion's fixed instances. invoke casts its
 * untyped argument to what the chosen variant expects, so mismatched input throws
 * ClassCastException. Color and TransformOrigin are turned into animation vectors (and the vector
 * back into a TransformOrigin), and the IntOffset variants zero out one axis.
 */
package app.animation.transition

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.spring
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda

/**
 * One-argument conversions shared by the transitions; [variant] selects
 * which conversion an instance performs.
 */
class TypeConverters(arity: Int, private val variant: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> return value
            1 -> return value as Boolean
            2 -> return value as Boolean
            3 -> return value as Boolean
            4 -> {
                // The color is converted to Oklab before being split into four channels, so
                // animating the vector interpolates in that space; alpha goes first, in v1.
                val converted = (value as Color).convert(ColorSpaces.Oklab)
                return AnimationVector4D(converted.alpha, converted.red, converted.green, converted.blue)
            }
            5 -> return value
            6 -> {
                val origin = value as TransformOrigin
                return AnimationVector2D(origin.pivotFractionX, origin.pivotFractionY)
            }
            7 -> {
                val vector = value as AnimationVector2D
                return TransformOrigin(vector.v1, vector.v2)
            }
            // Ignores its input and returns a fresh default spring on every call.
            8 -> return spring<Any?>()
            9 -> return DefaultTransitionSpec
            // Variants 10 and 12 keep only y, so (5, 8) becomes (0, 8); variant 11 and the else
            // branch keep only x.
            10 -> return IntOffset(0, (value as IntOffset).y)
            11 -> return IntOffset((value as IntOffset).x, 0)
            12 -> return IntOffset(0, (value as IntOffset).y)
            else -> return IntOffset((value as IntOffset).x, 0)
        }
    }

    companion object {
        @JvmField
        val UNCHANGED = TypeConverters(1, 0)

        @JvmField
        val CHECKED_BOOLEAN = TypeConverters(1, 1)

        @JvmField
        val BOOLEAN_VALUE = TypeConverters(1, 2)

        @JvmField
        val BOOLEAN_RESULT = TypeConverters(1, 3)

        @JvmField
        val COLOR_TO_VECTOR = TypeConverters(1, 4)

        @JvmField
        val PASS_THROUGH = TypeConverters(1, 5)

        @JvmField
        val TRANSFORM_ORIGIN_TO_VECTOR = TypeConverters(1, 6)

        @JvmField
        val VECTOR_TO_TRANSFORM_ORIGIN = TypeConverters(1, 7)

        @JvmField
        val SPRING_SPEC = TypeConverters(1, 8)

        @JvmField
        val SEGMENT_SPEC = TypeConverters(1, 9)
    }
}
