// Stand-in for UMP consent SDK internals (UMP not served here).
package f4;

import android.app.Application;
import android.content.Context;

import consent.ConsentInformation;

/**
 * Stands in for the UMP component holder (one per application): e provides the form factory,
 * load() the consent information.
 */
public final class c_2 {
    private static c_2 instance;

    public final Application application;
    public final m0_2 e;
    private final ConsentInformation consentInformation;

    private c_2(Application application) {
        this.application = application;
        final j_2 formFactory = new j_2(this);
        this.e = new m0_2() {
            @Override
            public Object b() {
                return formFactory;
            }
        };
        this.consentInformation = new ConsentInformation(new e_2(application), formFactory);
    }

    public static synchronized c_2 a(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new c_2(application);
        }
        return instance;
    }

    /** The consent information of this application. */
    public final ConsentInformation load() {
        return consentInformation;
    }
}
