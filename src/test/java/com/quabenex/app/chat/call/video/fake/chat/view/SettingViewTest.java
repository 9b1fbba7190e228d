/*
 * Robolectric tests of the settings screen: the caller-name field, the consent reset and the rows
 * that open pages, chat or close the screen. typeAndDone builds a fresh activity for each call,
 * taps the name row, types and fires the Done action, so successive calls in one test share only
 * what is stored in PREF_APP. The consent test uses one activity to record consent, then a second
 * one to read it back and to reset it.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.internal.ads.CallPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import consent.ConsentInformation;
import params.ConsentParams;
import sorg.hallowen.alien.video.call.chat.R;

@RunWith(RobolectricTestRunner.class)
public class SettingViewTest {
    /**
     * JUnit builds a new instance for each test, so this field reads the application of that
     * test's Robolectric environment.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        return app.getSharedPreferences("PREF_APP", Context.MODE_PRIVATE);
    }

    /**
     * The row click focuses the input, and IME_ACTION_DONE goes through the field's editor-action
     * listener; idling runs whatever it posts.
     */
    private SettingView typeAndDone(String text) {
        SettingView view = Robolectric.buildActivity(SettingView.class).setup().get();
        view.findViewById(R.id.setting_name).performClick();
        view.nameInput.setText(text);
        view.nameInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        return view;
    }

    @Test
    public void nameRowThenDoneStoresTheCallerName() {
        SettingView view = typeAndDone("Zorg of Mars");
        // The row click left the field focused and the soft keyboard shown, and Done keeps them
        // that way.
        assertTrue(view.nameInput.hasFocus());
        InputMethodManager imm = (InputMethodManager) view.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(org.robolectric.Shadows.shadowOf(imm).isSoftInputVisible());
        assertEquals("Zorg of Mars", prefs().getString("NAME_CALLING", null));
        // the name the call screens show
        assertEquals("Zorg of Mars", CallPrefs.getCallerName(view));
    }

    @Test
    public void endsAreTrimmedAndBlankInputKeepsTheStoredName() {
        // Only the ends are trimmed, " \tAl  ien\n" becomes "Al  ien", and the inner double space
        // stays.
        typeAndDone(" \tAl  ien\n");
        assertEquals("Al  ien", prefs().getString("NAME_CALLING", null));
        // Whitespace-only input trims to empty, so the earlier name is kept.
        typeAndDone("   ");
        assertEquals("Al  ien", prefs().getString("NAME_CALLING", null));
        // With PREF_APP cleared, empty input writes no key at all.
        prefs().edit().clear().commit();
        typeAndDone("");
        assertFalse(prefs().contains("NAME_CALLING"));
    }

    @Test
    public void consentResetSwapsIndicatorAndClearsWhatTheConsentStandInStored() {
        SettingView first = Robolectric.buildActivity(SettingView.class).setup().get();
        final boolean[] updated = {false};
        // The success callback runs before requestConsentInfoUpdate returns, since the flag is
        // checked right after the call.
        first.consentInformation.requestConsentInfoUpdate(first, new ConsentParams(), () -> updated[0] = true, () -> { });
        assertTrue(updated[0]);
        // A second activity reads the recorded consent and shows the green indicator with the red
        // one hidden.
        SettingView view = Robolectric.buildActivity(SettingView.class).setup().get();
        assertEquals(View.VISIBLE, view.gdprGreenButton.getVisibility());
        assertEquals(View.GONE, view.gdprRedButton.getVisibility());
        // The default shared preferences file is named after the package with "_preferences"
        // appended; consent keeps GDPR_APPLIES there.
        SharedPreferences defaults = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        assertTrue(defaults.contains(ConsentInformation.GDPR_APPLIES));

        // The consent row resets everything: indicators swap, status becomes 0, the stored key and
        // the key list are cleared, updated is false and the form data is gone.
        view.findViewById(R.id.setting_consent).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, view.gdprGreenButton.getVisibility());
        assertEquals(View.VISIBLE, view.gdprRedButton.getVisibility());
        assertEquals(0, view.consentInformation.getConsentStatus());
        assertFalse(defaults.contains(ConsentInformation.GDPR_APPLIES));
        assertTrue(view.consentInformation.storage.defaultPreferenceKeys.isEmpty());
        assertFalse(view.consentInformation.updated);
        assertTrue(view.consentInformation.formFactory.formData.get() == null);
    }

    @Test
    public void entriesOpenPagesChatAndBackCloses() {
        SettingView view = Robolectric.buildActivity(SettingView.class).setup().get();
        ShadowActivity shadow = org.robolectric.Shadows.shadowOf(view);
        // Privacy and terms rows start ACTION_VIEW intents whose URLs contain those words.
        view.findViewById(R.id.setting_privacy).performClick();
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().contains("privacy"));
        view.findViewById(R.id.setting_terms).performClick();
        assertTrue(shadow.getNextStartedActivity().getDataString().contains("terms"));
        view.findViewById(R.id.setting_chat).performClick();
        assertEquals(ChatView.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The back row finishes the activity.
        view.findViewById(R.id.setting_back).performClick();
        assertTrue(view.isFinishing());
    }
}
