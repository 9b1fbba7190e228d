// Stand-in for the UMP consent SDK's ConsentForm (UMP not served here).
package f4;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for the UMP ConsentForm implementation: g shows the form page, h is the shown-once
 * flag, l whether it is the privacy options form, a the application, b the host activity, f the
 * dialog, j the dismissed listener, k the lifecycle callbacks.
 */
public final class i_2 {

    /** The form page view; a(event, args) passes an event to the page. */
    public static final class FormView extends TextView {
        public String lastEvent;

        public FormView(Context context) {
            super(context);
        }

        public final void a(String event, String args) {
            lastEvent = event;
        }
    }

    /** Holds the activity the form is shown over. */
    public static final class Host {
        public Activity a;
    }

    public final Application a;
    public final Host b = new Host();
    public Dialog f;
    public final FormView g;
    public final AtomicBoolean h = new AtomicBoolean(false);
    public final AtomicReference<Object> j = new AtomicReference<>();
    public final AtomicReference<Object> k = new AtomicReference<>();
    public boolean l;
    public final k_2 data;

    public i_2(c_2 component, k_2 data) {
        this.a = component.application;
        this.data = data;
        this.g = new FormView(a);
    }

    /** Loads the form page and reports the loaded form. */
    public final void a(consent.OnConsentFormLoadSuccessListener successListener, consent.OnConsentFormLoadFailureListener failureListener) {
        if (data == null) {
            failureListener.onConsentFormLoadFailure(new consent.FormErrorBuilder("No available form can be built.", 3).build());
            return;
        }
        g.setText(data.page);
        successListener.onConsentFormLoadSuccess(this);
    }
}
