// Stand-in for the Google ad SDK's set-up: no ad server can be reached; it keeps the app id it gets.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static String applicationId;

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }
}
