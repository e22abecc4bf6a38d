// Stand-in for a minified name: androidx.compose.ui.focus.FocusManager under the name f3.i_2. It is
// a real FocusManager that hands every call on to the one it wraps (LocalFocusManager's).
package f3

import androidx.compose.ui.focus.FocusManager

open class i_2(@JvmField val real: FocusManager) : FocusManager by real
