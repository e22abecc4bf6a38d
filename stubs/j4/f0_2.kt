// Stand-in for a minified name: androidx.compose.ui.text.TextRangeKt under the name j4.f0_2 (b =
// TextRange(start, end), packed as its raw long).
package j4

import androidx.compose.ui.text.TextRange

object f0_2 {
    @JvmStatic fun b(start: Int, end: Int): Long = n0_2.pack(TextRange(start, end))
}
