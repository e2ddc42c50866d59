/*
 * The main menu screen asks the consent SDK for the user's ad consent, and shows a consent form
 * when the status is unknown and the request is in the EEA or its location is unknown. It also
 * sets up a banner and an interstitial, and routes three buttons to the Azkar menu, the Doaa menu
 * and the Tasbih screen. Every route goes through goToActiveMenu, which reads the GoToMenu field
 * set by the click handler. For the Tasbih button, a loaded interstitial is shown first when the
 * application's shared counter Num is 2, and the ad's dismiss callback then does the navigation.
 * The sound on/off flag lives in the application object's NumS, and this screen only shows and
 * toggles it.
 */
package com.application.qisasalanbiya;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.tenjin.android.TenjinSDK;

import java.net.MalformedURLException;
import java.net.URL;

public class MainMenuActivity extends Activity implements View.OnClickListener, AudioManager.OnAudioFocusChangeListener {

    ImageView BUTTON_Adkar = null;
    ImageView BUTTON_Doaa = null;
    ImageView BUTTON_Tasbih = null;
    ImageView SoundBUTTON = null;
    ImageView BackBUTTON = null;
    GlobalvTasbihAzkar globalvTasbihAzkar;
    private AudioManager audio;
    private static final String TAG = "MainArabicActivity";
    /**
     * Target chosen by the last click: 1 is the Azkar menu, 2 the Doaa menu and 3 the Tasbih
     * screen, and the default 0 makes goToActiveMenu start nothing. It must be set before the
     * interstitial is shown, because the ad callbacks read it later.
     */
    private int GoToMenu;
    /**
     * Null until a load succeeds, and set back to null after each dismiss or failure, so onClick
     * checks it before showing.
     */
    private InterstitialAd mainInterstitialAd;
    private AdView mAdView;
    /**
     * Built only in the UNKNOWN-in-EEA branch below, so showform must guard against null.
     */
    ConsentForm form;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        // The status arrives through this listener, so the ad requests built further down in
        // onCreate may be made before it is stored. newAdRequest reads whatever status is stored
        // at the moment it is called.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d(TAG, "onConsentInfoUpdated");
                // Known statuses are written back as they are. For UNKNOWN outside the EEA the
                // status becomes PERSONALIZED, so later newAdRequest calls add no npa extra.
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(TAG, "PERSONALIZED");
                        ConsentInformation.getInstance(MainMenuActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        Log.d(TAG, "NON_PERSONALIZED");
                        ConsentInformation.getInstance(MainMenuActivity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        Log.d(TAG, "UNKNOWN");
                        if (ConsentInformation.getInstance(MainMenuActivity.this).isRequestLocationInEeaOrUnknown()) {
                            URL privacyUrl = null;
                            try {
                                privacyUrl = new URL("https://privacy.example/privacy/privacy-policy.html");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            // The form cannot be shown until it has loaded, so load() only starts
                            // it, and onConsentFormLoaded shows it through showform.
                            form = new ConsentForm.Builder(MainMenuActivity.this, privacyUrl)
                                    .withListener(new ConsentFormListener() {
                                        @Override
                                        public void onConsentFormLoaded() {
                                            Log.d(TAG, "onConsentFormLoaded");
                                            showform();
                                        }

                                        @Override
                                        public void onConsentFormOpened() {
                                            Log.d(TAG, "onConsentFormOpened");
                                        }

                                        @Override
                                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                            Log.d(TAG, "onConsentFormClosed");
                                        }

                                        @Override
                                        public void onConsentFormError(String errorDescription) {
                                            Log.d(TAG, "onConsentFormError");
                                            Log.d(TAG, errorDescription);
                                        }
                                    })
                                    .withPersonalizedAdsOption()
                                    .build();
                            form.load();

                        } else {
                            Log.d(TAG, "PERSONALIZED else");
                            ConsentInformation.getInstance(MainMenuActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        }
                        break;

                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d(TAG, "onFailedToUpdateConsentInfo");
                Log.d(TAG, errorDescription);
            }
        });


        // The platform requires window features to be requested before content is set, so this
        // call must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.tasbih_azkar_main_menu);


        // The cast throws unless the application object is a GlobalvTasbihAzkar. That object holds
        // Num and NumS, which outlive this activity and are shared with the other screens.
        globalvTasbihAzkar = (GlobalvTasbihAzkar) getApplicationContext();

        audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Focus is requested once here and abandoned in onDestroy; onAudioFocusChange ignores every change.
        audio.requestAudioFocus(MainMenuActivity.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);


        // The completion callback is empty, and the ads below are requested at once without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = globalvTasbihAzkar.newAdRequest();
        mAdView.loadAd(adRequest);

        // Each banner load failure reloads the same request object straight away, so a failing
        // load is retried again and again.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mAdView.loadAd(adRequest);

            }
        });

        // Preloaded so that an ad may be ready by the time the Tasbih button is pressed while Num
        // is 2.
        mainInterstitialAdLoad();


        BackBUTTON = findViewById(R.id.BackButton);
        BackBUTTON.setOnClickListener(this);


        SoundBUTTON = findViewById(R.id.SoundButton);
        SoundBUTTON.setOnClickListener(this);

        BUTTON_Adkar = findViewById(R.id.button_adkar);
        BUTTON_Adkar.setOnClickListener(this);

        BUTTON_Doaa = findViewById(R.id.button_doaa);
        BUTTON_Doaa.setOnClickListener(this);

        BUTTON_Tasbih = findViewById(R.id.button_tasbih);
        BUTTON_Tasbih.setOnClickListener(this);


        // Called only after SoundBUTTON is assigned, since it sets that view's image.
        EtaSound();
        TenjinSDK tenjin = TenjinSDK.getInstance(this, "YOUR_TENJIN_API_KEY");
        tenjin.connect();


    }

    /**
     * On success it stores the ad and attaches callbacks. A dismiss, a failure to show and a
     * failure to load all clear the field and start a new load, so at most one ad is held and a
     * fresh one is requested after each use.
     */
    public void mainInterstitialAdLoad() {
        AdRequest adRequest = globalvTasbihAzkar.newAdRequest();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        mainInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                        mainInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Ad dismissed fullscreen content.");
                                mainInterstitialAd = null;
                                mainInterstitialAdLoad();

                                // Only a dismissed ad resets the counter to 0, and raiseNum in the
                                // other screens counts it back up to 2 before the next
                                // interstitial. After a failure to show, Num stays 2, so the next
                                // Tasbih click tries again if a new ad has loaded.
                                globalvTasbihAzkar.setNum(0);
                                // Navigation waits until here, so the user reaches the chosen
                                // screen only after the ad closes.
                                goToActiveMenu();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                // The user still reaches the chosen screen when the ad cannot be
                                // shown.
                                mainInterstitialAd = null;
                                mainInterstitialAdLoad();
                                goToActiveMenu();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d(TAG, adError.toString());
                        // Without this reload, the menu would never hold an ad again after one
                        // failed load.
                        mainInterstitialAd = null;
                        mainInterstitialAdLoad();
                    }

                });
    }

    /**
     * Example: with GoToMenu 3 it starts MainTasbihActivity. Any value outside 1 to 3 starts
     * nothing.
     */
    public void goToActiveMenu() {
        if (GoToMenu == 1) {
            startActivity(new Intent(MainMenuActivity.this, TasbihMenuAzkarActivity.class));
        } else if (GoToMenu == 2) {
            startActivity(new Intent(MainMenuActivity.this, TasbihMenuDoaaActivity.class));
        } else {
            if (GoToMenu == 3) {
                startActivity(new Intent(MainMenuActivity.this, MainTasbihActivity.class));
            }
        }
    }

    private void showform() {
        if (form != null) {
            Log.d(TAG, "show ok");
            form.show();
        }

    }


    /**
     * NumS 0 means sound on and 1 means off. Any other value leaves the icon as it is.
     */
    public void EtaSound() {
        if (globalvTasbihAzkar.getNumS() == 0) {
            SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundon);
        }
        if (globalvTasbihAzkar.getNumS() == 1) {
            SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundoff);
        }
    }

    /**
     * Flips NumS between 0 and 1, updating the icon and the shared flag together. A value other
     * than 0 or 1 is left unchanged.
     */
    public void ChangeSoudEta() {
        if (globalvTasbihAzkar.getNumS() == 0) {
            SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundoff);
            globalvTasbihAzkar.setNumS(1);
        } else {
            if (globalvTasbihAzkar.getNumS() == 1) {
                SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundon);
                globalvTasbihAzkar.setNumS(0);
            }
        }
    }

    /**
     * Another screen may have changed NumS while this one was stopped, so the icon is synced again
     * on return.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        EtaSound();
    }


    /**
     * The positive button finishes this activity. The negative one opens the app's store page
     * through the market scheme, and falls back to the web page when no activity can handle that
     * link.
     */
    public void exitByBackKey() {
        AlertDialog.Builder alertExit = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alertExit.setTitle(getString(R.string.app_name));
        alertExit.setIcon(R.drawable.ic_launcher);
        alertExit.setMessage("يرجى إضافة تعليقك للتطبيق");
        alertExit.setPositiveButton("خروج", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
            }
        });


        alertExit.setNegativeButton("أضف تعليقك", new AlertDialog.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

                String appPackageName = getPackageName(); // package name of the app
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });

        alertExit.show();
    }


    public void CheckToClose() {

        exitByBackKey();

    }


    /**
     * Volume keys change the music stream and return true, so no other handling of them runs.
     * Every other key returns false, the back key only after showing the exit dialog.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    CheckToClose();

                }
                return false;
        }
    }


    /**
     * Azkar and Doaa navigate at once; only the Tasbih button can be interrupted by an
     * interstitial.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.button_adkar:
                GoToMenu = 1;
                goToActiveMenu();

                break;

            case R.id.button_doaa:
                GoToMenu = 2;
                goToActiveMenu();

                break;

            case R.id.button_tasbih:
                GoToMenu = 3;

                // Both checks are needed: with no loaded ad, or with Num below 2, the screen opens
                // directly.
                if (mainInterstitialAd != null && globalvTasbihAzkar.getNum() == 2) {
                    mainInterstitialAd.show(MainMenuActivity.this);
                } else {
                    goToActiveMenu();
                }

                break;

            case R.id.BackButton:
                CheckToClose();
                break;

            case R.id.SoundButton:
                ChangeSoudEta();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        exitByBackKey();
    }

    @Override
    protected void onDestroy() {
        // Focus is given up before the activity is torn down, so the audio manager no longer holds
        // this listener.
        audio.abandonAudioFocus(this);
        super.onDestroy();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }

}
