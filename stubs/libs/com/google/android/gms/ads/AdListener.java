/*
 * Stand-in for the ads SDK's AdListener: callbacks for an ad's life. The stand-in never loads an
 * ad, so nothing calls them.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
