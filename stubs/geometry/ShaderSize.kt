// Stand-in for a made-up name: androidx.compose.ui.geometry.Size's members on the packed long under the
// name geometry.ShaderSize (minDimension = Size.minDimension).
package geometry

import androidx.compose.ui.geometry.Size

object ShaderSize {
    @JvmStatic fun minDimension(size: Long): Float = Size(size).minDimension
}
