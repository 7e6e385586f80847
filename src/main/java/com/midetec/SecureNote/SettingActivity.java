/*
 * Shows settings for the login method and app language. onCreate applies the saved locale, loads a
 * banner ad, makes the language row open LanguageActivity, shows the current language name and
 * checks the radio button matching the stored fingerprint flag. Choosing a login type does not
 * write the setting here. Selecting PIN opens SignUpActivity, selecting fingerprint opens
 * FingerprintActivity, and FingerprintHandler stores the flag as true after a successful scan.
 */
package com.midetec.SecureNote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.midetec.SecureNote.Utility.ApplicationHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SettingActivity extends AppCompatActivity {

    private RadioGroup mRadioGroupPassType;
    private RadioButton mRadioButtonFinger, mRadioButtonPin;
    private TextView mTextViewCurrentLanguage;
    private boolean passTypeIsFingerPrint = false;
    private LinearLayout mLinearLayoutLanguage;
    private AdView mAdViewSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationHelper.setLocale(this, SessionHelper.getInstance().getAppLanguage(this));
        setContentView(R.layout.activity_setting);
        mAdViewSetting = findViewById(R.id.adViewSetting);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewSetting.loadAd(adRequest);
        mLinearLayoutLanguage = findViewById(R.id.linearLayoutLanguage);
        mLinearLayoutLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), LanguageActivity.class));
            }
        });
        setTitle(getResources().getString(R.string.app_name));
        mRadioGroupPassType = findViewById(R.id.radioGroupPass);
        mRadioButtonPin = findViewById(R.id.radioButtonPin);
        mRadioButtonFinger = findViewById(R.id.radioButtonFinger);
        mTextViewCurrentLanguage = findViewById(R.id.textViewCurrentLanguage);
        setCurrentLanguage();

        // The saved choice is restored before the change listener is attached, so restoring it
        // does not launch another screen.
        passTypeIsFingerPrint = SessionHelper.getInstance().getFingerPrintOption(getApplicationContext());
        if (passTypeIsFingerPrint) {
            mRadioButtonFinger.setChecked(true);
            mRadioButtonFinger.setSelected(true);
        } else {
            mRadioButtonPin.setChecked(true);
            mRadioButtonPin.setSelected(true);
        }
        mRadioGroupPassType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The listener fires only when the checked button changes, so tapping the already
                // checked button opens nothing.
                if (i == mRadioButtonPin.getId()) {
                    startActivity(new Intent(getApplicationContext(), SignUpActivity.class));
                } else if (i == mRadioButtonFinger.getId())
                    startActivity(new Intent(getApplicationContext(), FingerprintActivity.class));
            }
        });
    }

    /**
     * Compares case-insensitively: a stored "mr" or "MR" shows Marathi and "hi" shows Hindi. Any
     * other code, including the default "en", shows English.
     */
    private void setCurrentLanguage() {
        if (SessionHelper.getInstance().getAppLanguage(getApplicationContext()).equalsIgnoreCase("Mr")) {
            mTextViewCurrentLanguage.setText(getString(R.string.marathi));
        } else if (SessionHelper.getInstance().getAppLanguage(getApplicationContext()).equalsIgnoreCase("hi")) {
            mTextViewCurrentLanguage.setText(getString(R.string.hindi));
        } else
            mTextViewCurrentLanguage.setText(getString(R.string.english));
    }
}
