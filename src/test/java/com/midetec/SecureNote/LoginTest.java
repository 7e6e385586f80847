/*
 * Drives the login flow end to end: a first start through sign-up, the PIN checks, and fingerprint
 * reads fed through Robolectric's fingerprint shadow. The next screen reads the SessionHelper
 * state that an earlier step wrote, so each test sets that state before opening LoginActivity.
 */
package com.midetec.SecureNote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.midetec.SecureNote.Entities.User;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    private static void type(LoginActivity login, String pin) {
        ((EditText) login.findViewById(R.id.edit_pin)).setText(pin);
        login.findViewById(R.id.button_login).performClick();
    }

    @Test
    public void firstStartSetsAPinThatLoginThenAsksFor() {
        // With no saved user, the login screen sends a first start straight to sign-up.
        SignUpActivity signUp = follow(open(LoginActivity.class, null), SignUpActivity.class);
        EditText pin = signUp.findViewById(R.id.edit_pin);
        signUp.findViewById(R.id.button_save).performClick();
        assertEquals("Password not empty!", pin.getError().toString());
        // The refused empty PIN stores no user.
        assertNull(SessionHelper.getInstance().getUser(app));

        pin.setText("2468");
        signUp.findViewById(R.id.button_save).performClick();
        started(signUp, MainActivity.class);

        LoginActivity login = open(LoginActivity.class, null);
        // With a PIN saved and fingerprint off, login waits for the PIN instead of moving on.
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, "2468");
        started(login, MainActivity.class);
    }

    @Test
    public void pinLoginRefusesEmptyAndWrongPins() {
        User user = new User();
        user.setUserPassword("Pin1357");
        SessionHelper.getInstance().saveUser(app, user);
        LoginActivity login = open(LoginActivity.class, null);

        type(login, "");
        assertEquals("Password not empty!", ((EditText) login.findViewById(R.id.edit_pin)).getError().toString());
        type(login, "1358");
        assertEquals("Password Wrong !!", ShadowToast.getTextOfLatestToast());
        // The check is case-sensitive: "pIN1357" differs from the saved "Pin1357" only in case and
        // still opens nothing.
        type(login, "pIN1357");
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, "Pin1357");
        started(login, MainActivity.class);
    }

    @Test
    public void fingerprintLoginReportsAFailedReadThenOpensTheNotes() {
        SessionHelper.getInstance().saveFingerPrintOption(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        FingerprintActivity screen = follow(open(LoginActivity.class, null), FingerprintActivity.class);
        // The shadow lets the test fire the callbacks that startAuth registered, as if a finger
        // had been read.
        ShadowFingerprintManager sensor = Shadow.extract(screen.getSystemService(Context.FINGERPRINT_SERVICE));

        sensor.authenticationFails();
        // Idles the main Looper so that any work the read posted has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.finger_print_auth_failed),
                ((TextView) screen.findViewById(R.id.errorText)).getText().toString());

        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        started(screen, MainActivity.class);
        assertTrue(screen.isFinishing());
        // A successful read leaves the fingerprint option on.
        assertTrue(SessionHelper.getInstance().getFingerPrintOption(app));
    }
}
