package com.application.qisasalanbiya;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * The tasbih counter: each tap on the count button raises the shown count by one, with a click
 * when the shared sound setting is on, and the reset button sets it back to 0. TasbihAzkarActivity
 * counts through the same code.
 */
public class MainTasbihActivity extends Activity implements View.OnClickListener {

    GlobalvTasbihAzkar globalvTasbihAzkar;
    TextView CountText;
    SoundPool soundPool;
    private int clickSound;
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        globalvTasbihAzkar = (GlobalvTasbihAzkar) getApplicationContext();
        globalvTasbihAzkar.raiseNum();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());

        CountText = findViewById(R.id.count_text);
        findViewById(R.id.button_count).setOnClickListener(this);
        // Only the tasbih counter's own layout has a reset button.
        View ResetBUTTON = findViewById(R.id.button_reset);
        if (ResetBUTTON != null) {
            ResetBUTTON.setOnClickListener(this);
        }

        // The click plays on the music stream, the one whose focus and volume keys the menus handle.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        clickSound = soundPool.load(this, R.raw.click, 1);
    }

    protected int getLayout() {
        return R.layout.main_tasbih;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_reset) {
            count = 0;
        } else {
            count++;
            // NumS 0 is sound on and 1 sound off.
            if (globalvTasbihAzkar.getNumS() == 0) {
                soundPool.play(clickSound, 1, 1, 0, 0, 1);
            }
        }
        CountText.setText(String.valueOf(count));
    }

    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }
}
