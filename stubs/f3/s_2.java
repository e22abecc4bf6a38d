// Stand-in for a minified name: androidx.compose.ui.focus.FocusState under the name f3.s_2
// (a = isFocused, as an onFocusChanged callback reads it).
package f3;

import androidx.compose.ui.focus.FocusState;

public interface s_2 extends FocusState {
    /** isFocused(). */
    default boolean a() { return isFocused(); }
}
