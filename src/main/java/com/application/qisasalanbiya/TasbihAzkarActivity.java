package com.application.qisasalanbiya;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the dhikr that the extra "type" (a ResourcePool constant) names, and counts it.
 */
public class TasbihAzkarActivity extends MainTasbihActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.text_type)).setText(getIntent().getIntExtra("type", 0));
    }

    @Override
    protected int getLayout() {
        return R.layout.tasbih_azkar;
    }
}
