// Stand-in for a minified name: dagger.internal.Preconditions.checkNotNullFromProvides under the name
// app.support2.m_2.a.
package app.support2;

public final class m_2 {
    private m_2() {}

    public static <T> T a(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
