// Stand-in for the Google ad SDK's banner view: no ad server can be reached, so it shows nothing.
package com.google.android.gms.ads;

public class AdView {

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
