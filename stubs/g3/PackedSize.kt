// Stand-in for a made-up name: androidx.compose.ui.geometry.Size's members on the packed long under the
// name g3.PackedSize (width).
package g3

import androidx.compose.ui.geometry.Size

object PackedSize {
    @JvmStatic fun width(size: Long): Float = Size(size).width
}
