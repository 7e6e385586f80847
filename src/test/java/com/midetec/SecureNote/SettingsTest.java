/*
 * Covers the settings screen, the language chooser and the push-message service. Settings is
 * reached through MainActivity's menu, so each path follows the route a user takes. Posted
 * notifications are read back from the notification manager's shadow.
 */
package com.midetec.SecureNote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class SettingsTest extends AppTest {

    /**
     * Opens settings the way a user does, from the main screen's menu, and returns the
     * SettingActivity that was started.
     */
    private SettingActivity settingsFromTheMenu() {
        MainActivity main = open(MainActivity.class, null);
        shadowOf(main).clickMenuItem(R.id.action_settings);
        return follow(main, SettingActivity.class);
    }

    private static String currentLanguage(SettingActivity settings) {
        return ((TextView) settings.findViewById(R.id.textViewCurrentLanguage)).getText().toString();
    }

    private List<Notification> posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void settingsShowTheCurrentChoicesAndOpenTheirScreens() {
        SessionHelper.getInstance().saveFingerPrintOption(app, true);
        SettingActivity settings = settingsFromTheMenu();
        // With no language saved, English is shown.
        assertEquals("English", currentLanguage(settings));
        RadioButton fingerprint = settings.findViewById(R.id.radioButtonFinger);
        assertTrue(fingerprint.isChecked());

        // Each choice only starts its screen: the PIN radio leads to sign-up and the fingerprint
        // radio to the fingerprint screen.
        settings.findViewById(R.id.linearLayoutLanguage).performClick();
        started(settings, LanguageActivity.class);
        settings.findViewById(R.id.radioButtonPin).performClick();
        started(settings, SignUpActivity.class);
        fingerprint.performClick();
        started(settings, FingerprintActivity.class);
    }

    @Test
    public void choosingMarathiSavesAndAppliesItAndRestartsTheNotes() {
        LanguageActivity language = open(LanguageActivity.class, null);
        RecyclerView list = language.findViewById(R.id.recyclerViewLanguages);
        // The row helper lays the list out at 1080 by 1920 so that its children exist; row 1 is
        // Marathi.
        TextView marathi = (TextView) row(list, 1);
        assertEquals("Marathi", marathi.getText().toString());
        marathi.performClick();

        // The chosen code is saved and applied to the application's resources, whose first locale
        // is now "mr".
        assertEquals("mr", SessionHelper.getInstance().getAppLanguage(app));
        assertEquals("mr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(language.isFinishing());
        started(language, MainActivity.class);
        // A settings screen opened later reads the saved code back and shows its name.
        assertEquals("Marathi", currentLanguage(settingsFromTheMenu()));
    }

    @Test
    public void aboutOpensFromTheMenu() {
        MainActivity main = open(MainActivity.class, null);
        shadowOf(main).clickMenuItem(R.id.action_about);
        assertEquals(app.getString(R.string.app_name), follow(main, AboutUsActivity.class).getTitle().toString());
    }

    @Test
    public void pushMessageWithANotificationIsPostedAndOneWithoutIsNot() {
        // Resolves the manifest's handler for Firebase messaging events, which must be this
        // service for pushes to reach it.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String declared = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        assertEquals(MyFirebaseMessagingService.class.getName(), declared);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        Bundle data = new Bundle();
        data.putString("note", "data only");
        // A data-only message carries no notification part and posts nothing.
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, posted().size());

        // With gcm.n.e set to "1", RemoteMessage treats the gcm.n.title and gcm.n.body keys as a
        // notification part.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Reminder");
        data.putString("gcm.n.body", "Back up your notes");
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals("Reminder", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Back up your notes", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification goes to the app's default channel and uses the logo as its small icon.
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals(R.mipmap.ic_logo, notification.getSmallIcon().getResId());
    }
}
