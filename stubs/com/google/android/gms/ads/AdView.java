// Stand-in for the Google Mobile Ads SDK's banner AdView: an empty View that takes a request and
// serves nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Log.d("AdView", "loadAd");
    }

    public void setAdListener(AdListener adListener) {
    }
}
