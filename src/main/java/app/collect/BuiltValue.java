package app.collect;

/**
 * The result of Buildable.build: the spec it was built from.
 */
public final class BuiltValue {
    public final BuildSpec spec;

    /**
     * Keeps the given spec as is; null is not rejected.
     */
    public BuiltValue(BuildSpec spec) {
        this.spec = spec;
    }
}
