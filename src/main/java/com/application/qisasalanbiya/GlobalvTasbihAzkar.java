package com.application.qisasalanbiya;

import android.app.Application;
import android.os.Bundle;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

/**
 * Held by the Application object, so these values outlive each activity; MainMenuActivity reaches
 * them by casting getApplicationContext().
 */
public class GlobalvTasbihAzkar extends Application {

    public int Num = 0;

    /**
     * 0 shows the sound-on icon and 1 the sound-off icon; other values leave the icon unchanged.
     */
    private int NumS = 0;

    private int NumPla = 1;

    private int NumREP = 0;

    private int NewAdsSelect = 0;

    public int getNewAdsSelect() {
        return NewAdsSelect;
    }

    public int getNum() {
        return Num;
    }

    public int getNumPla() {
        return NumPla;
    }

    public int getNumREP() {
        return NumREP;
    }

    public int getNumS() {
        return NumS;
    }

    public void setNewAdsSelect(int numAds) {
        this.NewAdsSelect = numAds;
    }

    public void setNum(int number) {
        this.Num = number;
    }

    /**
     * Called by each screen that a menu opens: the menus show an interstitial when Num is 2 and
     * reset it once the ad is closed, so Num stops at 2 until then.
     */
    public void raiseNum() {
        if (Num < 2) {
            Num++;
        }
    }

    /**
     * Each ad request of the menus: once the user has recorded non-personalized consent, it asks for
     * non-personalized ads.
     */
    public AdRequest newAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    public void setNumPla(int numPla) {
        this.NumPla = numPla;
    }

    public void setNumREP(int numREP) {
        this.NumREP = numREP;
    }

    public void setNumS(int numS) {
        this.NumS = numS;
    }

}
