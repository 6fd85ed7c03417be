// Stand-in for the ad service's interstitial: no network and no ad content. A load is reported
// later through the main looper, as the real service answers asynchronously; show() closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }

    /**
     * Shows unloaded too, unlike the real class.
     */
    public void show() {
        Log.i("Ads", "interstitial shown");
        if (listener != null) listener.onAdClosed();
    }
}
