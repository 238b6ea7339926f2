/*
 * Shows a themed splash screen while the app settings are loaded, then opens MainActivity from a
 * background thread after about three seconds.
 */
package com.solvolix.garrysmodwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.RelativeLayout;

public class Splash extends AppCompatActivity {
    Utils utils;
    protected void onCreate(Bundle savedInstanceState) {
        // Permitting everything on this thread lets the network reads in SetupSettings, called
        // directly below, run here without a StrictMode exception.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        Log.d("onCreate()", "setContentView After");

        Log.d("onCreate()", "Initial and Setup Settings Before");


        utils = new Utils(this);
        // utils is set up before splashImage is indexed by lastThemeNumber minus one.
        utils.setup();
        new SetupSettings().doInBackground();

        RelativeLayout layout = findViewById(R.id.splash_main);
        layout.setBackgroundResource(utils.splashImage[utils.lastThemeNumber-1]);

        Log.d("onCreate()", "Initial and Setup Settings After");

        // MainActivity is started in finally, so it opens even if the sleep is interrupted, unless
        // the user has left the splash meanwhile; the intent names it by an action string rather
        // than by class.
        Thread welcome_Thread = new Thread() {
            public void run() {
                try {
                    sleep(3000);
                    new InitialSettings().doInBackground(getApplicationContext());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Log.d("mainScreen", "openApp start");
                    Intent i = new Intent("com.solvolix.garrysmodwallpaper.MainActivity");
                    if (!isFinishing())
                        startActivity(i);
                }
            }
        };
       welcome_Thread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause removes the splash once MainActivity covers it, so Back does not
        // return here.
        finish();
    }

}
