// Stand-in for a minified name: kotlinx.coroutines.GlobalScope under the name ug.u0_2 (P = GlobalScope.INSTANCE).
package ug;

public final class u0_2 {
    private u0_2() {}

    public static final kotlinx.coroutines.GlobalScope P = kotlinx.coroutines.GlobalScope.INSTANCE;
}
