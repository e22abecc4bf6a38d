// Stand-in for a made-up name: androidx.compose.ui.node.TraversableNode under the name
// z3.DragModifierElement, as the drag-and-drop target nodes implement it: traverseKey() is their
// getTraverseKey().
package z3;

import androidx.compose.ui.node.TraversableNode;

public interface DragModifierElement extends TraversableNode {
    Object traverseKey();

    @Override
    default Object getTraverseKey() { return traverseKey(); }
}
