// Stand-in for the ad SDK (com.facebook.ads): no ad server can be reached, so no ad ever loads.
package com.facebook.ads;

import android.app.Application;
import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing here; the real call starts the SDK's initialization.
     */
    public static void initialize(Context context) {
    }

    /** Whether this process is one of the SDK's own: here, any process but the app's main one. */
    public static boolean isInAdsProcess(Context context) {
        return !context.getPackageName().equals(Application.getProcessName());
    }
}
