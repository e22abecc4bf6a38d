/*
 * Applies a fill or stroke style to text drawn under this span, setting the TextPaint's style and
 * stroke settings each time the text is drawn.
 */
package app.text3

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import logging.Logger2
import paintstyle.FillStyle
import paintstyle.PaintStyle
import paintstyle.StrokeStyle

class StrokeStyleSpan(val style: PaintStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint == null) return

        when (val s = style) {
            FillStyle -> {
                paint.style = Paint.Style.FILL
            }
            is StrokeStyle -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = s.width
                paint.strokeMiter = s.miter
                // Join and cap codes 0 to 2 select an enum value each; any other code falls back
                // to MITER or BUTT.
                paint.strokeJoin = when (s.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when (s.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clears the path effect so one left on the paint earlier is not carried into this
                // stroke.
                paint.pathEffect = null
            }
            else -> {
                // Styles of any other type are only reported; the paint keeps its current
                // settings.
                Logger2.reportUnhandled()
            }
        }
    }
}
