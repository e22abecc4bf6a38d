// Stand-in for androidx.compose.runtime.MutableState under the minified package o2 (the same as b1_2).
package o2;

public interface MutableState<T> extends b1_2<T> {
}
