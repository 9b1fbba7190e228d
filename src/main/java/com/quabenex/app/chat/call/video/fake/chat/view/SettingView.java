/*
 * The settings screen. onCreate loads the stored consent information and shows the green or the
 * red consent button from its status. It hooks the name field's editor action to
 * SettingEditorListener and gives six views a SettingClickListener each, told apart by action
 * numbers 0 to 5 for consent, privacy, terms, back, chat and name. The listeners reach the consent
 * buttons, consentInformation and nameInput through the public fields.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.view.handler.SettingClickListener;
import app.view.handler.SettingEditorListener;

import base.BaseActivity;

import consent.UserMessagingPlatform;

import consent.ConsentInformation;

import sorg.hallowen.alien.video.call.chat.R;

/**
 * The settings screen: caller name, consent reset, privacy and terms pages, back and chat. The
 * actions are SettingClickListener's.
 */
public class SettingView extends BaseActivity {
    public View gdprGreenButton;
    public View gdprRedButton;
    public ConsentInformation consentInformation;
    public EditText nameInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        // The status read just below comes from this loaded object, so it reflects what was stored
        // when the screen opened.
        consentInformation = UserMessagingPlatform.getInstance(this).formProvider.load();
        gdprGreenButton = findViewById(R.id.gdpr_green);
        gdprRedButton = findViewById(R.id.gdpr_red);
        // Green while a consent status is stored, red once it has been reset.
        boolean stored = consentInformation.getConsentStatus() != 0;
        // The two visibilities are set from the same flag, so exactly one of the two buttons is
        // visible.
        gdprGreenButton.setVisibility(stored ? View.VISIBLE : View.GONE);
        gdprRedButton.setVisibility(stored ? View.GONE : View.VISIBLE);
        nameInput = findViewById(R.id.name_input);
        // Editor actions from the keyboard on the name field go to SettingEditorListener.
        nameInput.setOnEditorActionListener(new SettingEditorListener(this));

        // The action number selects the behaviour inside SettingClickListener, so a new button
        // needs a new number there as well.
        findViewById(R.id.setting_consent).setOnClickListener(new SettingClickListener(this, 0));
        findViewById(R.id.setting_privacy).setOnClickListener(new SettingClickListener(this, 1));
        findViewById(R.id.setting_terms).setOnClickListener(new SettingClickListener(this, 2));
        findViewById(R.id.setting_back).setOnClickListener(new SettingClickListener(this, 3));
        findViewById(R.id.setting_chat).setOnClickListener(new SettingClickListener(this, 4));
        findViewById(R.id.setting_name).setOnClickListener(new SettingClickListener(this, 5));
    }
}
