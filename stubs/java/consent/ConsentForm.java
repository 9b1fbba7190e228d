// Stand-in for the UMP consent SDK's ConsentForm (UMP not served here).
package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for the UMP ConsentForm implementation: formView shows the form page, shown is the
 * shown-once flag, host holds the activity the form is shown over.
 */
public final class ConsentForm {

    /** The form page view; sendEvent(event, args) passes an event to the page. */
    public static final class FormView extends TextView {
        public String lastEvent;

        public FormView(Context context) {
            super(context);
        }

        public final void sendEvent(String event, String args) {
            lastEvent = event;
        }
    }

    /** Holds the activity the form is shown over. */
    public static final class Host {
        public Activity activity;
    }

    public final Application application;
    public final Host host = new Host();
    public Dialog dialog;
    public final FormView formView;
    public final AtomicBoolean shown = new AtomicBoolean(false);
    public final AtomicReference<Object> dismissedListener = new AtomicReference<>();
    public final AtomicReference<Object> lifecycleCallbacks = new AtomicReference<>();
    public boolean privacyOptionsForm;
    public final ConsentFormData data;

    public ConsentForm(ConsentComponent component, ConsentFormData data) {
        this.application = component.application;
        this.data = data;
        this.formView = new FormView(application);
    }

    /** Loads the form page and reports the loaded form. */
    public final void load(OnConsentFormLoadSuccessListener successListener, OnConsentFormLoadFailureListener failureListener) {
        if (data == null) {
            failureListener.onConsentFormLoadFailure(new FormErrorBuilder("No available form can be built.", 3).build());
            return;
        }
        formView.setText(data.page);
        successListener.onConsentFormLoadSuccess(this);
    }
}
