/*
 * Runs utils.initAllImages off the main thread, using the first Context passed to execute, and
 * logs "Finished" once it completes.
 */
package com.solvolix.garrysmodwallpaper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

public class InitialSettings extends AsyncTask<Context, Void, String> {
    Utils utils;

    @Override
    protected void onPreExecute() {}

    @Override
    protected String doInBackground(Context... context) {
        // execute must be given at least one Context, because only context[0] is read.
        utils = new Utils(context[0]);
        utils.initAllImages(context[0]);
        return "Finished";
    }

    @Override
    protected void onPostExecute(String result) {
        Log.d("InitialSettings",result);
    }
}
