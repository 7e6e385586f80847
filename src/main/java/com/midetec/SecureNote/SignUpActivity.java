/*
 * Lets the user set a PIN. An empty entry is refused with an error on the field; otherwise the PIN
 * is saved as a User through SessionHelper and the notes screen opens in place of this one.
 */
package com.midetec.SecureNote;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.midetec.SecureNote.Entities.User;

public class SignUpActivity extends AppCompatActivity {

    private EditText mEditTextPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        setTitle(getResources().getString(R.string.pin));
        mEditTextPassword = findViewById(R.id.edit_pin);
        findViewById(R.id.button_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = mEditTextPassword.getText().toString();
                if (password.isEmpty()) {
                    mEditTextPassword.setError("Password not empty!");
                    return;
                }
                User user = new User();
                user.setUserPassword(password);
                SessionHelper.getInstance().saveUser(getApplicationContext(), user);
                // Choosing a PIN turns fingerprint login off, so the next login asks for the PIN.
                SessionHelper.getInstance().saveFingerPrintOption(getApplicationContext(), false);
                finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP drops any screens above an existing MainActivity, so Back does not
                // lead back to settings or sign-up.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
}
