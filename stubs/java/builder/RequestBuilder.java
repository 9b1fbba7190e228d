// Stands in for Google Mobile Ads' AdRequest.Builder.
package builder;

public final class RequestBuilder {
    /** The kind number its callers pass; nothing reads it. */
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
