// Stand-in for a minified name: coil.size.Scale under the name x9.f_2 (an enum in the real order,
// FILL then FIT; the callers read only its ordinal).
package x9;

public enum f_2 {
    FILL,
    FIT
}
