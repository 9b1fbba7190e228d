// Stands in for a renamed copy of Kotlin's AbstractPlatformRandom (kotlin-stdlib, not served
// under this name).
package rng;

import java.util.Random;

/**
 * A source of random numbers backed by a java.util.Random that subclasses supply.
 */
public abstract class RandomSource {

    /** The Random to draw from. */
    public abstract Random getRandom();
}
