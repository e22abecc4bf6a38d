// Stand-in for a minified name: kotlinx.coroutines.Job under the name ug.a1_2 (N = isCompleted,
// d = cancel).
package ug;

public interface a1_2 extends kotlinx.coroutines.Job {
    /** Job.isCompleted. */
    default boolean N() {
        return isCompleted();
    }

    /** Job.cancel(cause). */
    default void d(java.util.concurrent.CancellationException cause) {
        cancel(cause);
    }
}
