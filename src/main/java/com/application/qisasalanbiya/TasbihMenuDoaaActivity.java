/*
 * Shows a menu of twelve doaa buttons plus sound and back buttons, and opens TasbihDoaaActivity
 * for the chosen doaa. State shared across screens lives in the GlobalvTasbihAzkar application
 * object: a flag that makes consecutive openings alternate between two layouts, an ad counter, and
 * a sound on/off value. A tap stores the choice in GoToDoaa and then either shows a preloaded
 * interstitial or calls goToActiveDoaa at once. When the ad is dismissed or fails to show, its
 * callback calls goToActiveDoaa. Each way the interstitial can end starts a new load, and the
 * volume keys control the music stream.
 */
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
 * Because it implements View.OnClickListener, one onClick handles all fourteen buttons by id, and
 * it is registered as its own audio focus listener in onCreate.
 */
public class TasbihMenuDoaaActivity extends Activity implements View.OnClickListener, AudioManager.OnAudioFocusChangeListener
{
		/**
		 * The twelve doaa views are looked up and given this activity as click listener in
		 * onCreate, and nothing else here reads them.
		 */
		ImageView Doaa1Btn= null;
		ImageView Doaa2Btn= null;
		ImageView Doaa3Btn= null;
		ImageView Doaa4Btn= null;
		ImageView Doaa5Btn= null;
		ImageView Doaa6Btn= null;
		ImageView Doaa7Btn= null;
		ImageView Doaa8Btn= null;
		ImageView Doaa9Btn= null;
		ImageView Doaa10Btn= null;
		ImageView Doaa11Btn= null;
		ImageView Doaa12Btn= null;
		/**
		 * Its icon mirrors getNumS(): 0 shows the sound-on image and 1 the sound-off image.
		 */
		ImageView SoundBUTTON = null;
		ImageView BackBUTTON = null;
	    
       /**
        * Cast from the application context in onCreate. Because it outlives this activity, the
        * layout flag, ad counter and sound state carry over from one instance to the next.
        */
       GlobalvTasbihAzkar globalvTasbihAzkar;
       private AudioManager audio;
       private AdView mAdView;
       /**
        * Null until a load succeeds, and set back to null after each dismissal or failure, so
        * onClick checks it before calling show.
        */
       private InterstitialAd mInterstitialAd;
       /**
        * Number of the last tapped doaa button, 1 to 12. It is set before the ad is shown so that
        * the ad callbacks can still read it later. Its default of 0 makes goToActiveDoaa do
        * nothing.
        */
       private int GoToDoaa;
	   
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException unless the application class is GlobalvTasbihAzkar.
		// It must come first because the layout flag is read just below.
		globalvTasbihAzkar = (GlobalvTasbihAzkar ) getApplicationContext();
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Example: with the flag at 1, the v2 layout is used and the flag becomes 0, so the next
		// creation uses tasbih_doaa_menu and sets it back to 1. Both layouts must hold every id
		// looked up below.
		if(globalvTasbihAzkar.getNewAdsSelect()==1)
        {
			setContentView(R.layout.tasbih_doaa_menu_v2);
			globalvTasbihAzkar.setNewAdsSelect(0);
        }
        else
        {
        	setContentView(R.layout.tasbih_doaa_menu);
        	globalvTasbihAzkar.setNewAdsSelect(1);
        }
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// This asks for music-stream focus until onDestroy, but onAudioFocusChange is empty, so
		// losing focus changes nothing here.
		audio.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
		AudioManager.AUDIOFOCUS_GAIN);

		  // The completion listener is empty, and the ad loads below go ahead without waiting for
		  // it.
		  MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
         	mAdView = findViewById(R.id.adView);
			AdRequest adRequest = globalvTasbihAzkar.newAdRequest();
			mAdView.loadAd(adRequest);
			// Every banner load failure at once loads the same AdRequest again.
			mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				mAdView.loadAd (adRequest);
			}
		});

		// Starts loading now so an interstitial may already be ready by the first tap.
		mInterstitialAdLoad(); 
		  
        BackBUTTON = findViewById(R.id.BackButton);
		BackBUTTON.setOnClickListener(this);

		SoundBUTTON = findViewById(R.id.SoundButton);
		SoundBUTTON.setOnClickListener(this);
       	
		Doaa1Btn = findViewById(R.id.button_doaa1);
		Doaa2Btn = findViewById(R.id.button_doaa2);
		Doaa3Btn = findViewById(R.id.button_doaa3);
		Doaa4Btn = findViewById(R.id.button_doaa4);
		Doaa5Btn = findViewById(R.id.button_doaa5);
		Doaa6Btn = findViewById(R.id.button_doaa6);
		Doaa7Btn = findViewById(R.id.button_doaa7);
		Doaa8Btn = findViewById(R.id.button_doaa8);
		Doaa9Btn = findViewById(R.id.button_doaa9);
		Doaa10Btn = findViewById(R.id.button_doaa10);
		Doaa11Btn = findViewById(R.id.button_doaa11);
		Doaa12Btn = findViewById(R.id.button_doaa12);
        
       	Doaa1Btn.setOnClickListener(this);
		Doaa2Btn.setOnClickListener(this);
		Doaa3Btn.setOnClickListener(this);
		Doaa4Btn.setOnClickListener(this);
		Doaa5Btn.setOnClickListener(this);
		Doaa6Btn.setOnClickListener(this);
		Doaa7Btn.setOnClickListener(this);
		Doaa8Btn.setOnClickListener(this);
		Doaa9Btn.setOnClickListener(this);
		Doaa10Btn.setOnClickListener(this);
		Doaa11Btn.setOnClickListener(this);
		Doaa12Btn.setOnClickListener(this);
        
        EtaSound();
    }	    
        
        /**
         * Loads an interstitial asynchronously and, on success, stores it and attaches its
         * full-screen callbacks. Load failure, dismissal and failure to show all clear
         * mInterstitialAd and call this method again, so after each of them a fresh load is under
         * way.
         */
        public void mInterstitialAdLoad()
		{
				//===============Load AD
		   InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", globalvTasbihAzkar.newAdRequest(),
		   new InterstitialAdLoadCallback() {
		   @Override
		   public void onAdLoaded(InterstitialAd interstitialAd) {
		// The mInterstitialAd reference will be null until
		// an ad is loaded.
		   mInterstitialAd = interstitialAd;
		   Log.i("ContentValues", "onAdLoaded");
		   // On dismissal the shared counter is reset to 0 before navigating. On failure to show
		   // it is left unchanged, so the next tap with a loaded ad meets the same condition
		   // again.
		   mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
				@Override
				public void onAdDismissedFullScreenContent()
				{
	            // Called when fullscreen content is dismissed.
	            // Make sure to set your reference to null so you don't
	            // show it a second time.
		        Log.d("ContentValues", "Ad dismissed fullscreen content.");
				mInterstitialAd = null;
				mInterstitialAdLoad();
				globalvTasbihAzkar.setNum(0);
				// The chosen doaa opens only after the ad is closed, using the value stored in
				// GoToDoaa when it was tapped.
				goToActiveDoaa ();
				}
					@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {
		      // Called when fullscreen content failed to show.
		      // Make sure to set your reference to null so you don't
		      // show it a second time.
				Log.e("ContentValues", "Ad failed to show fullscreen content.");
				mInterstitialAd = null;
				mInterstitialAdLoad();
			    goToActiveDoaa ();
				}

				});
		   }
		   // A failed load is retried at once with a new request from globalvTasbihAzkar.
		   @Override
		   public void onAdFailedToLoad(LoadAdError loadAdError) {
		   // Log the error and try loading again
		   Log.d("ContentValues", loadAdError.toString());
		   mInterstitialAd = null;
		   mInterstitialAdLoad();
		   }
		   });
		//==============end Ad Mob
		}
        
        /**
         * Maps GoToDoaa to the matching ResourcePool constant and passes it as the "type" extra.
         * For example, 3 sends ResourcePool.DOAA3. Any value outside 1 to 12, including the
         * initial 0, starts nothing. The menu is not finished, so Back from the doaa screen
         * returns here.
         */
        public void goToActiveDoaa ()
		{
		if (GoToDoaa==1)
			   {
			   	Intent myIntent = new Intent(this ,TasbihDoaaActivity.class);
			   	myIntent.putExtra("type", ResourcePool.DOAA1);
			   	this.startActivity(myIntent);
			   }
		   else if (GoToDoaa == 2)
			   {
				Intent myIntent = new Intent(this ,TasbihDoaaActivity.class);
				myIntent.putExtra("type", ResourcePool.DOAA2);
				this.startActivity(myIntent);
			   }
		   else if (GoToDoaa == 3)
			   {
				Intent myIntent = new Intent(this ,TasbihDoaaActivity.class);
				myIntent.putExtra("type", ResourcePool.DOAA3);
				this.startActivity(myIntent);
			   }
		   else if (GoToDoaa == 4)
			   {
				Intent myIntent = new Intent(this ,TasbihDoaaActivity.class);
				myIntent.putExtra("type", ResourcePool.DOAA4);
				this.startActivity(myIntent);
			    }
		   else if (GoToDoaa == 5)
			   {
				Intent myIntent = new Intent(this ,TasbihDoaaActivity.class);
				myIntent.putExtra("type", ResourcePool.DOAA5);
				this.startActivity(myIntent);
		 		}
		   else if (GoToDoaa == 6)
			   {
				Intent myIntent = new Intent(this ,TasbihDoaaActivity.class);
				myIntent.putExtra("type", ResourcePool.DOAA6);
				this.startActivity(myIntent);
			   }
		   else if (GoToDoaa == 7)
			   {
				Intent myIntent = new Intent(this ,TasbihDoaaActivity.class);
				myIntent.putExtra("type", ResourcePool.DOAA7);
				this.startActivity(myIntent);
		  		}
		   else if (GoToDoaa == 8)
			   {
				Intent myIntent = new Intent(this ,TasbihDoaaActivity.class);
				myIntent.putExtra("type", ResourcePool.DOAA8);
				this.startActivity(myIntent);
		  		}
		   else if (GoToDoaa == 9)
			   {
				Intent myIntent = new Intent(this ,TasbihDoaaActivity.class);
				myIntent.putExtra("type", ResourcePool.DOAA9);
				this.startActivity(myIntent);
		 	   }
		   else if (GoToDoaa == 10)
			   {
				Intent myIntent = new Intent(this ,TasbihDoaaActivity.class);
				myIntent.putExtra("type", ResourcePool.DOAA10);
				this.startActivity(myIntent);
		 	   }
		   else if (GoToDoaa == 11)
			   {
				Intent myIntent = new Intent(this ,TasbihDoaaActivity.class);
				myIntent.putExtra("type", ResourcePool.DOAA11);
				this.startActivity(myIntent);
		 	   }
		   else if (GoToDoaa == 12)
			   {
				Intent myIntent = new Intent(this ,TasbihDoaaActivity.class);
				myIntent.putExtra("type", ResourcePool.DOAA12);
				this.startActivity(myIntent);
		 	   }
		   
		   
		}	  
	    
	    
	    
	/**
	 * Both close paths end in exitByBackKey, which only calls finish().
	 */
	public void CheckToClose ()
		{
		exitByBackKey (); 
		}

	public void exitByBackKey() 
	{
		finish();
	}	  
	    
	/**
	 * Back calls CheckToClose but leaves handled false, so this method still returns false. The
	 * volume keys change the music stream, show the system volume UI and return true to consume
	 * the event. Every other key returns false, and super.onKeyDown is never called.
	 */
	@Override
	  public boolean onKeyDown(int keyCode, KeyEvent event)  
	  {
	         boolean handled = false;
	         if (keyCode ==  KeyEvent.KEYCODE_BACK )
	         {
	        	 CheckToClose ();
	         }
	         switch (keyCode) 
	         {
	             case KeyEvent.KEYCODE_VOLUME_UP:
	                 //Adjust the volume
	            	 audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
	                 AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
	                 handled = true;
	                 break;

	             case KeyEvent.KEYCODE_VOLUME_DOWN:
	                 //Adjust the volume
	            	 audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
	                 AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
	                 handled = true;
	                 break;
	         }
	         return handled;
	     }

	/**
	 * Returning true lets the inflated tawmain menu be displayed.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tawmain, menu);
		return true;
	}

	@Override
	public void onClick(View theButton) 
	{	
		// The twelve doaa cases differ only in the number stored. An ad is shown only when one is
		// loaded and getNum() equals 2. This method reads the counter but never changes it.
		switch (theButton.getId()) 
		{
			case R.id.button_doaa1:
			{
				GoToDoaa = 1;
				if(mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2)
				{
					// show() returns before the ad closes. Navigation then happens in the
					// FullScreenContentCallback, which uses the GoToDoaa value set just above.
					mInterstitialAd.show(TasbihMenuDoaaActivity.this);
				}
				else
				{
					goToActiveDoaa ();
				}
				break;
			}
			case R.id.button_doaa2:
			{
				GoToDoaa = 2;
				if(mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2)
				{
					mInterstitialAd.show(TasbihMenuDoaaActivity.this);
				}
				else
				{
					goToActiveDoaa ();
				}
				break;
			}
			case R.id.button_doaa3:
			{
				GoToDoaa = 3;
				if(mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2)
				{
					mInterstitialAd.show(TasbihMenuDoaaActivity.this);
				}
				else
				{
					goToActiveDoaa ();
				}
				break;
			}
			case R.id.button_doaa4:
			{
				GoToDoaa = 4;
				if(mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2)
				{
					mInterstitialAd.show(TasbihMenuDoaaActivity.this);
				}
				else
				{
					goToActiveDoaa ();
				}
				break;
			}
			case R.id.button_doaa5:
			{
				GoToDoaa = 5;
				if(mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2)
				{
					mInterstitialAd.show(TasbihMenuDoaaActivity.this);
				}
				else
				{
					goToActiveDoaa ();
				}
				break;
			}
			case R.id.button_doaa6:
			{
				GoToDoaa = 6;
				if(mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2)
				{
					mInterstitialAd.show(TasbihMenuDoaaActivity.this);
				}
				else
				{
					goToActiveDoaa ();
				}
				break;
			}
			case R.id.button_doaa7:
			{
				GoToDoaa = 7;
				if(mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2)
				{
					mInterstitialAd.show(TasbihMenuDoaaActivity.this);
				}
				else
				{
					goToActiveDoaa ();
				}
				break;
			}
			case R.id.button_doaa8:
			{
				GoToDoaa = 8;
				if(mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2)
				{
					mInterstitialAd.show(TasbihMenuDoaaActivity.this);
				}
				else
				{
					goToActiveDoaa ();
				}
				break;
			}
			case R.id.button_doaa9:
			{
				GoToDoaa = 9;
				if(mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2)
				{
					mInterstitialAd.show(TasbihMenuDoaaActivity.this);
				}
				else
				{
					goToActiveDoaa ();
				}
				break;
			}
			case R.id.button_doaa10:
			{
				GoToDoaa = 10;
				if(mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2)
				{
					mInterstitialAd.show(TasbihMenuDoaaActivity.this);
				}
				else
				{
					goToActiveDoaa ();
				}
				break;
			}
			case R.id.button_doaa11:
			{
				GoToDoaa = 11;
				if(mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2)
				{
					mInterstitialAd.show(TasbihMenuDoaaActivity.this);
				}
				else
				{
					goToActiveDoaa ();
				}
			break;
			}
			case R.id.button_doaa12:
			{
				GoToDoaa = 12;
				if(mInterstitialAd != null && globalvTasbihAzkar.getNum() == 2)
				{
					mInterstitialAd.show(TasbihMenuDoaaActivity.this);
				}
				else
				{
					goToActiveDoaa ();
				}
				break;
			}	
		
			case R.id.SoundButton:
				ChangeSoudEta();
				break;
			case R.id.BackButton:
				CheckToClose();
			break;
		}
	}
	
	    
	/**
	 * Sets the sound icon from the stored state and does not change that state. Values other than
	 * 0 and 1 leave the current image as it is.
	 */
	public void EtaSound()
	{
	if (globalvTasbihAzkar.getNumS() == 0)
	{
		SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundon);
	}
	       	
	if (globalvTasbihAzkar.getNumS() == 1)
	{
		SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundoff);
	}
	}    
	        
	/**
	 * Flips the stored sound state and its icon together. For example, 0 becomes 1 with the
	 * sound-off image. Any other value is left alone.
	 */
	public void ChangeSoudEta()
	{
	if (globalvTasbihAzkar.getNumS() == 0)
	{
	SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundoff);
	globalvTasbihAzkar.setNumS(1);
	}      
	else if (globalvTasbihAzkar.getNumS() == 1)
	{
	SoundBUTTON.setImageResource(R.drawable.rightbuttonsoundon);
	globalvTasbihAzkar.setNumS(0);
	}
	}
		  
	@Override
	public void onAudioFocusChange(int focusChange) 
	{
	}

	/**
	 * Gives up the audio focus requested in onCreate.
	 */
	@Override
	protected void onDestroy() 
	{
			audio.abandonAudioFocus(this);
			super.onDestroy();
	}
	   
	/**
	 * super.onBackPressed finishes the activity, and exitByBackKey then calls finish() as well.
	 */
	@Override
	public void onBackPressed() 
	{
			super.onBackPressed();
			exitByBackKey();
	}
		
	/**
	 * Refreshes the sound icon on return, because another screen may have changed getNumS() on the
	 * shared application object.
	 */
	@Override
	public void onRestart() 
	{
			super.onRestart();
			EtaSound();
	}  
}
