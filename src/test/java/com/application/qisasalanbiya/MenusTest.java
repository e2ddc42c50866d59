/*
 * Robolectric tests of the three menus. They check which screen and "type" each button opens, the
 * interstitial that a num of 2 triggers, the sound setting shared through the application, the
 * exit dialog and its store link, layout alternation, volume keys and the consent form. Each tap
 * is read back as the intent it queued, because Robolectric records a started activity rather than
 * creating it. Shared state lives in the GlobalvTasbihAzkar application and in the ShadowLog lines
 * that the stubs write.
 */
package com.application.qisasalanbiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The jobs of the main, adkar and doaa menus. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * This is the same object every menu gets by casting getApplicationContext, so setting num or
     * numS here changes what the menus read. Robolectric makes a new one for each test.
     */
    private final GlobalvTasbihAzkar global = (GlobalvTasbihAzkar) RuntimeEnvironment.getApplication();

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps the view and returns the intent that the tap started, or null. */
    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The shadow hands back queued intents one at a time and removes each one, so every tap is
        // read together with the intent that it alone started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void mainMenuOpensTheThreeScreens() {
        MainMenuActivity menu = start(MainMenuActivity.class);
        assertOpens(TasbihMenuAzkarActivity.class, tap(menu, R.id.button_adkar));
        assertOpens(TasbihMenuDoaaActivity.class, tap(menu, R.id.button_doaa));
        assertOpens(MainTasbihActivity.class, tap(menu, R.id.button_tasbih));
    }

    /**
     * The opened screen is never created here, so its own raiseNum never runs, and num changes
     * only through the menu's tap. At 1 the screen opens and num stays 1. At 2 the InterstitialAd
     * stub's show() reports the ad dismissed at once, the screen still opens, and num must be back
     * at 0. For i = 1 this is button_Adkar4 in the adkar menu opening TasbihAzkarActivity.
     */
    @Test
    public void interstitialShownAtTwoThenScreenOpens() {
        Activity[] menus = {start(MainMenuActivity.class), start(TasbihMenuAzkarActivity.class), start(TasbihMenuDoaaActivity.class)};
        int[] buttons = {R.id.button_tasbih, R.id.button_Adkar4, R.id.button_doaa9};
        Class<?>[] screens = {MainTasbihActivity.class, TasbihAzkarActivity.class, TasbihDoaaActivity.class};
        for (int i = 0; i < menus.length; i++) {
            global.setNum(1);
            assertOpens(screens[i], tap(menus[i], buttons[i]));
            assertEquals(1, global.getNum());

            global.setNum(2);
            assertOpens(screens[i], tap(menus[i], buttons[i]));
            assertEquals(0, global.getNum());
        }
    }

    /**
     * numS is one shared value, not a flag kept by each menu. Main's tap makes it 1 (sound off
     * icon). Azkar's tap then makes it 0, although azkar was never tapped before. Main's second
     * tap makes it 1 again.
     */
    @Test
    public void soundButtonFlipsTheSharedSetting() {
        TasbihMenuDoaaActivity doaa = start(TasbihMenuDoaaActivity.class);
        TasbihMenuAzkarActivity azkar = start(TasbihMenuAzkarActivity.class);
        MainMenuActivity main = start(MainMenuActivity.class);

        main.findViewById(R.id.SoundButton).performClick();
        assertEquals(1, global.getNumS());
        assertEquals(R.drawable.rightbuttonsoundoff, shadowOf(main.SoundBUTTON.getDrawable()).getCreatedFromResId());
        azkar.findViewById(R.id.SoundButton).performClick();
        assertEquals(0, global.getNumS());
        assertEquals(R.drawable.rightbuttonsoundon, shadowOf(azkar.SoundBUTTON.getDrawable()).getCreatedFromResId());
        main.findViewById(R.id.SoundButton).performClick();

        // doaa was created while numS was 0, so onRestart is expected to redraw its icon from the
        // current value, 1, which shows sound off.
        doaa.onRestart();
        assertEquals(R.drawable.rightbuttonsoundoff, shadowOf(doaa.SoundBUTTON.getDrawable()).getCreatedFromResId());
        doaa.findViewById(R.id.SoundButton).performClick();
        assertEquals(0, global.getNumS());
    }

    /** Presses a button of the exit dialog. */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // AlertDialog delivers a button's listener through a handler message, so the main looper
        // has to run before the start or finish that the button causes can be seen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitDialogFinishesOrOpensTheStorePage() {
        MainMenuActivity menu = start(MainMenuActivity.class);
        String page = "details?id=" + menu.getPackageName();

        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Uri.parse("market://" + page), shadowOf(menu).getNextStartedActivity().getData());

        // With no store app, the web page opens instead.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + page));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(menu, R.id.BackButton);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(web.getData(), shadowOf(menu).getNextStartedActivity().getData());

        // System back only opens the dialog too.
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        tap(menu, R.id.BackButton);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void adkarEntriesOpenTheirTypesInOrder() {
        TasbihMenuAzkarActivity menu = start(TasbihMenuAzkarActivity.class);
        int[] buttons = {R.id.button_Adkar1, R.id.button_Adkar2, R.id.button_Adkar3, R.id.button_Adkar4,
                R.id.button_Adkar5, R.id.button_Adkar6, R.id.button_Adkar7};
        int[] types = {ResourcePool.ADKAR1, ResourcePool.ADKAR2, ResourcePool.ADKAR3, ResourcePool.ADKAR4,
                ResourcePool.ADKAR5, ResourcePool.ADKAR6, ResourcePool.ADKAR7};
        // Tapping in order checks that the seven buttons map one to one onto ADKAR1 to ADKAR7.
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = tap(menu, buttons[i]);
            assertOpens(TasbihAzkarActivity.class, intent);
            assertEquals(types[i], intent.getIntExtra("type", 0));
        }
    }

    @Test
    public void doaaEntriesOpenTheirTypesInOrder() {
        TasbihMenuDoaaActivity menu = start(TasbihMenuDoaaActivity.class);
        int[] buttons = {R.id.button_doaa1, R.id.button_doaa2, R.id.button_doaa3, R.id.button_doaa4,
                R.id.button_doaa5, R.id.button_doaa6, R.id.button_doaa7, R.id.button_doaa8,
                R.id.button_doaa9, R.id.button_doaa10, R.id.button_doaa11, R.id.button_doaa12};
        int[] types = {ResourcePool.DOAA1, ResourcePool.DOAA2, ResourcePool.DOAA3, ResourcePool.DOAA4,
                ResourcePool.DOAA5, ResourcePool.DOAA6, ResourcePool.DOAA7, ResourcePool.DOAA8,
                ResourcePool.DOAA9, ResourcePool.DOAA10, ResourcePool.DOAA11, ResourcePool.DOAA12};
        // The same one-to-one pairing holds for the twelve doaa buttons and DOAA1 to DOAA12.
        for (int i = 0; i < buttons.length; i++) {
            Intent intent = tap(menu, buttons[i]);
            assertOpens(TasbihDoaaActivity.class, intent);
            assertEquals(types[i], intent.getIntExtra("type", 0));
        }
    }

    /** 1 where the banner is below the entries, 0 where it is on top. */
    private static int bannerPlace(Activity menu) {
        View banner = menu.findViewById(R.id.adView);
        return ((ViewGroup) banner.getParent()).indexOfChild(banner);
    }

    @Test
    public void menusAlternateLayoutsAndHandleKeys() {
        Class<?>[] screens = {TasbihMenuAzkarActivity.class, TasbihMenuDoaaActivity.class};
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Activity.AUDIO_SERVICE);
        for (Class<?> screen : screens) {
            Activity first = start(screen.asSubclass(Activity.class));
            ActivityController<? extends Activity> secondScreen = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            Activity second = secondScreen.get();
            // Two instances of one menu, created one after the other, are expected to take
            // opposite layouts. The loop checks this for both menu classes.
            assertEquals(1, bannerPlace(first));
            assertEquals(0, bannerPlace(second));

            // Starting at 5 leaves room both ways. Each volume key must be consumed and move the
            // music stream by one step: 5 to 6, then back to 5.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
            assertTrue(first.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertTrue(first.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
            assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertTrue(first.onCreateOptionsMenu(new RoboMenu(first)));

            // Unlike the main menu, these menus finish on the back key and on BackButton with no
            // dialog.
            first.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(first.isFinishing());
            tap(second, R.id.BackButton);
            assertTrue(second.isFinishing());
            // Destroying the menu is expected to abandon audio focus with the activity itself as
            // the listener, which the shadow records as the last one abandoned.
            secondScreen.destroy();
            assertSame(second, shadowOf(audio).getLastAbandonedAudioFocusListener());
        }
    }

    @Test
    public void consentFormShownOnlyWithoutStoredStatus() {
        // No status is stored yet, so the ConsentInformation stub reports UNKNOWN and the menu is
        // expected to build the form. The ConsentForm stub calls its listener at once, and that
        // callback logs onConsentFormOpened.
        assertNotNull(start(MainMenuActivity.class).form);
        assertTrue(ShadowLog.getLogsForTag("MainArabicActivity").toString().contains("onConsentFormOpened"));

        // The status goes into the stub's "consent" preferences, which the next menu reads. With
        // NON_PERSONALIZED no form is built, and the newest AdView line, written by the menu just
        // started, must carry npa=1 in its AdMob extras.
        ConsentInformation.getInstance(global).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        assertNull(start(MainMenuActivity.class).form);
        List<ShadowLog.LogItem> banners = ShadowLog.getLogsForTag("AdView");
        assertTrue(banners.get(banners.size() - 1).msg.contains("npa=1"));
        ConsentInformation.getInstance(global).setConsentStatus(ConsentStatus.PERSONALIZED);
        assertNull(start(MainMenuActivity.class).form);
    }
}
