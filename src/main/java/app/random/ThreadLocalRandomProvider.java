/*
 * Supplies a Random by reading it from a b1_2 built with 7, and fails fast through getClass() when
 * that value is null.
 */
package app.random;

import app.coroutines.b1_2;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider {
    public final b1_2 randoms = new b1_2(7);

    @Override
    public final Random provideRandom() {
        Object obj = this.randoms.get();
        obj.getClass();
        return (Random) obj;
    }
}
