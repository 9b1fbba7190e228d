/*
 * Supplies the calling thread's ThreadLocalRandom as the RandomSource generator, so each thread
 * draws from its own instance rather than sharing one Random.
 */
package app.random;

import com.google.android.gms.internal.ads.NullChecks;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import rng.RandomSource;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        NullChecks.checkNotNullExpressionValue(threadLocalRandomCurrent, "current()");
        return threadLocalRandomCurrent;
    }
}
