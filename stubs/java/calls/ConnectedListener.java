// Stands in for Play services' ConnectionCallbacks (play-services-base, not served here).
package calls;

/**
 * Told when a service client connects. Here no client ever connects (ServiceClient.connect),
 * so it declares no callback.
 */
public interface ConnectedListener {
}
