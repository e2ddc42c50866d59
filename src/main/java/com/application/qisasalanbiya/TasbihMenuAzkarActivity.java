package com.application.qisasalanbiya;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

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

/**
 * Menu of seven adkar entries plus sound and back buttons. It may show an interstitial ad before
 * opening the chosen entry.
 */
public class TasbihMenuAzkarActivity extends Activity implements View.OnClickListener,
		AudioManager.OnAudioFocusChangeListener {
	ImageView Adkar1Btn = null;
	ImageView Adkar2Btn = null;
	ImageView Adkar3Btn = null;
	ImageView Adkar4Btn = null;
	ImageView Adkar5Btn = null;
	ImageView Adkar6Btn = null;
	ImageView Adkar7Btn = null;
	ImageView SoundBUTTON = null;
	ImageView BackBUTTON = null;
	GlobalvTasbihAzkar globalvTasbihAzkar;
	private int GoToADK;
	private AudioManager audio;
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		
		//Declare class Global Var to be called
		globalvTasbihAzkar = ((GlobalvTasbihAzkar) getApplicationContext());
		



		// This must come before setContentView. The framework rejects window features requested
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The layout alternates on every creation of this screen. The flag lives in the
		// application object, so it flips across instances, not just within one.
		if(globalvTasbihAzkar.getNewAdsSelect() == 1) {
			setContentView(R.layout.tasbih_azkar_menu_v2);
			globalvTasbihAzkar.setNewAdsSelect(0);
		}
		else {
			setContentView(R.layout.tasbih_azkar_menu);
			globalvTasbihAzkar.setNewAdsSelect(1);
		}
		
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Focus is requested with the music stream and abandoned in onDestroy, but
		// onAudioFocusChange ignores every change.
		audio.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN);
		
		// The ad loads below do not wait for this initialization to complete.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		 
		 mAdView = findViewById(R.id.adView);
			AdRequest adRequest = globalvTasbihAzkar.newAdRequest();
			mAdView.loadAd(adRequest);
	
		 mAdView.setAdListener(new AdListener() {
			 @Override
				public void onAdFailedToLoad(LoadAdError adError) {
					 mAdView.loadAd(adRequest);
				} 
		 });
			
		 mInterstitialAdLoad();
		 
        BackBUTTON = findViewById(R.id.BackButton);
        BackBUTTON.setOnClickListener(this);
        SoundBUTTON = findViewById(R.id.SoundButton);
        SoundBUTTON.setOnClickListener(this);
        

        Adkar1Btn = findViewById(R.id.button_Adkar1);
		Adkar2Btn = findViewById(R.id.button_Adkar2);
		Adkar3Btn = findViewById(R.id.button_Adkar3);
		Adkar4Btn = findViewById(R.id.button_Adkar4);
		Adkar5Btn = findViewById(R.id.button_Adkar5);
		Adkar6Btn = findViewById(R.id.button_Adkar6);
		Adkar7Btn = findViewById(R.id.button_Adkar7);
		
		Adkar1Btn.setOnClickListener(this);
		Adkar2Btn.setOnClickListener(this);
		Adkar3Btn.setOnClickListener(this);
		Adkar4Btn.setOnClickListener(this);
		Adkar5Btn.setOnClickListener(this);
		Adkar6Btn.setOnClickListener(this);
		Adkar7Btn.setOnClickListener(this);

		
		// This runs after SoundBUTTON is bound, because EtaSound dereferences it.
		EtaSound();


	}
	
	
	/**
	 * Loads the next interstitial asynchronously. mInterstitialAd stays null until onAdLoaded
	 * runs, and onClick treats null as "no ad". Each failure starts another load.
	 */
	public void mInterstitialAdLoad(){
		
		AdRequest Adrequest = globalvTasbihAzkar.newAdRequest();
		
		InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", Adrequest,
		    new InterstitialAdLoadCallback() {
		        @Override
		        public void onAdLoaded(InterstitialAd interstitialAd) {
		            // The mInterstitialAd reference will be null until
		            // an ad is loaded.
		            mInterstitialAd = interstitialAd;
		            Log.i("ContentValues", "onAdLoaded");

		            // Both outcomes still open the chosen adkar, so a tap is never lost to the ad.
		            // Only a dismissal resets the counter. A failed show leaves it at 2, so the
		            // next tap tries again.
		            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
		                @Override
		                public void onAdDismissedFullScreenContent() {
		                    // Called when fullscreen content is dismissed.
		                    // Make sure to set your reference to null so you don't
		                    // show it a second time.
		                    Log.d("ContentValues", "Ad dismissed fullscreen content.");
		                   mInterstitialAd = null;
		                    //When adds are shown load a new ad ready for next show.
		                    mInterstitialAdLoad();
		                    
		                    //After the Ad is shown reset the Ad counter

		                    // The reset is written back to the application object, so the next
		                    // menu instance starts from 0 as well.
		                    globalvTasbihAzkar.setNum(0);
		                    
		                    goToActiveADK();
		                }

		                @Override
		                public void onAdFailedToShowFullScreenContent(AdError adError) {
		                    // Called when fullscreen content failed to show.
		                    // Make sure to set your reference to null so you don't
		                    // show it a second time.
		                  Log.e("ContentValues", "Ad failed to show fullscreen content.");
		                  mInterstitialAd = null;
		                //Load a new ad for next time and go on to the ADKAR
		                  mInterstitialAdLoad();
		                  goToActiveADK();
		                }
		            });
		        }
		        
		        
		        @Override
		        public void onAdFailedToLoad(LoadAdError loadAdError) {
		            // Handle the error
		            Log.d("ContentValues", loadAdError.toString());
		            mInterstitialAd = null;
		            
		            mInterstitialAdLoad();
		            
		          }
		    });
		
	}
	
	
	/**
	 * Maps GoToADK 1..7 to ResourcePool.ADKAR1..ADKAR7. Any other value, such as the initial 0,
	 * starts nothing.
	 */
	public void goToActiveADK(){
		if(1 == GoToADK){
			Intent intent = new Intent(this, TasbihAzkarActivity.class);
			intent.putExtra("type", ResourcePool.ADKAR1);
			startActivity(intent);
		}else if(2 == GoToADK){
			Intent intent = new Intent(this, TasbihAzkarActivity.class);
			intent.putExtra("type", ResourcePool.ADKAR2);
			startActivity(intent);
		}else if(3 == GoToADK){
			Intent intent = new Intent(this, TasbihAzkarActivity.class);
			intent.putExtra("type", ResourcePool.ADKAR3);
			startActivity(intent);
		}else if(4 == GoToADK){
			Intent intent = new Intent(this, TasbihAzkarActivity.class);
			intent.putExtra("type", ResourcePool.ADKAR4);
			startActivity(intent);
		}else if(5 == GoToADK){
			Intent intent = new Intent(this, TasbihAzkarActivity.class);
			intent.putExtra("type", ResourcePool.ADKAR5);
			startActivity(intent);
		}else if(6 == GoToADK){
			Intent intent = new Intent(this, TasbihAzkarActivity.class);
			intent.putExtra("type", ResourcePool.ADKAR6);
			startActivity(intent);
		}
		else if(7 == GoToADK){
			Intent intent = new Intent(this, TasbihAzkarActivity.class);
			intent.putExtra("type", ResourcePool.ADKAR7);
			startActivity(intent);
		}
		
	}
	
	/**
	 * CallBack method when the audio focus changes
	 */
	@Override
	public void onAudioFocusChange(int focusChange) {
	}
	


	// *****Check if the User Click Back Button or Not before ETA by Back Button
	public void CheckToClose() {
		exitByBackKey();
	}
	

	// ****Close the activity on Back

	public void exitByBackKey() {

		finish();

	}
	
	//BOF- Handle with hard Volum Button
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// ************ the hard Back button
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// ****Check if the User Click Back Button or Not before ETA by Back
			// Button
			CheckToClose();
		}

		// Back falls through to here and returns false, so the system still handles the key after
		// finish().
		switch (keyCode) {
		// Volume keys are consumed and always adjust the music stream, showing the system volume
		// UI.
		case KeyEvent.KEYCODE_VOLUME_UP:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			return true;
		}
		return false;
	}
	//EOF-Handle with hard Volum Button

	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tawmain, menu);
		return true;
	}
	
	//Declaration Sound Eta Algoritem
	public void EtaSound() {

		// getNumS 0 means sound on and 1 means off. Any other value leaves the icon as the layout
		// set it.
		if (globalvTasbihAzkar.getNumS() == 0)

		{
			SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundon);
		}

		if (globalvTasbihAzkar.getNumS() == 1)

		{
			SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundoff);
		}
	}

	//Declaration Sound Eta Algoritem
		public void ChangeSoudEta() {
			
		    // Toggles between 0 and 1 and updates the icon to match. Any other stored value is
		    // left unchanged.
		    if (globalvTasbihAzkar.getNumS() ==0 )
			
				{
				 SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundoff);	
				 globalvTasbihAzkar.setNumS(1);
				}
		    else if (globalvTasbihAzkar.getNumS() == 1 )
		   	
				{
				   SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundon);	
				   globalvTasbihAzkar.setNumS(0);
				}
		   	
		}
		
		
		//-------------------------------------------------------------------------------------------------------------
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.button_Adkar1:{
				// GoToADK must be set before show(), because the dismiss and fail callbacks read
				// it later to decide where to go.
				GoToADK = 1;
				// The interstitial is shown only when one is loaded and the shared counter is
				// exactly 2. Otherwise navigation happens at once. When an ad is shown, navigation
				// is left to the full-screen callback.
				if (mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2) {
					mInterstitialAd.show(TasbihMenuAzkarActivity.this);
					  } else {
					       //if the Ad is not ready or not due just Go to the ADKAR without showing the Ad
						 goToActiveADK();
					        }
				break;
			}
			
			
			case R.id.button_Adkar2:{
				GoToADK = 2;
				if (mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2) {
					mInterstitialAd.show(TasbihMenuAzkarActivity.this);
					  } else {
					       //if the Ad is not ready or not due just Go to the ADKAR without showing the Ad
						 goToActiveADK();
					        }
				break;
			}
			
			case R.id.button_Adkar3:{
				GoToADK = 3;
				if (mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2) {
					mInterstitialAd.show(TasbihMenuAzkarActivity.this);
					  } else {
					       //if the Ad is not ready or not due just Go to the ADKAR without showing the Ad
						 goToActiveADK();
					        }
				break;
			}
			
			case R.id.button_Adkar4:{
				GoToADK = 4;
				if (mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2) {
					mInterstitialAd.show(TasbihMenuAzkarActivity.this);
					  } else {
					       //if the Ad is not ready or not due just Go to the ADKAR without showing the Ad
						 goToActiveADK();
					        }
				break;
			}
			
			case R.id.button_Adkar5:{
				GoToADK = 5;
				if (mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2) {
					mInterstitialAd.show(TasbihMenuAzkarActivity.this);
					  } else {
					       //if the Ad is not ready or not due just Go to the ADKAR without showing the Ad
						 goToActiveADK();
					        }
				break;
			}
			
			case R.id.button_Adkar6:{
				GoToADK = 6;
				if (mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2) {
					mInterstitialAd.show(TasbihMenuAzkarActivity.this);
					  } else {
					       //if the Ad is not ready or not due just Go to the ADKAR without showing the Ad
						 goToActiveADK();
					        }
				break;
			}
			
			case R.id.button_Adkar7:{
				GoToADK = 7;
				if (mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2) {
					mInterstitialAd.show(TasbihMenuAzkarActivity.this);
					  } else {
					       //if the Ad is not ready or not due just Go to the ADKAR without showing the Ad
						 goToActiveADK();
					        }
				break;
			}
			
			case R.id.SoundButton: {
				ChangeSoudEta();
				break;
			}
			
			
			case R.id.BackButton: {

				CheckToClose();
				break;

			}
			}
			
		}
		@Override
		public void onBackPressed() {
			
			super.onBackPressed();

			exitByBackKey();

		}
		
		@Override
		public void onRestart() {
			super.onRestart();
			// The sound setting is global, so the icon is refreshed in case it changed while this
			// screen was stopped.
			EtaSound();
		}

		@Override
		protected void onDestroy() {
			audio.abandonAudioFocus(this);
			super.onDestroy();
		}
		
}
