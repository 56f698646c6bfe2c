// Stand-in for the ad SDK (com.facebook.ads): no ad server can be reached, so no ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The full-screen ad: a load reports "no ad" to its listener, posted to the main thread. */
public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    /**
     * Ignores the placement id, which the real ad loads by.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(InterstitialAd.this, new AdError("no ad"));
            }
        });
    }

    /** Shows a loaded ad; none ever loads, so there is nothing to show. */
    public boolean show() {
        return false;
    }
}
