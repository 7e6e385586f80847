/*
 * Receives fingerprint authentication callbacks for an activity and turns them into either an
 * on-screen message or a switch to the main screen. The caller creates it with an Activity context
 * and then calls startAuth, after which the system invokes one of the four callbacks. Errors, help
 * hints and failed matches all write text into the activity's errorText view. Success stores the
 * fingerprint option as enabled in SessionHelper, finishes the current activity and opens
 * MainActivity.
 */
package com.midetec.SecureNote;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

@SuppressLint("NewApi")
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
    /**
     * Must be an Activity, since the callbacks cast it to Activity to finish it and to find the
     * error view.
     */
    private Context context;

    // Constructor
    public FingerprintHandler(Context mContext) {
        context = mContext;
    }

    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {

        CancellationSignal cancellationSignal = new CancellationSignal();
        // Without the fingerprint permission the method returns quietly, and no callback will ever
        // fire.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        this.update(context.getResources().getString(R.string.fingerPrintError) + errString);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        this.update(context.getResources().getString(R.string.finger_print_help));
    }

    @Override
    public void onAuthenticationFailed() {
        this.update(context.getResources().getString(R.string.finger_print_auth_failed));
    }


    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        SessionHelper.getInstance().saveFingerPrintOption(context, true);
        ((Activity) context).finish();
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void update(String s) {
        TextView textView = ((Activity) context).findViewById(R.id.errorText);
        textView.setText(s);
    }

}
