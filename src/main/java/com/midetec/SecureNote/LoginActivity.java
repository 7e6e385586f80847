/*
 * Gates entry to the notes behind either fingerprint or a stored password. onCreate applies the
 * saved locale, loads a banner ad, then routes. If the fingerprint option is on, it hands off to
 * FingerprintActivity. If no user or an empty password is stored, it sends the user to
 * SignUpActivity. Otherwise the login button compares the typed text with the password of the user
 * held by SessionHelper and opens MainActivity on a match.
 */
package com.midetec.SecureNote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.midetec.SecureNote.Utility.ApplicationHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LoginActivity extends AppCompatActivity {

    private EditText mEditTextPassword;
    private Button mButtonLogin;
    private AdView mAdViewLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so the inflated layout picks strings in the
        // saved language.
        ApplicationHelper.setLocale(this, SessionHelper.getInstance().getAppLanguage(this));
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.app_name));

        //AD
        mAdViewLogin = findViewById(R.id.adViewLogin);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewLogin.loadAd(adRequest);

        mEditTextPassword = findViewById(R.id.edit_pin);
        // In the fingerprint branch finish() does not end onCreate, so the login button listener
        // below is still attached to the closing activity.
        if (SessionHelper.getInstance().getFingerPrintOption(getApplicationContext())) {
            startActivity(new Intent(getApplicationContext(), FingerprintActivity.class));
            finish();
        } else {
            /**
             * If user flow finshed , cancel the flow here & open signUp ();
             */
            if (SessionHelper.getInstance().getUser(getApplicationContext()) == null || SessionHelper.getInstance().getUser(getApplicationContext()).getUserPassword().isEmpty()) {
                startActivity(new Intent(getApplicationContext(), SignUpActivity.class));
                finish();
                return;
            }
        }
        mButtonLogin = findViewById(R.id.button_login);
        mButtonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    if (SessionHelper.getInstance().getUser(getApplicationContext()).getUserPassword().equals(mEditTextPassword.getText().toString())) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "Password Wrong !!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Only rejects an empty field. It shows the error on the field and returns false, so no
     * password comparison happens.
     */
    private boolean validate() {
        if (mEditTextPassword.getText().toString().isEmpty()) {
            mEditTextPassword.setError("Password not empty!");
            return false;
        }
        return true;
    }
}
