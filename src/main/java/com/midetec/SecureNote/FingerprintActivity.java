/*
 * Shows the fingerprint screen and, as soon as it is created, hands the system fingerprint service
 * to FingerprintHandler, whose startAuth begins the read.
 */
package com.midetec.SecureNote;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class FingerprintActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint);
        setTitle(getResources().getString(R.string.fingerprint));
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        new FingerprintHandler(this).startAuth(fingerprintManager, null);
    }
}
