// Stand-in for a minified name: androidx.compose.foundation.layout.RowScope under the name s1.e1_2
// (an interface that extends the real one; a = weight(1f)). Content lambdas get the real row scope
// as this type (an s1.f1_2) through standin.compose.Scopes.adapt.
package s1;

import a3.q_2;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

public interface e1_2 extends RowScope {
    /** RowScope.weight(modifier, 1f) (fill defaults to true). */
    static q_2 a(RowScope scope, Modifier modifier) {
        return q_2.of(scope.weight(modifier, 1.0f, true));
    }
}
