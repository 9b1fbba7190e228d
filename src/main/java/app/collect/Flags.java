package app.collect;

/**
 * Build flags; Checks.verify runs before every build.
 */
public final class Flags {
    /**
     * Shared instance for builds without special flags; it passes Checks.verify.
     */
    public static final Flags DEFAULT = new Flags();
}
