// Stand-in for UMP consent SDK internals (UMP not served here).
package f4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stands in for the UMP form lifecycle watcher: the form's dialog goes when its activity is destroyed. */
public final class g_2 implements Application.ActivityLifecycleCallbacks {
    public final i_2 form;
    public final Activity activity;

    public g_2(i_2 form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed != activity) {
            return;
        }
        if (form.f != null && form.f.isShowing()) {
            form.f.dismiss();
        }
        form.a.unregisterActivityLifecycleCallbacks(this);
        form.k.compareAndSet(this, null);
    }

    // The other lifecycle steps do not concern the form
    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }
}
