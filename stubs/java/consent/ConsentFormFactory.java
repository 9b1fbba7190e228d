// Stand-in for UMP consent SDK internals (UMP not served here).
package consent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for the UMP consent form factory: requestBuilders makes the request builders, formData
 * holds the form data of the last info update (null when there is no form to show).
 */
public final class ConsentFormFactory {
    public final Provider requestBuilders;
    public final AtomicReference<ConsentFormData> formData = new AtomicReference<>();

    public ConsentFormFactory(final ConsentComponent component) {
        this.requestBuilders = new Provider() {
            @Override
            public Object get() {
                return new ConsentFormRequestBuilder(component);
            }
        };
    }
}
