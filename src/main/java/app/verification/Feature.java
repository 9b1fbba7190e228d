package app.verification;

/**
 * An API feature a service offers, by name and version.
 */
public final class Feature {
    public final String name;
    public final long version;

    /**
     * Plain value holder; name is not checked for null.
     */
    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
