// Stand-in for a minified name: androidx.compose.runtime.MutableState.
package o2;

public interface b1_2<T> extends p2_2<T>, androidx.compose.runtime.MutableState<T> {
}
