// Stands in for Play services' ClientSettings (play-services-base, not served here).
package services;

/**
 * Account and scope settings of a service client; the clients here need none.
 */
public final class ServiceClientConfig {
}
