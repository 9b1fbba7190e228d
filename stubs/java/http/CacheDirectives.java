// Stand-in for OkHttp's CacheControl (renamed library, not served): the parsed Cache-Control directives.
package http;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Directives of all Cache-Control headers (and "Pragma: no-cache") of a request or response.
 */
public class CacheDirectives {
    public final boolean noCache;
    public final boolean noStore;
    /** -1 when there is no max-age. */
    public final int maxAgeSeconds;
    public final boolean isPublic;
    public final boolean isPrivate;

    public CacheDirectives(boolean noCache, boolean noStore, int maxAgeSeconds, boolean isPublic, boolean isPrivate) {
        this.noCache = noCache;
        this.noStore = noStore;
        this.maxAgeSeconds = maxAgeSeconds;
        this.isPublic = isPublic;
        this.isPrivate = isPrivate;
    }

    /**
     * Header names are matched without case; directives are separated by commas, values may be
     * quoted, e.g. "no-store, max-age=60".
     */
    public static CacheDirectives parse(Map<String, List<String>> headers) {
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        boolean isPublic = false;
        boolean isPrivate = false;
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            String name = header.getKey();
            boolean pragma = "Pragma".equalsIgnoreCase(name);
            if (!pragma && !"Cache-Control".equalsIgnoreCase(name)) {
                continue;
            }
            for (String value : header.getValue()) {
                // Splits at every comma, even inside quotes; OkHttp's CacheControl keeps a quoted
                // value whole.
                for (String part : value.split(",")) {
                    String directive = part.trim();
                    String argument = null;
                    int eq = directive.indexOf('=');
                    if (eq >= 0) {
                        argument = directive.substring(eq + 1).trim();
                        directive = directive.substring(0, eq).trim();
                        if (argument.length() >= 2 && argument.startsWith("\"") && argument.endsWith("\"")) {
                            argument = argument.substring(1, argument.length() - 1);
                        }
                    }
                    // Only these five directives are read; OkHttp also keeps s-maxage, max-stale,
                    // min-fresh, only-if-cached and others.
                    directive = directive.toLowerCase(Locale.US);
                    if ("no-cache".equals(directive)) {
                        noCache = true;
                    } else if (pragma) {
                        // Pragma carries only no-cache.
                        continue;
                    } else if ("no-store".equals(directive)) {
                        noStore = true;
                    } else if ("max-age".equals(directive)) {
                        maxAgeSeconds = seconds(argument);
                    } else if ("public".equals(directive)) {
                        isPublic = true;
                    } else if ("private".equals(directive)) {
                        isPrivate = true;
                    }
                }
            }
        }
        return new CacheDirectives(noCache, noStore, maxAgeSeconds, isPublic, isPrivate);
    }

    // A missing or malformed value counts as no max-age; huge values are capped.
    private static int seconds(String argument) {
        if (argument == null) {
            return -1;
        }
        try {
            long value = Long.parseLong(argument);
            if (value < 0) {
                return 0;
            }
            return value > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) value;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
