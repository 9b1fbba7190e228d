package binder;

/**
 * Marks the two sides of this binder interface, the proxy and the stub.
 */
public interface RemoteApi {
}
