// Stand-in for the ad SDK (com.facebook.ads): no ad server can be reached, so no ad ever loads.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
