// Stands in for Google Mobile Ads' AdRequest.Builder.
package builder;

public final class RequestBuilder {
    /** The renamer's kind number of this builder; kept as given. */
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
