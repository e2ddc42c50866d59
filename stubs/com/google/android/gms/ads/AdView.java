// Stand-in for the Google Mobile Ads SDK's banner AdView: an empty View that logs the AdMob extras of
// each request and serves nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Log.d("AdView", "loadAd " + adRequest.getNetworkExtrasBundle(AdMobAdapter.class));
    }

    public void setAdListener(AdListener adListener) {
    }
}
