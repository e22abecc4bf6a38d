// Stand-in for a minified name: androidx.compose.runtime.saveable.SaverScope under the name x2.b_2
// (the scope a Saver's save lambda is handed; runtime-saveable's own holder of a rememberSaveable
// value is one). An interface that extends the real one; no members of its own.
package x2;

import androidx.compose.runtime.saveable.SaverScope;

public interface b_2 extends SaverScope {
}
