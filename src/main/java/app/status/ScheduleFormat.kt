/*
 * Reads the value held by a LazyHolder and reshapes it by kind: kinds 0 and 1 rebuild an Offset
 * from its packed value, kind 2 returns it as a nullable Float, and other kinds return whether it
 * is above zero.
 */
package app.status

import app.geometry.Offset
import app.state.LazyHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class ScheduleFormat(
    val holder: LazyHolder,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val notPositive = false
        return when (kind) {
            0 -> {
                val packed = (holder.value as Offset).packedValue
                Offset(packed)
            }
            1 -> {
                val converter = Registry.converter
                val packed = (holder.value as Offset).packedValue
                Offset(packed)
            }
            2 -> holder.value as Float?
            3 -> if ((holder.value as Number).toFloat() > 0.0f) true else notPositive
            else -> if ((holder.value as Number).toFloat() > 0.0f) true else notPositive
        }
    }
}
