/*
 * Starts the app as the launcher would. The intent comes from the manifest's launcher entry, not
 * from a class named in the test. The test then checks the menu's views and the start-up calls
 * that the stubs log.
 */
package com.application.qisasalanbiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app's start: the manifest's launcher intent, inside the GlobalvTasbihAzkar application. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIntentShowsTheMainMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GlobalvTasbihAzkar);
        // A null here would mean the package declares no launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        MainMenuActivity menu = (MainMenuActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        assertNotNull(menu.BUTTON_Adkar);
        assertNotNull(menu.BUTTON_Doaa);
        assertNotNull(menu.BUTTON_Tasbih);
        assertNotNull(menu.BackBUTTON);
        // Exactly one banner load and one Tenjin connect happen during start-up, since each stub
        // logs once per call.
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        assertEquals(1, ShadowLog.getLogsForTag("TenjinSDK").size());
        String logs = ShadowLog.getLogsForTag("MainArabicActivity").toString();
        // The InterstitialAd stub answers a load at once, and the consent stub posts its update to
        // the main looper, so both callbacks have logged by the time setup() returns.
        assertTrue(logs.contains("onAdLoaded"));
        assertTrue(logs.contains("onConsentInfoUpdated"));
    }
}
