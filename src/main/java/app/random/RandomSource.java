/*
 * Picks the shared PROVIDER once, when the class loads: ng.a_2 when gg.a_2.a is null or at least
 * 34, otherwise ThreadLocalRandomProvider.
 */
package app.random;

public abstract class RandomSource {
    public static final RandomProvider PROVIDER;

    static {
        if (gg.a_2.a == null || gg.a_2.a.intValue() >= 34) {
            PROVIDER = new ng.a_2();
        } else {
            PROVIDER = new ThreadLocalRandomProvider();
        }
    }

    public RandomSource() {
    }

    public RandomSource(int i) {
    }
}
