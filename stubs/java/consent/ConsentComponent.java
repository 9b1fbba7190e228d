// Stand-in for UMP consent SDK internals (UMP not served here).
package consent;

import android.app.Application;
import android.content.Context;

/**
 * Stands in for the UMP component holder (one per application): formFactory provides the form
 * factory, load() the consent information.
 */
public final class ConsentComponent {
    private static ConsentComponent instance;

    public final Application application;
    public final Provider formFactory;
    private final ConsentInformation consentInformation;

    private ConsentComponent(Application application) {
        this.application = application;
        final ConsentFormFactory formFactory = new ConsentFormFactory(this);
        this.formFactory = new Provider() {
            @Override
            public Object get() {
                return formFactory;
            }
        };
        this.consentInformation = new ConsentInformation(new ConsentStorage(application), formFactory);
    }

    public static synchronized ConsentComponent getInstance(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentComponent(application);
        }
        return instance;
    }

    /** The consent information of this application. */
    public final ConsentInformation load() {
        return consentInformation;
    }
}
