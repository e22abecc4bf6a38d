// Stand-in for a minified name: kotlinx.coroutines.ChildHandle under the name ug.k_2 (parent). Holds the
// real handle (ChildHandle is internal API that Kotlin sources may not name).
package ug;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

public final class k_2 {
    public final ChildHandle real;

    public k_2(ChildHandle real) {
        this.real = real;
    }

    /** parent */
    public Job getParent() { return real.getParent(); }
}
