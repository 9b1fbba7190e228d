/*
 * Drives the startup consent flow for the splash activity. After consent info updates, it loads a
 * form if the form factory holds form data, then shows it in a full-screen dialog when the status
 * needs it. The update failure, the form load failure and an update with no form data all fall
 * back to checkPrivacy. When a loaded form is not shown and the status reads 3, control goes to
 * startDownload. Loading and showing both throw IllegalStateException off the main thread. One
 * class fills all four listener roles, so instances can be passed for success and failure alike.
 */
package app.view.handler;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quabenex.app.chat.call.video.fake.chat.view.SplashView;

import consent.ConsentComponent;
import consent.ConsentForm;
import consent.ConsentFormData;
import consent.ConsentFormFactory;
import consent.ConsentFormLifecycleCallbacks;
import consent.ConsentFormLoader;
import consent.ConsentFormRequestBuilder;
import consent.FormError;
import consent.FormErrorBuilder;
import consent.OnConsentFormLoadFailureListener;
import consent.OnConsentFormLoadSuccessListener;
import consent.OnConsentInfoUpdateFailureListener;
import consent.OnConsentInfoUpdateSuccessListener;
import consent.Provider;

/**
 * Consent management listener implementation
 */
public final class SplashConsentListener implements OnConsentInfoUpdateSuccessListener, OnConsentInfoUpdateFailureListener, OnConsentFormLoadSuccessListener, OnConsentFormLoadFailureListener {

   /**
    * Every callback reads from or calls into this activity.
    */
   public final SplashView splashView;

    public SplashConsentListener(SplashView splashView) {
        this.splashView = splashView;
    }

    @Override
    public final void onConsentInfoUpdateFailure() {
        splashView.checkPrivacy();
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {

        // Non-null form data means a form can be built; null skips straight to checkPrivacy.
        if (splashView.consentInformation.formFactory.formData.get() != null) {
            // Load the consent form if one is available
            SplashConsentListener consentFormListener = new SplashConsentListener(splashView);
            // A second instance fills the failure role; both point at the same activity, so either
            // one behaves the same.
            SplashConsentListener onConsentFormFailedListener = new SplashConsentListener(splashView);
            // This factory comes from ConsentComponent.getInstance rather than from the
            // consentInformation checked above, and its form data is read again below.
            ConsentFormFactory consentRequestFactory = (ConsentFormFactory) ConsentComponent.getInstance(splashView).formFactory.get();
            consentRequestFactory.getClass();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            ConsentFormData consentFormData = consentRequestFactory.formData.get();
            // Because the data is read afresh, it can be null here even after the check above; the
            // failure listener receives an error with code 3 and runs checkPrivacy.
            if (consentFormData == null) {
                FormErrorBuilder formError = new FormErrorBuilder("No available form can be built.", 3);
                onConsentFormFailedListener.onConsentFormLoadFailure(formError.build());
                return;
            }

            ConsentFormRequestBuilder requestBuilder = (ConsentFormRequestBuilder) consentRequestFactory.requestBuilders.get();
            // The builder is given the form data before the loader is created; load then reports a
            // ConsentForm to the success listener or an error to the failure listener.
            requestBuilder.formData = consentFormData;
            ((ConsentForm) ((Provider) new ConsentFormLoader(requestBuilder.component, consentFormData).formProvider).get()).load(consentFormListener, onConsentFormFailedListener);

        } else {
            splashView.checkPrivacy();
        }
    }

    /**
     * The form is shown only when the status reads 2; status 3 skips it and starts the download,
     * and any other value does nothing.
     */
    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Present the loaded form if consent is still needed
        if (splashView.consentInformation.getConsentStatus() == 2) {
            SplashViewHolder splashViewHolder = new SplashViewHolder(splashView);
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            FormErrorBuilder formError = null;
            // compareAndSet makes showing one-shot: a second show on the same form finds shown
            // already true and builds an error, whose message depends on privacyOptionsForm.
            if (!consentForm.shown.compareAndSet(false, true)) {
                formError = new FormErrorBuilder(true != consentForm.privacyOptionsForm ? "ConsentForm#show can only be invoked once." : "Privacy options form is being loading. Please try again later.", 3);
            } else {
                // The lifecycle callbacks are registered on the application and stored on the
                // form, and the host activity is set, before the dialog is created.
                ConsentFormLifecycleCallbacks consentLifecycle = new ConsentFormLifecycleCallbacks(consentForm, splashView);
                consentForm.application.registerActivityLifecycleCallbacks(consentLifecycle);
                consentForm.lifecycleCallbacks.set(consentLifecycle);
                consentForm.host.activity = splashView;
                Dialog dialog = new Dialog(splashView, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.formView);
                // Back presses do not cancel the dialog.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window == null) {
                    formError = new FormErrorBuilder("Activity with null windows is passed in.", 3);
                } else {
                    // The match-parent layout in both directions and the transparent background
                    // lets the form draw the whole screen.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    // The dismissed listener is set before show, so it is in place for the first
                    // dismissal.
                    consentForm.dismissedListener.set(splashViewHolder);
                    dialog.show();
                    consentForm.dialog = dialog;
                    // The presented event goes to the form view only after show has put the dialog
                    // on screen.
                    consentForm.formView.sendEvent("UMP_messagePresented", "");
                }
            }

            // On an error, the download starts only if the status now reads 3; otherwise nothing
            // more happens on this path.
            if (formError != null) {
                formError.build();
                if (splashView.consentInformation.getConsentStatus() == 3) {
                    splashView.startDownload();
                    return;
                }
                return;
            }

        } else {
            if (splashView.consentInformation.getConsentStatus() == 3) {
                splashView.startDownload();
            }

        }

    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        splashView.checkPrivacy();
    }
}
