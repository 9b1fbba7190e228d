// Stands in for Google Mobile Ads' AdRequest.
package request;

import builder.RequestBuilder;

public final class AdRequest {
    public final RequestBuilder builder;

    public AdRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
