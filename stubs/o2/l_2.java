// Stand-in for a minified name: androidx.compose.runtime.Composer.Companion (a = Composer.Empty,
// as the composer wrapper's Q() gives it).
package o2;

public final class l_2 {
    public static final w0_2 a = new w0_2();

    private l_2() {}
}
