/*
 * Handles clicks on the settings screen, choosing its work by the action number fixed at
 * construction. Action 0 clears stored consent data and shows the red consent button instead of
 * the green one. Actions 1 and 2 open web pages, 3 finishes the screen and 4 starts the chat
 * screen. Any other number focuses the name field and raises the keyboard. Every branch reads
 * fields of the settings activity it holds, so that activity must set up its buttons, consent
 * object and name field before a click can arrive.
 */
package app.view.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.internal.ads.ConsentPreferences;
import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;
import com.quabenex.app.chat.call.video.fake.chat.view.SettingView;

import consent.ConsentInformation;
import consent.ConsentStorage;

import java.util.HashSet;

/**
 * Click handler for setting page elements
 */
public final class SettingClickListener implements View.OnClickListener {

    // Click action identifier
    public final int action;
    public final SettingView settingView;

    /**
     * action is final, so each instance always runs the same branch of onClick.
     */
    public SettingClickListener(SettingView settingView, int action) {
        this.action = action;
        this.settingView = settingView;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0: {
                SettingView settingView = this.settingView;
                // Each check only flips a button that is in the other state, so repeated clicks
                // leave the green button hidden and the red one shown.
                if (settingView.gdprGreenButton.getVisibility() == View.VISIBLE) {
                          settingView.gdprGreenButton.setVisibility(View.GONE);
                    
                  }

                if (settingView.gdprRedButton.getVisibility() == View.GONE) {
                          settingView.gdprRedButton.setVisibility(View.VISIBLE);
                      

                }
                ConsentInformation consentInformation = settingView.consentInformation;
                // Setting the form data to null drops any cached form; the splash consent listener
                // checks this same field path and skips loading a form when it is null.
                consentInformation.formFactory.formData.set(null);
                ConsentStorage consentStorage = consentInformation.storage;
                HashSet pendingConsentTypes = consentStorage.defaultPreferenceKeys;
                // The keys are removed from preferences before the set is cleared, because
                // removeKeys is handed the set itself; clearing it first would leave nothing to
                // remove.
                ConsentPreferences.removeKeys(consentStorage.context, pendingConsentTypes);
                pendingConsentTypes.clear();
                // All three entries go in one edit; apply changes the in-memory preferences at
                // once and writes to disk in the background.
                consentStorage.preferences.edit() .remove("stored_info") .remove("consent_status") .remove("consent_type").apply();
                // The flag is reset while holding the shared lock, and the break inside the block
                // leaves the switch only after the lock is released.
                synchronized (consentInformation.lock) {
                    consentInformation.updated = false;
                    break;
                }
            }

            case 1:
                // Open the info page in a browser
                final Context context = settingView;
                // getClass throws NullPointerException here if the activity reference is null,
                // before any intent is built.
                context.getClass();
                // ACTION_VIEW with an https URI hands the page to whichever app handles it;
                // startActivity throws ActivityNotFoundException if no app can.
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/privacy"));
                context.startActivity(privacyIntent);
                break;

            case 2:
                // Open app TnC page
                final Context context2 = settingView;
                context2.getClass();
                Intent termsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/terms"));
                context2.startActivity(termsIntent);
                break;

            case 3:
                // Navigate back to previous screen
                // Finishing pops this activity, returning to whatever started it.
                this.settingView.finish();
                break;

            case 4:
                // Start new chat activity
                final Context context4 = settingView;
                context4.getClass();
                // The explicit intent names the chat screen class, and this screen is not
                // finished, so back returns here.
                context4.startActivity(new Intent(context4, ChatView.class));
                break;

            default:
                // Request focus for name input field and show keyboard
                this.settingView.nameInput.requestFocus();
                // The editor listener in this package saves the name typed here when Done is
                // pressed; SHOW_FORCED below asks the input method to show the keyboard for this
                // field.
                this.settingView.nameInput.setFocusableInTouchMode(true);
                 InputMethodManager inputMethodManager = (InputMethodManager) this.settingView.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(this.settingView.nameInput, InputMethodManager.SHOW_FORCED);
                break;

        }

    }
}
