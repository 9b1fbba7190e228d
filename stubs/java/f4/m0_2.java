// Stand-in for UMP consent SDK internals (UMP not served here).
package f4;

/** Stands in for the UMP internal provider interface. */
public interface m0_2 {
    Object b();
}
