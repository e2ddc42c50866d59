/*
 * Robolectric tests of the counting screens and the text screens. Each screen is built from an
 * intent that carries "type" as its menu would send it, and num and numS are read back from the
 * shared application.
 */
package com.application.qisasalanbiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The adkar, doaa and tasbih screens, each started with the intent its menu sends. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final GlobalvTasbihAzkar global = (GlobalvTasbihAzkar) RuntimeEnvironment.getApplication();

    /**
     * MainTasbihActivity never reads "type", so the calls that start it pass 0.
     */
    private <T extends Activity> T start(Class<T> screen, int type) {
        Intent intent = new Intent(global, screen).putExtra("type", type);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * setText(int) looks the id up as a string resource, so the shown text must equal that
     * resource's own string.
     */
    @Test
    public void eachTypeShowsItsOwnText() {
        assertEquals(global.getString(R.string.adkar6), text(start(TasbihAzkarActivity.class, ResourcePool.ADKAR6), R.id.text_type));
        assertEquals(global.getString(R.string.doaa11), text(start(TasbihDoaaActivity.class, ResourcePool.DOAA11), R.id.text_type));
    }

    @Test
    public void countsAndResets() {
        MainTasbihActivity tasbih = start(MainTasbihActivity.class, 0);
        tasbih.findViewById(R.id.button_count).performClick();
        tasbih.findViewById(R.id.button_count).performClick();
        assertEquals("2", text(tasbih, R.id.count_text));
        tasbih.findViewById(R.id.button_reset).performClick();
        assertEquals("0", text(tasbih, R.id.count_text));

        // TasbihAzkarActivity inherits the counter, so its own layout must still hold button_count
        // and count_text.
        TasbihAzkarActivity azkar = start(TasbihAzkarActivity.class, ResourcePool.ADKAR1);
        azkar.findViewById(R.id.button_count).performClick();
        assertEquals("1", text(azkar, R.id.count_text));
    }

    @Test
    public void clickPlaysOnlyWithSoundOn() {
        TasbihAzkarActivity azkar = start(TasbihAzkarActivity.class, ResourcePool.ADKAR2);
        global.setNumS(1);
        // wasResourcePlayed stays true once any play has happened, so the sound-off tap has to
        // come first for the false check to mean anything.
        azkar.findViewById(R.id.button_count).performClick();
        assertFalse(shadowOf(azkar.soundPool).wasResourcePlayed(R.raw.click));
        global.setNumS(0);
        azkar.findViewById(R.id.button_count).performClick();
        assertTrue(shadowOf(azkar.soundPool).wasResourcePlayed(R.raw.click));
    }

    @Test
    public void screensRaiseNumToTwoAndNoFurther() {
        // Doaa and tasbih screens raise the same shared num: 0 to 1, then 1 to 2, and a third
        // opening leaves it at 2.
        start(TasbihDoaaActivity.class, ResourcePool.DOAA1);
        assertEquals(1, global.getNum());
        start(MainTasbihActivity.class, 0);
        assertEquals(2, global.getNum());
        start(TasbihDoaaActivity.class, ResourcePool.DOAA2);
        assertEquals(2, global.getNum());
    }
}
