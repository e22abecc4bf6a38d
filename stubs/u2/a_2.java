// Stand-in for a minified name: the runtime's persistentOrderedSet.Links (previous, next) under the name
// u2.a_2 (an internal class of the runtime: this holds one; a = previous).
package u2;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links;

public final class a_2 {
    public final Links real;

    a_2(Links real) { this.real = real; }

    public a_2(Object previous, Object next) { this.real = new Links(previous, next); }

    public Object getA() { return real.getPrevious(); }
}
