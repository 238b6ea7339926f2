package com.solvolix.garrysmodwallpaper;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * AdmobInterstitial - this is the class where the admob interstitial ad is loaded and shown.
 */

public class AdmobInterstitial {
    public static final String TAG = AdmobInterstitial.class.getSimpleName();

    // interstitial ad unique id
    public static final String ID= "put-your-interstitial-pub-id-here";

    // set this to false if want to stop admob interstitial ads forever
    public static boolean showable=true;

    // this is the scheduler which will schedules the interstitial ad loading
    private static ScheduledFuture loaderHandler;

    // the thread that runs the schedule, stopped by stopInterstitial
    private static ScheduledExecutorService loaderThread;

    /**
     * loadInterstitial - loads admob interstitial
     * @param activity - the activity class of the caller
     */
    public static void loadInterstitial(final Activity activity){

        // creating the delay for showing the interstitial
        Runnable myRunnable = new Runnable() {
            // Runs on the scheduler thread, so all ad work is passed to the UI thread below.
            public void run() {
                Log.d(TAG, "Loading Admob interstitial...");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked on every tick, so setting showable to false stops later loads
                        // without cancelling the schedule.
                        if(showable){
                            final InterstitialAd interstitial = new InterstitialAd(activity);
                            // The unit id comes from the string resource, not from the ID constant
                            // above.
                            interstitial.setAdUnitId(activity.getResources().getString(R.string.interstitialAdId));

                            AdRequest adRequest = new AdRequest.Builder().build();

                            // A new ad is built and requested on every tick; nothing reuses an
                            // earlier instance.
                            interstitial.loadAd(adRequest);

                            interstitial.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Shows the ad as soon as it finishes loading, with no check
                                    // that the user is still in this activity.
                                    displayInterstitial(interstitial);
                                }
                            });
                        }
                    }
                });
            }
        };
        // First run after 90 seconds, then 90 seconds after each run ends. Each call starts a new
        // single-thread pool and replaces loaderHandler, so calling this twice gives two running
        // schedules.
        loaderThread = Executors.newScheduledThreadPool(1);
        loaderHandler = loaderThread.scheduleWithFixedDelay(myRunnable, 90, 90, TimeUnit.SECONDS);
    }

    /**
     * stopInterstitial - stops the schedule that loadInterstitial started, and its thread
     */
    public static void stopInterstitial(){
        if(loaderThread != null){
            loaderThread.shutdownNow();
        }
    }

    /**
     * displayInterstitial - Invoke displayInterstitial() when you are ready to display an interstitial.
     * @param interstitial - the admob interstitial add.
     */
    private static void displayInterstitial(InterstitialAd interstitial) {
        // Guards against show() being called before the ad is ready.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
