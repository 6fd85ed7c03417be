// Stand-in for the ad service's AdListener: the callbacks an app overrides, empty by default.
package com.google.android.gms.ads;

/**
 * Lacks the real class's other callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
