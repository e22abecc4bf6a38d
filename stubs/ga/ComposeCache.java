// Stand-in for a minified name: the R8 outline class ga.c_2 under the name ga.ComposeCache (e = a data
// class hashCode step, as ga.c_2.e).
package ga;

public final class ComposeCache {
    private ComposeCache() {}

    /** (hash + value's hash) * multiplier. */
    public static int e(long value, int hash, int multiplier) { return c_2.e(value, hash, multiplier); }
}
