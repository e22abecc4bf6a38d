/*
 * Abstract source whose subclasses hand out a java.util.Random on request.
 */
package app.random;

import java.util.Random;

public abstract class RandomProvider extends RandomSource {
    public abstract Random provideRandom();

    public RandomProvider() {
        super(0);
    }
}
