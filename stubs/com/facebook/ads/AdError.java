// Stand-in for the ad SDK (com.facebook.ads): no ad server can be reached, so no ad ever loads.
package com.facebook.ads;

/** Why no ad came. */
public class AdError {

    public final String message;

    AdError(String message) {
        this.message = message;
    }
}
