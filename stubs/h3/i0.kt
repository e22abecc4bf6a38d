// Stand-in for a minified name: androidx.compose.ui.graphics.GraphicsLayerScope under the name h3.i0 (an
// interface that extends the real one: a = alpha, e = scaleX, f = scaleY, o = translationY setters; of()
// gives a real scope this type by delegation).
package h3

import androidx.compose.ui.graphics.GraphicsLayerScope

interface i0 : GraphicsLayerScope {
    /** setAlpha. */
    fun a(alpha: Float) { this.alpha = alpha }
    /** setScaleX. */
    fun e(scale: Float) { scaleX = scale }
    /** setScaleY. */
    fun f(scale: Float) { scaleY = scale }
    /** setTranslationY. */
    fun o(translation: Float) { translationY = translation }

    /** A real GraphicsLayerScope seen as an h3.i0: every member hands on to it. */
    class Ref(@JvmField val real: GraphicsLayerScope) : i0, GraphicsLayerScope by real

    companion object {
        @JvmStatic fun of(real: GraphicsLayerScope): i0 = real as? i0 ?: Ref(real)
    }
}
