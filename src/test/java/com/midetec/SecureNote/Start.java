/*
 * Starts the app as a launcher would and prints which screen ends up in front. The activity that
 * the manifest marks as launcher is built with the package's launch intent, and the first activity
 * it starts, if any, is reported.
 */
package com.midetec.SecureNote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host's part of starting the app: open the manifest's launcher activity and print the screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(launcher, launch).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        // If the launcher started nothing, the launcher itself is the screen shown.
        String shown = next == null ? launcher.getSimpleName() : next.getComponent().getClassName();
        System.out.println("Launched " + launcher.getSimpleName() + "; the app shows " + shown);
    }
}
