// Stand-in for a made-up name: androidx.compose.ui.draganddrop.DragAndDropEvent under the name
// vc.DragEventHolder (R8 merged it with other classes: the constructor takes their kind int first);
// real is the library's event of the platform DragEvent.
package vc

import android.view.DragEvent
import androidx.compose.ui.draganddrop.DragAndDropEvent

class DragEventHolder(@Suppress("UNUSED_PARAMETER") kind: Int, @JvmField val event: DragEvent) {
    @JvmField val real: DragAndDropEvent = DragAndDropEvent(event)
}
