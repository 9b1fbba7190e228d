package client;

/**
 * The oldest service version accepted, a minimum rather than an exact match.
 */
public interface ApiClient {
    /** The lowest service version this client works with. */
    int getMinVersion();
}
