// Stand-in for a minified name: kotlin.random.jdk8.PlatformThreadLocalRandom (internal to the
// Kotlin stdlib): the platform Random of java.util.concurrent.ThreadLocalRandom.
package ng;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class a_2 extends app.random.RandomProvider {
    @Override
    public Random provideRandom() {
        return ThreadLocalRandom.current();
    }
}
