package wallpaper.support.common;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.sytanor.livedpmaker.Abhivandyaya_Lagnaya_AA;

/**
 * The interstitial's listener: a loaded interstitial is shown. Loaded or failed, the progress
 * overlay that covers the screen while it loads is hidden.
 */
public class InterstitialAdHandler implements InterstitialAdListener {

    public Abhivandyaya_Lagnaya_AA activity;
    public InterstitialAd interstitialAd;

    public InterstitialAdHandler(Abhivandyaya_Lagnaya_AA activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shown as soon as it loads; the overlay is hidden only after show() is called.
        interstitialAd.show();
        activity.hideProgressOverlay();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Hidden on failure too, so a failed load never leaves the overlay covering the screen.
        activity.hideProgressOverlay();
    }
}
