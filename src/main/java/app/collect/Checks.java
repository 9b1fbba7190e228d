package app.collect;

public final class Checks {
    /** A build without flags fails here. */
    public static void verify(Flags flags) {
        // Only null fails; any Flags instance, such as Flags.DEFAULT, passes.
        if (flags == null) {
            throw new NullPointerException("flags");
        }
    }
}
