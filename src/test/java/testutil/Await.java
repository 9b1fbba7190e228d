package testutil;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;

/** Waits for the app's background threads without sleeping: runs what they post to the main looper. */
public final class Await {
    private Await() {
    }

    /** Until done holds (done may be asked more than once); fails when it never does. */
    public static void until(BooleanSupplier done) {
        // At most 200 rounds, each waiting up to 200 ms for posted work, so about 40 s in all.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ((ShadowPausedLooper) ShadowLooper.shadowMainLooper()).poll(200);
            ShadowLooper.idleMainLooper();
        }
        // Asked once more, so that running out of rounds fails the test.
        assertTrue(done.getAsBoolean());
    }
}
