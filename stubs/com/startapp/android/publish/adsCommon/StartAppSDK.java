// Stand-in for the StartApp ad SDK's set-up: no ad server can be reached; it keeps the ids it gets.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static String developerId;
    public static String appId;

    public static void init(Context context, String developerId, String appId) {
        StartAppSDK.developerId = developerId;
        StartAppSDK.appId = appId;
    }
}
