// Stand-in for the ad SDK (com.facebook.ads): no ad server can be reached, so no ad ever loads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** The banner: a load reports "no ad" to its listener, posted to the main thread. */
public class AdView extends View implements Ad {

    private AdListener listener;

    /**
     * Placement id and size go unused here; the real banner requests ads with them.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(AdView.this, new AdError("no ad"));
                }
            }
        });
    }

    /** Releases the banner: its listener hears nothing more. */
    public void destroy() {
        listener = null;
    }
}
