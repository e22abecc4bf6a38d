// Stand-in for a made-up name: androidx.compose.ui.graphics.drawscope.DrawScope under the name
// j3.DrawScope, as j3.d_2 (the scopes j3.d_2.of gives are both; a0 = drawRoundRect).
package j3

interface DrawScope : d_2 {
    companion object {
        /** drawRoundRect(color, topLeft, size, cornerRadius, style) with its default mask. */
        @JvmStatic fun a0(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, mask: Int) =
            d_2.a0(scope, color, topLeft, size, cornerRadius, style, mask)
    }
}
