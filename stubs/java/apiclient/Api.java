// Stands in for Play services' Api descriptor (play-services-base, not served here).
package apiclient;

import keys.ApiKey;

import telemetry.ClientBuilder;

/**
 * Names an API and says how to build its service client.
 */
public final class Api {
    public final String name;
    public final ClientBuilder builder;
    public final ApiKey key;

    public Api(String name, ClientBuilder builder, ApiKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
