// Stand-in for a minified name: androidx.compose.runtime.ProvidedValue (a final class, so this
// stand-in holds the real one; o2.y_2.a / b hand it on to CompositionLocalProvider).
package o2;

import androidx.compose.runtime.ProvidedValue;

public final class q1_2 {
    public final ProvidedValue<?> value;

    public q1_2(ProvidedValue<?> value) {
        this.value = value;
    }
}
