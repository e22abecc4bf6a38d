// Stand-in for a minified name: androidx.compose.ui.unit.TextUnitType's equals on raw types under the
// name v4.p_2 (a = equals).
package v4

object p_2 {
    @JvmStatic fun a(type: Long, other: Long): Boolean = type == other
}
