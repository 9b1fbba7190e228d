// Stand-in for OkHttp's Request (renamed library, not served): only its headers and cached directives.
package http;

import java.util.List;
import java.util.Map;

/**
 * A request's headers (name to values); cacheDirectives is filled lazily by its readers.
 */
public class HttpRequest {
    public final Map<String, List<String>> headers;
    public CacheDirectives cacheDirectives;

    public HttpRequest(Map<String, List<String>> headers) {
        this.headers = headers;
    }
}
