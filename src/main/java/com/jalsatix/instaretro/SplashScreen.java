/*
 * Runs the app's launch screen: once the class loads, it reports through Flurry events whether
 * OpenCV started and tries to load the native "processing" library. onCreate shows the splash
 * layout and starts a countdown. When the countdown ends, an interstitial ad is requested, and
 * closing the ad or failing to load it opens the home screen and ends this activity. Further
 * helpers keep a last-seen app version, a copy-files flag and a promo-app install flag in
 * SharedPreferences.
 */
package com.jalsatix.instaretro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.smsbackupandroid.lib.ExceptionHandler;
import com.smsbackupandroid.lib.SettingsHelper;
import com.smsbackupandroid.lib.Utils;
import com.wisesharksoftware.app_photoeditor.GallerySplashActivity;
import com.wisesharksoftware.app_photoeditor.HomeScreenActivity;
import com.wisesharksoftware.core.opencv.OpenCVLoader;

public class SplashScreen extends Activity {

	/**
	 * Milliseconds the countdown runs before the ad request starts.
	 */
	private static int SPLASH_TIME_OUT = 1000;
    private InterstitialAd interstitial;
    private CountDownTimer cdt;
    private static final String ADMOB_INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    
    /**
     * Runs once per class load, before any instance exists, so the native code is ready before the
     * activity is created.
     */
    static
    {
    if (!OpenCVLoader.initDebug()) {
    	Utils.reportFlurryEvent("OpenCVLoader","ERROR");

    } else {
    	Utils.reportFlurryEvent("OpenCVLoader","OK");

    }

    // Only a failure to load "processing" is caught here, as an Error, so class loading still
    // succeeds; the error is passed to ExceptionHandler with a "LoadLibrary" tag.
    try {
    	System.loadLibrary("processing");                
    }
    catch(Error e) {  
    	e.printStackTrace();
    	new ExceptionHandler(e,"LoadLibrary"); 
    }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashwelcome);
        creatingSplashScreen();
    }
    
    //adding first interstitial
    public void showAdmob() {
                // The home screen is reached only through the listener callbacks below: a loaded
                // ad is shown at once, and either dismissing it or a load failure calls
                // createFirstScreen.
                interstitial = new InterstitialAd(SplashScreen.this);
                interstitial.setAdUnitId(ADMOB_INTERSTITIAL_ID);

                AdRequest adRequest = new AdRequest.Builder().build();

                interstitial.loadAd(adRequest);

                interstitial.setAdListener(new AdListener() {
                     @Override
                     public void onAdClosed () {
                  		createFirstScreen();

                     }

                     @Override
                     public void onAdFailedToLoad(int errorCode) {
                             createFirstScreen();
                     }

                     @Override
                     public void onAdLoaded() {
                             displayInterstitial1();
                     }
                });
        }

                                // displaying interstitial
        public void displayInterstitial1() {
                // If no ad is ready, nothing is shown, and navigation depends on the listener
                // callbacks.
                if (interstitial.isLoaded()) {
                        interstitial.show();
                }
        }



	
	/**
	 * finish() takes the splash off the back stack, so pressing Back from the home screen does not
	 * return to it.
	 */
	private void createFirstScreen()
	{
		//Create the first screen
        Intent intent = new Intent(SplashScreen.this,getHomeScreenClass(getApplicationContext()));
        startActivity(intent);
        finish();		
	}
    
    @Override
    protected void onResume() {
    	super.onResume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so onFinish cannot request an ad after the activity is gone;
        // creatingSplashScreen always sets cdt during onCreate.
        cdt.cancel();
        super.onDestroy();
    }
    private void creatingSplashScreen()
    {
        cdt = new CountDownTimer(SPLASH_TIME_OUT, 500) { //here  1000(ms) is the total time till timer ends, here onFinish will be executed after 1000ms and 500 is the time interval at which onTick() will be called.

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
            showAdmob();
            }
        };
        cdt.start();

        }
    


    /**
     * Returns true only on the first call after versionName changes, and stores the new value. For
     * example, with "1.0" stored and "1.1" installed, it writes "1.1" and returns true, and the
     * next call returns false. If the package lookup fails, it returns true without storing
     * anything.
     */
    public boolean isNewVersion() {
    	String last_version = SettingsHelper.getString(SplashScreen.this, "last_version", "");
    	boolean result = false;
    	
    	try {
    	    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
    	    String currentVersion = pInfo.versionName;
    	    if(!last_version.equals(currentVersion))
    	    {
    	    	SettingsHelper.setString(SplashScreen.this, "last_version", currentVersion);
    	    	result = true;
    	    }
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			result = true;
		}
    	
		return result;
    }
    
    public boolean getCopyFilesResult() {
 	    SharedPreferences sPref = getSharedPreferences("copy_files", MODE_PRIVATE);

 	    // Reads true when the flag has never been written.
 	    return sPref.getBoolean("copy_files_result", true);
    }
    public void setCopyFilesResult(boolean result) {
	    SharedPreferences sPref = getSharedPreferences("copy_files", MODE_PRIVATE);
	   	SharedPreferences.Editor ed = sPref.edit();
	    ed.putBoolean("copy_files_result", result);
	    ed.commit();
    }
    protected int getSplashPromoAppInstalled() {
    	// getIdentifier returns 0 when no drawable has this name.
    	return getResources().getIdentifier("splash_promo_app_installed", "drawable", getPackageName());
    }
    protected boolean isPromoAppInstalled() {
		// A positive result is saved, so later calls skip the lookup and return true; a negative
		// result is not saved and is checked again on each call.
		boolean bResult = true;
		if(!isPromoAppAlreadyChecked())
		{
			int id = getResources().getIdentifier("promo_app_packagename", "string", getPackageName());
			// Returns false when the package-name string resource is missing (id 0) or empty.
			if(id==0)
				return false;
			String app_packagename = getResources().getString(id);
			if(app_packagename == null || app_packagename.equals(""))
				return false;

			Intent intent = getPackageManager().getLaunchIntentForPackage(app_packagename);
			// An app counts as installed when the package manager can give a launch intent for it.
			bResult = intent != null;
			
			if(bResult)
			{
	    	    SharedPreferences sPref = getSharedPreferences("promo_app", MODE_PRIVATE);
	    	    SharedPreferences.Editor ed = sPref.edit();
	    	    ed.putBoolean("promo_app_installed", true);
	    	    ed.commit();
			}
		}
		
    	return bResult;
    }
    protected boolean isPromoAppAlreadyChecked() {
 	    SharedPreferences sPref = getSharedPreferences("promo_app", MODE_PRIVATE);

 	    return sPref.getBoolean("promo_app_installed", false);
    }
    public static Class getHomeScreenClass(Context context)
    {
    	// The value "hdr" selects HomeScreenActivity; any other value selects
    	// GallerySplashActivity.
    	return context.getResources().getString(R.string.homescreen_type).equals("hdr")?HomeScreenActivity.class:GallerySplashActivity.class;
    }
    
}
