/*
 * Reads two colon-separated text files over HTTP from Utils.mainPath and stores what it finds in
 * static fields of Utils. The first read picks the line whose second field equals the appId string
 * resource and takes its third field as imagePrefix, with categoryName being that prefix plus a
 * slash. The second read, under that categoryName, takes the value of the count line as
 * imageCount. Each read has its own catch, so a failed first read still lets the second run with
 * the previous categoryName.
 */
package com.solvolix.garrysmodwallpaper;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class SetupSettings extends AsyncTask<Void, Void, String>{

    @Override
    protected String doInBackground(Void... voids) {

        try {
            URL url = new URL(Utils.mainPath+Utils.appInfoFile);
            Log.d("Connecting to",url.toString());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            // Connecting and each read are limited to one second.
            connection.setConnectTimeout(1000);
            connection.setReadTimeout(1000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String resString;
            while((resString = reader.readLine()) != null){
                // A non-matching line needs at least two fields and the matching one three; a
                // shorter line throws on the index, and the catch below ends this read.
                String[] tempDizi = resString.split(":");
                if(tempDizi[1].equals(Utils.picassoContext.getResources().getString(R.string.appId))){
                    Utils.imagePrefix = tempDizi[2];
                    Utils.categoryName = Utils.imagePrefix + "/";
                    Log.d("setAppCategory", Utils.categoryName);
                    break;
                }
            }
            reader.close();
        }
        catch(Exception e){
            Log.d("MyTag", e.toString());
        }

        try {
            URL url = new URL(Utils.mainPath+Utils.categoryName+Utils.categoryInfoFile);
            Log.d("Connecting to",url.toString());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setConnectTimeout(1000);
            connection.setReadTimeout(1000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String resString;
            while((resString = reader.readLine()) != null){
                String[] tempDizi = resString.split(":");
                if(tempDizi[0].equals("count")){
                    Utils.imageCount = Integer.valueOf(tempDizi[1]);
                    Log.d("setImageCount", String.valueOf(Utils.imageCount));
                    int temp = Utils.imageCount;
                    // Adds one to imageCountDecimal for each division by ten until one digit is
                    // left, i.e. the digit count minus one, on top of its current value: a count
                    // of 250 steps 250, 25, then stops at 2, adding 2.
                    while(temp/10>=1){
                        Utils.imageCountDecimal++;
                        temp /= 10;
                    }

                    break;
                }
            }
            reader.close();
        }
        catch(Exception e){
            Log.d("MyTag", e.toString());
        }
        Log.d("AsynckProsess Result", "Category: "+Utils.categoryName+", count: "+Utils.imageCount);

        return "finished";
    }

    @Override
    protected void onPostExecute(String aVoid) {
    }
}
