// Stand-in for a minified name: androidx.compose.foundation.relocation.BringIntoViewRequester under the
// name x1.c_2 (holds the real requester; a = bringIntoView(rect)).
package x1

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect

class c_2(@JvmField val real: BringIntoViewRequester) {
    suspend fun a(rect: Rect?) = real.bringIntoView(rect)
}
