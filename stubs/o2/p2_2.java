// Stand-in for a minified name: androidx.compose.runtime.State.
package o2;

public interface p2_2<T> extends androidx.compose.runtime.State<T> {
}
