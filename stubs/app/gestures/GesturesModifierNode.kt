// Stand-in for a made-up name: the node of a transform gesture modifier under the name
// app.gestures.GesturesModifierNode, holding the foundation TransformableState its gestures drive
// (transformState).
package app.gestures

import androidx.compose.foundation.gestures.TransformableState

class GesturesModifierNode(val transformState: TransformableState)
