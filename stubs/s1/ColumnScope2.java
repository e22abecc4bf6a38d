// Stand-in for a name the first commit made up under the minified package s1: ColumnScope2 is the
// column scope (androidx.compose.foundation.layout.ColumnScope), the type s1.s_2 extends.
package s1;

import androidx.compose.foundation.layout.ColumnScope;

public interface ColumnScope2 extends ColumnScope {
}
