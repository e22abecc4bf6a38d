// Stand-in for a minified name: androidx.compose.ui.input.pointer.PointerEventPass under the name t3.j_2
// (Final, the real enum value).
package t3

import androidx.compose.ui.input.pointer.PointerEventPass

object j_2 {
    @JvmField val Final: PointerEventPass = PointerEventPass.Final
}
