/*
 * Extends TextPaint with setters that apply a styling value only when it differs from the last
 * one, keeping those last values in private fields. Colour, shader, stroke and shadow changes go
 * through a lazily created n_2 helper or straight to Paint. A brush of type n0_2 becomes a plain
 * colour, which drops any shader. A j0_2 brush builds a shader that is kept while the same brush
 * arrives with a matching size. So a colour set after a shader replaces it, and the reverse also
 * holds.
 */
package app.text2

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import h3.h0_2
import h3.j0_2
import h3.k0_2
import h3.m_2
import h3.n0_2
import h3.q_2
import app.support2.e0_2
import o2.g0_2
import o2.y_2
import app.text2.e_2
import app.text2.k_2
import sa.n_2

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    private var helper: n_2? = null
    private var colorArgb: u4.l_2? = null
    private var colorArgb2 = 0
    private var shadow: k0_2? = null
    private var colorValue: q_2? = null
    private var brush: m_2? = null
    private var shader: g0_2<Shader?>? = null
    private var shaderSize: g3.e_2? = null
    private var strokeStyle: j3.e_2? = null

    /**
     * Created on first use and then reused, so every caller shares one helper bound to this paint.
     */
    fun getHelper(): n_2 {
        var curHelper = helper
        if (curHelper == null) {
            curHelper = n_2(this)
            helper = curHelper
        }
        return curHelper
    }

    /**
     * The cached value starts at 0, so a first call with 0 does not reach the helper.
     */
    fun setColorArgb(c: Int) {
        if (c == colorArgb2) {
            return
        }
        getHelper().l(c)
        colorArgb2 = c
    }

    /**
     * null clears the brush, size and shader. n0_2 applies its colour combined with alpha through
     * setColorValue. j0_2 reuses the cached shader when the same brush comes with a size that
     * g3.e_2.a accepts, and rebuilds it otherwise. Other brush types call a7.e_2.a().
     */
    fun setBrush(newBrush: m_2?, size: Long, alpha: Float) {
        if (newBrush == null) {
            shader = null
            brush = null
            shaderSize = null
            setShader(null)
            return
        }
        if (newBrush is n0_2) {
            setColorValue(
                e0_2.f(
                    newBrush.a,
                    alpha
                )
            )
            return
        } else if (newBrush is j0_2) {
            val samePaint = brush == newBrush
            val renderSame = if (samePaint) {
                val h = this.shaderSize
                if (h != null) {
                    val calc = g3.e_2.a(h.a, size)
                    if (calc) {
                        true
                    } else false
                } else false
            } else false
            if (!renderSame) {
                // 9205357640488583168L marks a size without a value; the cached shader is kept then
                if (size != 9205357640488583168L) {
                    brush = newBrush
                    shaderSize = g3.e_2(size)
                    shader = y_2.p(e_2(newBrush, size))
                }
            }
            getHelper().p(shader?.value)
            // Resetting colorValue means a later setColorValue with the previous colour is not
            // skipped as unchanged.
            colorValue = null
            k_2.b(this, alpha)
            return
        }
        a7.e_2.a()
    }

    fun setColorValue(l1: Long) {
        val current = colorValue
        val colorSame = current != null
                && q_2.d(current.a, l1)
        if (!colorSame) {
            // 16L is never stored, so the current colour and shader stay in place.
            if (l1 != 16L) {
                colorValue = q_2(l1)
                val color = h0_2.A(l1)
                setColor(color)
                shader = null
                brush = null
                shaderSize = null
                setShader(null)
            }
        }
    }

    /**
     * g_2.a switches to fill. A j3.h_2 switches the helper to stroke mode with t(1), copies a, d
     * and c to it, uses b as the stroke miter and clears any path effect.
     */
    fun setStrokeStyle(style: j3.e_2?) {
        if (style != null
            && strokeStyle != style
        ) {
            strokeStyle = style
            if(style == j3.g_2.a){
                setStyle(Paint.Style.FILL)
                return
            } else if(style is j3.h_2){
                getHelper().t(1)
                getHelper().s(style.a)
                (getHelper().c as Paint).setStrokeMiter(style.b)
                getHelper().r(style.d)
                getHelper().q(style.c)
                (getHelper().c as Paint).setPathEffect(null)
                return
            }
            a7.e_2.a()
        }
    }

    fun setShadowStyle(style: k0_2?) {
        if (style != null
            && shadow != style
        ) {
            shadow = style
            // k0_2.d removes the shadow. Otherwise a blur of 0 becomes Float.MIN_VALUE, because
            // setShadowLayer removes the shadow for a zero radius. dx comes from the high 32 bits
            // of b and dy from the low 32 bits.
            if (style == k0_2.d) {
                clearShadowLayer()
            } else {
                val c = style.c
                setShadowLayer(
                    if (c == 0f) Float.MIN_VALUE else c,
                    Float.fromBits((style.b shr 32).toInt()),
                    Float.fromBits((style.b and 0xffffffffL).toInt()),
                    h0_2.A(style.a)
                )
            }
        }
    }

    fun setTextDecoration(b: u4.l_2?) {
        if (b != null
            && colorArgb != b
        ) {
            colorArgb = b
            // x or 1 == x tests bit 0x1, which sets underline, and bit 0x2 likewise sets
            // strike-through; a = 3 enables both.
            val invoke = b.a
            val decoration = invoke or 1
            val lineThrough = decoration == invoke
            isUnderlineText = lineThrough
            val invoke2 = b.a
            val decoration2 = invoke2 or 2
            val decoration3 = decoration2 == invoke2
            isStrikeThruText = decoration3
        }
    }
}
