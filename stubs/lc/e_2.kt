// Stand-in for a minified name: a class R8 merged under the name lc.e_2: instances serve as a lock; m =
// Brush.verticalGradient(colours), i = the platform typeface of a family name, weight and style (as the
// library's API 28 typeface factory makes it).
package lc

import android.graphics.Typeface
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight

open class e_2 {
    companion object {
        /** Brush.verticalGradient(colors). */
        @JvmStatic fun m(colors: List<*>): Brush = Brush.verticalGradient(colors.map { h3.q_2.toColor(it) })

        /** Typeface.create(family or the default, weight, italic). */
        @JvmStatic fun i(familyName: String?, weight: Any?, style: Any?): Typeface {
            val base = if (familyName.isNullOrEmpty()) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL)
            val italic = n4.i_2.real(style)?.let { it == androidx.compose.ui.text.font.FontStyle.Italic } ?: false
            return Typeface.create(base, (n4.k_2.real(weight) ?: FontWeight.Normal).weight, italic)
        }
    }
}
