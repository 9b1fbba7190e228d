// Stand-in for UMP consent SDK internals (UMP not served here).
package f4;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for the UMP consent form factory: a makes the request builders, b holds the form data
 * of the last info update (null when there is no form to show).
 */
public final class j_2 {
    public final m0_2 a;
    public final AtomicReference<k_2> b = new AtomicReference<>();

    public j_2(final c_2 component) {
        this.a = new m0_2() {
            @Override
            public Object b() {
                return new h3.i_2(component);
            }
        };
    }
}
