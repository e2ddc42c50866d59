// Stand-in for Tenjin's SDK: connect() reports to no attribution server.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return new TenjinSDK();
    }

    public void connect() {
        Log.d("TenjinSDK", "connect");
    }
}
