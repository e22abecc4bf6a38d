// Stand-in for a minified name: androidx.compose.ui.text.style.TextForegroundStyle (internal to
// ui-text) under the name app.drawing.o: a = alpha, b = color (the raw Color long), c = brush.
package app.drawing

interface o {
    fun a(): Float

    fun b(): Long

    fun c(): h3.m_2?
}
