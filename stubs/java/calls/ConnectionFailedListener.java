// Stands in for Play services' OnConnectionFailedListener (play-services-base, not served here).
package calls;

/**
 * Told when a service client cannot connect, with the result code (1: service missing).
 */
public interface ConnectionFailedListener {
    void onConnectionFailed(int resultCode);
}
