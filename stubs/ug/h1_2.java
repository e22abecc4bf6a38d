// Stand-in for a minified name: kotlinx.coroutines.JobSupport under the name ug.h1_2 (Q = its parent
// handle field: Q.get(job) gives the job's ChildHandle).
package ug;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.JobSupport;

public final class h1_2 {
    private h1_2() {}

    /** The parent-handle field of a job. */
    public static final ParentHandle Q = new ParentHandle();

    public static final class ParentHandle {
        ParentHandle() {}

        /** The job's parent handle (null when the job is not a JobSupport or has none). */
        public k_2 get(Object job) {
            ChildHandle handle = job instanceof JobSupport ? ((JobSupport) job).getParentHandle$kotlinx_coroutines_core() : null;
            return handle == null ? null : new k_2(handle);
        }
    }
}
