// Stand-in for UMP consent SDK internals (UMP not served here).
package h3;

/** Stands in for the UMP consent form request builder: p is the component, q the form data. */
public final class i_2 {
    public final Object p;
    public f4.k_2 q;

    public i_2(f4.c_2 component) {
        this.p = component;
    }
}
