// Stand-in for the ad SDK (com.facebook.ads): no ad server can be reached, so no ad ever loads.
package com.facebook.ads;

public class AdSettings {

    public enum MultiprocessSupportMode {
        MULTIPROCESS_SUPPORT_MODE_OFF
    }

    public static MultiprocessSupportMode multiprocessSupportMode;

    public static void setMultiprocessSupportMode(MultiprocessSupportMode mode) {
        multiprocessSupportMode = mode;
    }
}
