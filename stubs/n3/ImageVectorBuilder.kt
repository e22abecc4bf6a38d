// Stand-in for a made-up name: androidx.compose.ui.graphics.vector.ImageVector.Builder under the name
// n3.ImageVectorBuilder, as n3.e_2 (same constructor, a = addPath, b() = build).
package n3

class ImageVectorBuilder(
    name: String?, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) : e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask)
