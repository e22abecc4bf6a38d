// Stand-in for a minified name: androidx.compose.ui.input.pointer.PointerInputScope under the name t3.u_2
// (an interface that extends the real one; t3.g0_2 is the scope t3.b0_2's pointerInput hands over).
package t3

import androidx.compose.ui.input.pointer.PointerInputScope

interface u_2 : PointerInputScope
