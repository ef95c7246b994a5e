// Stand-in for the Google Mobile Ads interstitial: loads and shows nothing and logs that it ran.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "InterstitialAd.loadAd " + adUnitId + ": stand-in, no ad loaded");
    }

    public void show() {
        Log.i("Ads", "InterstitialAd.show " + adUnitId + ": stand-in, nothing shown");
    }
}
