// Stand-in for a minified name: kotlin.sequences.Sequence under the name xf.u_2 (f = iterator).
package xf;

import java.util.Iterator;

public interface u_2 extends kotlin.sequences.Sequence<Object> {
    /** iterator() */
    Iterator f();

    @Override
    @SuppressWarnings("unchecked")
    default Iterator<Object> iterator() { return f(); }
}
