// Stand-in for a minified name: androidx.compose.ui.graphics.vector.ImageVector under the name n3.f_2
// (holds the real, final ImageVector; toImageVector() gives it).
package n3

import androidx.compose.ui.graphics.vector.ImageVector as RealImageVector

class f_2(real: RealImageVector) : ImageVector(real)
