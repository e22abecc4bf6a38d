// Stand-in for a name the first commit made up under the minified package s1: AccountActionsState is
// the row scope (androidx.compose.foundation.layout.RowScope) that a row's content gets; the row
// scope stand-in s1.f1_2 is one.
package s1;

import androidx.compose.foundation.layout.RowScope;

public interface AccountActionsState extends RowScope {
}
