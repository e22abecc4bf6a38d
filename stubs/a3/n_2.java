// Stand-in for a minified name: androidx.compose.ui.Modifier.Companion under the name a3.n_2 (P = the
// empty Modifier; every member hands on to the real Modifier.Companion).
package a3;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class n_2 implements q_2 {
    /** Modifier (the companion object, the empty modifier). */
    public static final n_2 P = new n_2();

    private static final Modifier.Companion REAL = Modifier.Companion;

    private n_2() {}

    @Override public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) { return REAL.foldIn(initial, operation); }
    @Override public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) { return REAL.foldOut(initial, operation); }
    @Override public boolean any(Function1<? super Modifier.Element, Boolean> predicate) { return REAL.any(predicate); }
    @Override public boolean all(Function1<? super Modifier.Element, Boolean> predicate) { return REAL.all(predicate); }
    /** Modifier.then: the empty modifier gives the other one. */
    @Override public Modifier then(Modifier other) { return q_2.of(REAL.then(other)); }
    @Override public boolean equals(Object o) { return o == this || o == REAL; }
    @Override public int hashCode() { return REAL.hashCode(); }
    @Override public String toString() { return REAL.toString(); }
}
