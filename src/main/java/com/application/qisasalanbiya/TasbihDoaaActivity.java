/*
 * Shows one supplication's text, read from the int extra "type" as a string resource id, and
 * counts the opening in the application's shared num.
 */
package com.application.qisasalanbiya;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * Shows the supplication that the extra "type" (a ResourcePool constant) names.
 */
public class TasbihDoaaActivity extends Activity {

    GlobalvTasbihAzkar globalvTasbihAzkar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        globalvTasbihAzkar = (GlobalvTasbihAzkar) getApplicationContext();
        globalvTasbihAzkar.raiseNum();

        // Has to come before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tasbih_doaa);
        ((TextView) findViewById(R.id.text_type)).setText(getIntent().getIntExtra("type", 0));
    }
}
