// Stand-in for OkHttp's Response (renamed library, not served): status code and headers.
package http;

import java.util.List;
import java.util.Map;

public class HttpResponse {
    public final int code;
    public final Map<String, List<String>> headers;
    private CacheDirectives cacheDirectives;

    public HttpResponse(int code, Map<String, List<String>> headers) {
        this.code = code;
        this.headers = headers;
    }

    /** Parsed once, on first use. */
    public CacheDirectives cacheDirectives() {
        if (cacheDirectives == null) {
            cacheDirectives = CacheDirectives.parse(headers);
        }
        return cacheDirectives;
    }

    /** The last value of the named header (name without case), or null. */
    public String header(String name) {
        String value = null;
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (name.equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                value = header.getValue().get(header.getValue().size() - 1);
            }
        }
        return value;
    }
}
