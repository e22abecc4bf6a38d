// Stand-in for a minified name: androidx.compose.ui.Modifier under the name a3.q_2 (an interface that
// extends the real Modifier; of() gives a real modifier this type by delegation).
package a3;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface q_2 extends Modifier {

    /** The modifier as an a3.q_2: itself if it is one, else a delegating wrapper. */
    static q_2 of(Modifier modifier) {
        if (modifier == null) return null;
        if (modifier instanceof q_2) return (q_2) modifier;
        return new Ref(modifier);
    }

    /** Modifier.then under its minified name. */
    default q_2 f(Modifier other) { return of(then(other)); }

    /** A real modifier seen as an a3.q_2: every member hands on to it. */
    final class Ref implements q_2 {
        public final Modifier real;

        Ref(Modifier real) { this.real = real; }

        @Override public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) { return real.foldIn(initial, operation); }
        @Override public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) { return real.foldOut(initial, operation); }
        @Override public boolean any(Function1<? super Modifier.Element, Boolean> predicate) { return real.any(predicate); }
        @Override public boolean all(Function1<? super Modifier.Element, Boolean> predicate) { return real.all(predicate); }
        @Override public Modifier then(Modifier other) { return of(real.then(other)); }
        @Override public boolean equals(Object o) { return o instanceof Ref ? real.equals(((Ref) o).real) : real.equals(o); }
        @Override public int hashCode() { return real.hashCode(); }
        @Override public String toString() { return real.toString(); }
    }
}
