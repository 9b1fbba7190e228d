// Stands in for Play services' Api.ClientKey (play-services-base, not served here).
package keys;

/**
 * Identifies the client of one API; compared by identity.
 */
public final class ApiKey {
}
