/*
 * Builds a new interstitial ad for the given context, requests it, and shows it from the listener
 * as soon as it finishes loading. Each call makes a separate ad object, and the closed callback
 * adds nothing.
 */
package com.example.munir.meteldetector;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Ad {
    public static void showInterstitial(Context context){
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        ad.loadAd(new AdRequest.Builder().build());
        ad.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {
                super.onAdLoaded();
                if(ad!=null)
                    ad.show();
            }

            @Override public void onAdClosed() {
                super.onAdClosed();

            }
        });

    }
}
