// Stand-in for UMP consent SDK internals (UMP not served here).
package consent;

/** Stands in for the UMP internal provider interface. */
public interface Provider {
    Object get();
}
